/*
 * Defines category_new, the top-level category table, in a full current form and a shorter legacy
 * form, plus two ALTER steps that bring a legacy table up to date. An upgrade from the legacy form
 * needs both addCategoryCoverColumns and addCategoryCompanyAndAppColumns. Each step may run only
 * once, because a second ADD of the same column raises an error.
 */
package com.bravano.vvportal.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class CategorySchema {
    /**
     * As a composite index led by category_id, it serves queries that filter on the category id,
     * optionally narrowed by channel and order.
     */
    public static void createCategoryTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category_new(category_id INTEGER DEFAULT 0,category_company_id INTEGER DEFAULT 0,category_company_identifier TEXT DEFAULT '',category_app_id INTEGER DEFAULT 0,category_app_identifier TEXT DEFAULT '',category_channel_id INTEGER DEFAULT 0,category_name TEXT DEFAULT '',category_book_count INTEGER DEFAULT 0,category_open_book_count INTEGER DEFAULT 0,category_order INTEGER DEFAULT 0,category_cover_url TEXT DEFAULT '',category_cover_pad TEXT DEFAULT '',category_cover_phone TEXT DEFAULT '')");
        db.execSQL("CREATE INDEX tbl_category_new_id_ci_or ON category_new(category_id,category_channel_id,category_order)");
    }

    /**
     * The table has seven columns only; the pad and phone covers and the company and app columns
     * come from the add methods below.
     */
    public static void createCategoryTableLegacy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category_new(category_id INTEGER DEFAULT 0,category_channel_id INTEGER DEFAULT 0,category_name TEXT DEFAULT '',category_book_count INTEGER DEFAULT 0,category_open_book_count INTEGER DEFAULT 0,category_order INTEGER DEFAULT 0,category_cover_url TEXT DEFAULT '')");
        db.execSQL("CREATE INDEX tbl_category_new_id_ci_or ON category_new(category_id,category_channel_id,category_order)");
    }

    public static void addCategoryCoverColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE category_new ADD category_cover_pad TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE category_new ADD category_cover_phone TEXT DEFAULT ''");
    }

    /**
     * The company id and identifiers become column defaults, so existing rows pick them up. The
     * app id default is the fixed literal 1452243856 rather than a parameter.
     */
    public static void addCategoryCompanyAndAppColumns(SQLiteDatabase db, int companyId, String companyIdentifier, String appIdentifier) {
        db.execSQL("ALTER TABLE category_new ADD category_company_id INTEGER  DEFAULT " + companyId);
        db.execSQL("ALTER TABLE category_new ADD category_company_identifier TEXT  DEFAULT " + companyIdentifier);
        db.execSQL("ALTER TABLE category_new ADD category_app_id INTEGER  DEFAULT 1452243856");
        db.execSQL("ALTER TABLE category_new ADD category_app_identifier TEXT  DEFAULT " + appIdentifier);
    }
}
