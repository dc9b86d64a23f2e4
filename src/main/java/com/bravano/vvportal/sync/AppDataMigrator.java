package com.bravano.vvportal.sync;

import com.bravano.vvportal.database.helper.base.DatabaseWrapper;

/**
 * Data steps that copy rows between the app's tables.
 */
public class AppDataMigrator {
    /**
     * Fills series_channel_name for one app: a row for each of its channels, keyed by channel_id,
     * holding channel_name.
     */
    public static void migrate(DatabaseWrapper db, int appId) {
        db.execSQL("INSERT INTO series_channel_name(page_id,target_app_id,name_text) SELECT channel_id,?,channel_name FROM channel WHERE channel_app_id=?", new Object[]{appId, appId});
    }
}
