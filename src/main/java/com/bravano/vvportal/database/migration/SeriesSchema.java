/*
 * Creates the series table with two indexes and provides ALTER steps that add series columns one
 * group at a time. createSeriesTable already includes every added column and calls
 * createSeriesPageIndex itself. The add methods and a separate createSeriesPageIndex call
 * therefore serve tables built before those columns existed. Running createSeriesPageIndex twice
 * fails because the index name is already taken.
 */
package com.bravano.vvportal.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class SeriesSchema {
    /**
     * The index needs series_page_id to exist, so on an older table this must follow
     * addSeriesIntroAndPageIdColumns.
     */
    public static void createSeriesPageIndex(SQLiteDatabase db) {
        db.execSQL("CREATE INDEX tbl_series_pi ON series(series_page_id)");
    }

    public static void createSeriesTable(SQLiteDatabase db) {
        // The two prices are REAL, while the other numeric columns are INTEGER; every column
        // defaults to 0 or empty text.
        db.execSQL("CREATE TABLE series(series_id INTEGER DEFAULT 0,series_app_id INTEGER DEFAULT 0,series_identifier TEXT DEFAULT '',series_company_id INTEGER DEFAULT 0,series_company_identifier TEXT DEFAULT '',series_name TEXT DEFAULT '',series_short_name TEXT DEFAULT '',series_type INTEGER DEFAULT 0,series_cover TEXT DEFAULT '',series_book_id TEXT DEFAULT '',series_sell_status INTEGER DEFAULT 0,series_current_price REAL DEFAULT 0,series_original_price REAL DEFAULT 0,series_url TEXT DEFAULT '',series_channel_cover TEXT DEFAULT '',series_thumb TEXT DEFAULT '',update_time INTEGER DEFAULT 0,series_valid_period INTEGER DEFAULT 0,series_intro TEXT DEFAULT '',series_page_id INTEGER DEFAULT 0,secondary_status INTEGER DEFAULT 0,cover_show_status INTEGER DEFAULT 0)");
        db.execSQL("CREATE INDEX tbl_series_si ON series(series_id)");
        createSeriesPageIndex(db);
    }

    public static void addSeriesValidPeriodColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE series ADD series_valid_period INTEGER DEFAULT 0");
    }

    public static void addSeriesSecondaryStatusColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE series ADD secondary_status INTEGER DEFAULT 0");
    }

    public static void addSeriesCoverShowStatusColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE series ADD cover_show_status INTEGER DEFAULT 0");
    }

    public static void addSeriesIntroAndPageIdColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE series ADD series_intro TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE series ADD series_page_id INTEGER DEFAULT 0");
    }

    public static void addSeriesShortNameColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE series ADD series_short_name TEXT DEFAULT ''");
    }

    public static void addSeriesAppIdColumn(SQLiteDatabase db) {
        // Unlike the other added series columns, the app id defaults to the fixed literal
        // 1452243856, so rows present before the upgrade take that value. A fresh table from
        // createSeriesTable defaults the same column to 0.
        db.execSQL("ALTER TABLE series ADD series_app_id INTEGER  DEFAULT 1452243856");
    }
}
