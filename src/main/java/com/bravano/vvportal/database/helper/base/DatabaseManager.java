package com.bravano.vvportal.database.helper.base;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Shared, counted access to the app's one database. The app hands in its SQLiteOpenHelper once;
 * the database opens on the first openDatabase and closes when the last open is closed.
 */
public class DatabaseManager {
    private static DatabaseManager instance;

    private final SQLiteOpenHelper helper;
    private SQLiteDatabase database;
    private int openCount;

    private DatabaseManager(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        instance = new DatabaseManager(helper);
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DatabaseManager is not initialized: call initializeInstance first");
        }
        return instance;
    }

    public synchronized DatabaseWrapper openDatabase() {
        if (openCount == 0) {
            database = helper.getWritableDatabase();
        }
        openCount++;
        return new DatabaseWrapper(database);
    }

    public synchronized void closeDatabase() {
        openCount--;
        if (openCount == 0) {
            database.close();
        }
    }
}
