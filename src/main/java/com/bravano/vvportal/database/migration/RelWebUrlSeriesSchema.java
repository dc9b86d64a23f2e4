/*
 * Creates rel_web_url_series, which links web URL ids to series ids with order and service fields.
 * It comes in a current and a legacy shape, and an ALTER step adds the two columns the legacy
 * shape lacks. The index covers url id, series id, service id and service type, but not web_order.
 */
package com.bravano.vvportal.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class RelWebUrlSeriesSchema {
    public static void createRelWebUrlSeriesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE rel_web_url_series(web_url_id INTEGER DEFAULT 0,series_id INTEGER DEFAULT 0,web_order INTEGER DEFAULT 0,service_type INTEGER DEFAULT 0,service_id INTEGER DEFAULT 0,series_secondary_status INTEGER DEFAULT 0,app_id INTEGER  DEFAULT 1452243856)");
        db.execSQL("CREATE INDEX tbl_rel_web_url_series_id_ty_or_st_si ON rel_web_url_series(web_url_id,series_id,service_id,service_type)");
    }

    public static void createRelWebUrlSeriesTableLegacy(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE rel_web_url_series(web_url_id INTEGER DEFAULT 0,series_id INTEGER DEFAULT 0,web_order INTEGER DEFAULT 0,service_type INTEGER DEFAULT 0,service_id INTEGER DEFAULT 0)");
        db.execSQL("CREATE INDEX tbl_rel_web_url_series_id_ty_or_st_si ON rel_web_url_series(web_url_id,series_id,service_id,service_type)");
    }

    /**
     * Existing rows get 0 for app_id here, whereas a table made by createRelWebUrlSeriesTable
     * defaults app_id to 1452243856.
     */
    public static void addRelWebUrlSeriesColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE rel_web_url_series ADD app_id INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE rel_web_url_series ADD series_secondary_status INTEGER DEFAULT 0");
    }
}
