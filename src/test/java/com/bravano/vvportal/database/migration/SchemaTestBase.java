package com.bravano.vvportal.database.migration;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Two in-memory databases, db for the step under test and fresh for a freshly created table to
 * compare with, and the PRAGMA reads that the schema tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SchemaTestBase {
    protected final SQLiteDatabase db = SQLiteDatabase.create(null);
    protected final SQLiteDatabase fresh = SQLiteDatabase.create(null);

    @After
    public void closeDatabases() {
        db.close();
        fresh.close();
    }

    /** Column name to "type default", from PRAGMA table_info. */
    protected static Map<String, String> columns(SQLiteDatabase db, String table) {
        Map<String, String> columns = new TreeMap<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                columns.put(c.getString(1), c.getString(2) + " " + c.getString(4));
            }
        }
        return columns;
    }

    /** The index's columns in order; empty when there is no such index. */
    protected static List<String> indexColumns(SQLiteDatabase db, String index) {
        List<String> columns = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA index_info(" + index + ")", null)) {
            while (c.moveToNext()) {
                columns.add(c.getString(2));
            }
        }
        return columns;
    }

    /** Asserts that the table holds one row with these values, given as column, value, column, value, ... */
    protected static void assertRow(SQLiteDatabase db, String table, String... columnsAndValues) {
        try (Cursor c = db.rawQuery("SELECT * FROM " + table, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            for (int i = 0; i < columnsAndValues.length; i += 2) {
                assertEquals(columnsAndValues[i], columnsAndValues[i + 1], c.getString(c.getColumnIndexOrThrow(columnsAndValues[i])));
            }
        }
    }
}
