/*
 * Builds the category_child_new table for child categories, either in its full current shape or in
 * a shorter legacy shape that a later ALTER TABLE step widens. Both create paths add the same
 * four-column index. A legacy table followed by addCategoryChildCompanyAndAppColumns ends with the
 * same column set as createCategoryChildTable. The columns sit in a different order, though, and
 * the four added columns take different defaults.
 */
package com.bravano.vvportal.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class CategoryChildSchema {
    /**
     * Every column defaults to 0 or empty text, so an INSERT that names only some columns still
     * stores a complete row.
     */
    public static void createCategoryChildTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category_child_new(category_child_id INTEGER DEFAULT 0,category_child_app_id INTEGER DEFAULT 0,category_child_app_identifier TEXT DEFAULT '',category_child_company_id INTEGER DEFAULT 0,category_child_company_identifier TEXT DEFAULT '',category_channel_id INTEGER DEFAULT 0,category_parent_id INTEGER DEFAULT 0,category_name TEXT DEFAULT '',category_book_count INTEGER DEFAULT 0,category_open_book_count INTEGER DEFAULT 0,category_order INTEGER DEFAULT 0,category_cover_url TEXT DEFAULT '')");
        db.execSQL("CREATE INDEX tbl_category_child_new_id_ci_pi_or ON category_child_new(category_child_id,category_channel_id,category_parent_id,category_order)");
    }

    /**
     * This legacy shape lacks the four company and app columns;
     * addCategoryChildCompanyAndAppColumns adds them afterwards.
     */
    public static void createCategoryChildTableLegacy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category_child_new(category_child_id INTEGER DEFAULT 0,category_channel_id INTEGER DEFAULT 0,category_parent_id INTEGER DEFAULT 0,category_name TEXT DEFAULT '',category_book_count INTEGER DEFAULT 0,category_open_book_count INTEGER DEFAULT 0,category_order INTEGER DEFAULT 0,category_cover_url TEXT DEFAULT '')");
        db.execSQL("CREATE INDEX tbl_category_child_new_id_ci_pi_or ON category_child_new(category_child_id,category_channel_id,category_parent_id,category_order)");
    }

    /**
     * Each ADD fails if the column already exists, so this runs once, on a table made by the
     * legacy create. The caller's values become column defaults, so rows already present read them
     * back. The text values are appended into the SQL as given.
     */
    public static void addCategoryChildCompanyAndAppColumns(SQLiteDatabase db, int companyId, String companyIdentifier, String appIdentifier) {
        db.execSQL("ALTER TABLE category_child_new ADD category_child_company_id INTEGER  DEFAULT " + companyId);
        db.execSQL("ALTER TABLE category_child_new ADD category_child_company_identifier TEXT  DEFAULT " + companyIdentifier);
        db.execSQL("ALTER TABLE category_child_new ADD category_child_app_id INTEGER  DEFAULT 1452243856");
        db.execSQL("ALTER TABLE category_child_new ADD category_child_app_identifier TEXT  DEFAULT " + appIdentifier);
    }

}
