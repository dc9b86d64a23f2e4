/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabase. The real class runs
 * native code built for Android alone, which cannot load on the JVM, so this one hands each
 * statement to a plain Android SQLite database at the same file. It encrypts nothing: the
 * password is not used.
 */
package net.sqlcipher.database;

import java.io.File;

public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public static SQLiteDatabase openOrCreateDatabase(File file, String password, android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, factory));
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }
}
