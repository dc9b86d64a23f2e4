/*
 * Checks SeriesSchema three ways. A fresh create gives 22 columns and two single-column indexes. A
 * 15-column older table, run through each add step plus createSeriesPageIndex, reaches the fresh
 * column set. An add step on a table that already has its column throws.
 */
package com.bravano.vvportal.database.migration;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteException;

import org.junit.Test;

public class SeriesSchemaTest extends SchemaTestBase {
    @Test
    public void createMakesTableAndBothIndexes() {
        SeriesSchema.createSeriesTable(fresh);
        assertEquals(22, columns(fresh, "series").size());
        assertEquals(asList("series_id"), indexColumns(fresh, "tbl_series_si"));
        assertEquals(asList("series_page_id"), indexColumns(fresh, "tbl_series_pi"));
    }

    @Test
    public void olderTableUpgradesThenGetsPageIndex() {
        db.execSQL("CREATE TABLE series(series_id INTEGER,series_identifier TEXT,series_company_id INTEGER,series_company_identifier TEXT,series_name TEXT,series_type INTEGER,series_cover TEXT,series_book_id TEXT,series_sell_status INTEGER,series_current_price REAL,series_original_price REAL,series_url TEXT,series_channel_cover TEXT,series_thumb TEXT,update_time INTEGER)");
        db.execSQL("INSERT INTO series(series_id,series_name) VALUES(4,'tales')");
        SeriesSchema.addSeriesValidPeriodColumn(db);
        SeriesSchema.addSeriesSecondaryStatusColumn(db);
        SeriesSchema.addSeriesCoverShowStatusColumn(db);
        // This step adds series_page_id, which the page index below is built on, so the index is
        // created only after the add steps.
        SeriesSchema.addSeriesIntroAndPageIdColumns(db);
        SeriesSchema.addSeriesShortNameColumn(db);
        SeriesSchema.addSeriesAppIdColumn(db);
        SeriesSchema.createSeriesPageIndex(db);

        SeriesSchema.createSeriesTable(fresh);
        assertEquals(columns(fresh, "series").keySet(), columns(db, "series").keySet());
        assertEquals(asList("series_page_id"), indexColumns(db, "tbl_series_pi"));
        // Each added column takes its default on the existing row: empty text for intro and short
        // name, 0 for page id and secondary status, and 1452243856 for the app id.
        assertRow(db, "series", "series_id", "4", "series_name", "tales", "series_intro", "", "series_page_id", "0",
                "series_short_name", "", "secondary_status", "0", "series_app_id", "1452243856");
    }

    @Test
    public void addingAColumnTheTableHasFails() {
        SeriesSchema.createSeriesTable(db);
        // SQLite rejects a second column of the same name, so the add steps cannot be repeated and
        // must run once per database.
        SQLiteException e = assertThrows(SQLiteException.class, () -> SeriesSchema.addSeriesShortNameColumn(db));
        assertTrue(e.getMessage(), e.getMessage().contains("duplicate column"));
    }
}
