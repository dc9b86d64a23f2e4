/*
 * Holds the SQLiteDatabase that DatabaseManager.openDatabase shares and exposes only execSQL with
 * bound arguments; closing stays with DatabaseManager.closeDatabase.
 */
package com.bravano.vvportal.database.helper.base;

import android.database.sqlite.SQLiteDatabase;

/**
 * The database that DatabaseManager hands out.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }
}
