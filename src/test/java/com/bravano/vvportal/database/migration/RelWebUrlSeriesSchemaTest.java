/*
 * Checks that rel_web_url_series gives app_id 1452243856 to rows inserted into a freshly created
 * table, but 0 to rows that existed before the legacy table gained its columns.
 */
package com.bravano.vvportal.database.migration;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RelWebUrlSeriesSchemaTest extends SchemaTestBase {
    @Test
    public void freshTableDefaultsAppIdToTheApp() {
        RelWebUrlSeriesSchema.createRelWebUrlSeriesTable(fresh);
        assertEquals(asList("web_url_id", "series_id", "service_id", "service_type"),
                indexColumns(fresh, "tbl_rel_web_url_series_id_ty_or_st_si"));
        fresh.execSQL("INSERT INTO rel_web_url_series(web_url_id) VALUES(2)");
        assertRow(fresh, "rel_web_url_series", "web_url_id", "2", "app_id", "1452243856", "series_secondary_status", "0");
    }

    @Test
    public void legacyRowsGetAppIdZero() {
        RelWebUrlSeriesSchema.createRelWebUrlSeriesTableLegacy(db);
        db.execSQL("INSERT INTO rel_web_url_series(web_url_id,series_id) VALUES(2,9)");
        // Existing rows take the added column's default, here 0 rather than the fresh table's app
        // id, while the column names still match the fresh table.
        RelWebUrlSeriesSchema.addRelWebUrlSeriesColumns(db);

        RelWebUrlSeriesSchema.createRelWebUrlSeriesTable(fresh);
        assertEquals(columns(fresh, "rel_web_url_series").keySet(), columns(db, "rel_web_url_series").keySet());
        assertRow(db, "rel_web_url_series", "web_url_id", "2", "series_id", "9", "app_id", "0", "series_secondary_status", "0");
    }
}
