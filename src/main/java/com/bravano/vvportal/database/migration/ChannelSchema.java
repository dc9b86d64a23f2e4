/*
 * Creates the channel table and its index, and holds ALTER TABLE steps that add channel columns in
 * groups. The table and index SQL come from two private builders, so the Android SQLiteDatabase
 * path and the SQLCipher path issue identical statements. Only the org/image and style column
 * groups have SQLCipher twins. The built table already contains every column the add methods
 * introduce, so those methods apply only to a table created before the columns existed. Each group
 * can run just once per table.
 */
package com.bravano.vvportal.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class ChannelSchema {
    /**
     * The table statement runs before the index, since CREATE INDEX on a missing table fails.
     */
    public static void createChannelTables(SQLiteDatabase db) {
        db.execSQL(buildChannelTableSql());
        db.execSQL(buildChannelIndexSql());
    }

    /**
     * Issues the same two statements through the SQLCipher database class, which is separate from
     * the Android one and so needs its own method.
     */
    public static void createChannelTablesCipher(net.sqlcipher.database.SQLiteDatabase db) {
        db.execSQL(buildChannelTableSql());
        db.execSQL(buildChannelIndexSql());
    }

    /**
     * The index leads with channel_location and then channel_order, matching lookups that list one
     * location's channels sorted by order.
     */
    private static String buildChannelIndexSql() {
        return "CREATE INDEX tbl_channel_l_o_ci ON channel(channel_location,channel_order,channel_id)";
    }

    /**
     * Lists every column that the ALTER steps below add, so a freshly built table never needs
     * those steps.
     */
    private static String buildChannelTableSql() {
        return "CREATE TABLE channel(channel_id INTEGER DEFAULT 0,channel_company INTEGER DEFAULT 0,channel_app_id INTEGER DEFAULT 0,channel_app_identifier TEXT DEFAULT '',channel_company_identifier TEXT DEFAULT '',channel_name TEXT DEFAULT '',channel_show_type INTEGER DEFAULT 0,channel_show_in_client INTEGER DEFAULT 0,channel_type INTEGER DEFAULT 0,channel_order INTEGER DEFAULT 0,channel_series_id TEXT DEFAULT '',channel_location INTEGER DEFAULT 0,channel_identifier TEXT DEFAULT '',channel_page_line_count INTEGER DEFAULT 0,channel_second_name TEXT DEFAULT '',channel_inside_split INTEGER DEFAULT 0,channel_top_split_phone INTEGER DEFAULT 0,channel_top_split_pad INTEGER DEFAULT 0,channel_top_split_pad_land INTEGER DEFAULT 0,channel_inside_split_phone INTEGER DEFAULT 0,channel_inside_split_pad INTEGER DEFAULT 0,channel_inside_split_pad_land INTEGER DEFAULT 0,view_count INTEGER DEFAULT 0,view_count_status INTEGER DEFAULT 0,channel_show_style INTEGER DEFAULT 0,in_page INTEGER DEFAULT 0,top_split INTEGER DEFAULT 0,model_pc INTEGER DEFAULT 0,model_phone INTEGER DEFAULT 0,color_phone INTEGER DEFAULT 0,picture_position INTEGER DEFAULT 0,logo_phone TEXT DEFAULT '',channel_org_id INTEGER DEFAULT 0,channel_bg_img TEXT DEFAULT '',channel_logo TEXT DEFAULT '',channel_bg_color INTEGER DEFAULT 0,channel_view_style INTEGER DEFAULT 0,channel_cover_radius INTEGER DEFAULT 0,channel_slide_style INTEGER DEFAULT 0)";
    }

    /**
     * Rows that already exist read 0 for the new column.
     */
    public static void addChannelPageLineCountColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD channel_page_line_count INTEGER DEFAULT 0");
    }

    /**
     * Adds six layout columns: five integers defaulting to 0, and logo_phone as text defaulting to
     * empty.
     */
    public static void addChannelPageLayoutColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD in_page INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD top_split INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD model_pc INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD model_phone INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD color_phone INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD logo_phone TEXT DEFAULT ''");
    }

    public static void addChannelPictureColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD picture_position INTEGER DEFAULT 0");
    }

    /**
     * Runs the same three statements as addChannelOrgAndImageColumnsCipher; keeping the two
     * identical keeps both database types in step.
     */
    public static void addChannelOrgAndImageColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD channel_org_id INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_bg_img TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE channel ADD channel_logo TEXT DEFAULT ''");
    }

    public static void addChannelStyleColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD channel_view_style INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_bg_color INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_cover_radius INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_slide_style INTEGER DEFAULT 0");
    }

    /**
     * Adds the second name plus the first set of split columns; the inside-split per-device
     * columns come from addChannelSplitPhoneColumns.
     */
    public static void addChannelSplitColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD channel_second_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE channel ADD channel_inside_split INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_top_split_phone INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_top_split_pad INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_top_split_pad_land INTEGER DEFAULT 0");
    }

    /**
     * Besides the three inside-split columns, this step also adds view_count, view_count_status
     * and channel_show_style.
     */
    public static void addChannelSplitPhoneColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD channel_inside_split_phone INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_inside_split_pad INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_inside_split_pad_land INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD view_count INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD view_count_status INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_show_style INTEGER DEFAULT 0");
    }

    public static void addChannelOrgAndImageColumnsCipher(net.sqlcipher.database.SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD channel_org_id INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_bg_img TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE channel ADD channel_logo TEXT DEFAULT ''");
    }

    /**
     * Parameters come in the order app identifier, company identifier, company id, which is the
     * reverse of the category methods, so callers must match each signature. The values become
     * column defaults, and the app id is fixed to the literal 1452243856.
     */
    public static void addChannelCompanyAndAppColumns(SQLiteDatabase db, String appIdentifier, String companyIdentifier, int companyId) {
        db.execSQL("ALTER TABLE channel ADD channel_company INTEGER  DEFAULT " + companyId);
        db.execSQL("ALTER TABLE channel ADD channel_company_identifier TEXT  DEFAULT " + companyIdentifier);
        db.execSQL("ALTER TABLE channel ADD channel_app_id INTEGER  DEFAULT 1452243856");
        db.execSQL("ALTER TABLE channel ADD channel_app_identifier TEXT  DEFAULT " + appIdentifier);
    }

    /**
     * SQLCipher twin of addChannelStyleColumns, issuing the same four statements.
     */
    public static void addChannelStyleColumnsCipher(net.sqlcipher.database.SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD channel_view_style INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_bg_color INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_cover_radius INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_slide_style INTEGER DEFAULT 0");
    }
}
