/*
 * Creates series_channel_name, which stores name text keyed by page id and target app id, and
 * starts a one-off background migration of app data. The migration opens the shared database
 * through DatabaseManager and runs AppDataMigrator for a fixed app id. It logs any exception and
 * closes the database in finally, pairing that open with a close.
 */
package com.bravano.vvportal.database.migration;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;

import com.bravano.vvportal.database.helper.base.DatabaseManager;
import com.bravano.vvportal.database.helper.base.DatabaseWrapper;
import com.bravano.vvportal.logs.ErrorLogger;
import com.bravano.vvportal.sync.AppDataMigrator;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class SeriesChannelNameSchema {
    /**
     * The index is led by page_id and then target_app_id, so it serves lookups by page alone or by
     * page and app.
     */
    public static void createSeriesChannelNameTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE series_channel_name(page_id INTEGER DEFAULT 0,target_app_id INTEGER DEFAULT 0,name_text TEXT DEFAULT '')");
        db.execSQL("CREATE INDEX tbl_series_channel_name_pi_tai ON series_channel_name(page_id,target_app_id)");
    }

    /**
     * The returned Disposable is discarded, hence the lint suppression, and the completion handler
     * is empty. Failures inside the try are logged there. An exception from openDatabase happens
     * before the try and reaches the subscribe error handler instead.
     */
    @SuppressLint("CheckResult")
    public static void migrateSeriesChannelNameInBackground() {
        // Runs on a background scheduler; the database is always released afterwards
        Completable.create(emitter -> {
            DatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
            try {
                AppDataMigrator.migrate(db, 1452243856);
            } catch (Exception e) {
                ErrorLogger.log(e);
            } finally {
                DatabaseManager.getInstance().closeDatabase();
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {

        }, ErrorLogger::log);
    }
}
