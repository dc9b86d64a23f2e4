/*
 * Checks series_channel_name creation and the background migration that fills it. setUp builds an
 * on-disk app.db with the channel and series_channel_name tables and registers its helper with
 * DatabaseManager. The tests then use app.isOpen() to see whether the migration released its hold.
 */
package com.bravano.vvportal.database.migration;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravano.vvportal.database.helper.base.DatabaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class SeriesChannelNameSchemaTest extends SchemaTestBase {
    private SQLiteOpenHelper helper;
    private SQLiteDatabase app;

    @Before
    public void setUp() {
        helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "app.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                ChannelSchema.createChannelTables(db);
                SeriesChannelNameSchema.createSeriesChannelNameTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // SQLiteOpenHelper hands back its cached open database, so app is the object
        // DatabaseManager opens and closes, and a close through DatabaseManager shows as
        // app.isOpen() false.
        app = helper.getWritableDatabase();
        DatabaseManager.initializeInstance(helper);
        // Trampoline runs io work on the calling thread, so the migration has finished when
        // migrateSeriesChannelNameInBackground returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetScheduler() {
        // Restores the default schedulers so the override does not leak into other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void createMakesTableAndIndex() {
        SeriesChannelNameSchema.createSeriesChannelNameTable(fresh);
        assertEquals(3, columns(fresh, "series_channel_name").size());
        assertEquals(asList("page_id", "target_app_id"), indexColumns(fresh, "tbl_series_channel_name_pi_tai"));
    }

    @Test
    public void migrationCopiesOnlyThisAppsChannelsAndReleasesTheDatabase() {
        // Two channels with different app ids; only the one with app id 1452243856 should be
        // copied.
        app.execSQL("INSERT INTO channel(channel_id,channel_app_id,channel_name) VALUES(3,1452243856,'news'),(4,7,'other')");
        SeriesChannelNameSchema.migrateSeriesChannelNameInBackground();

        assertFalse(app.isOpen());
        assertRow(helper.getReadableDatabase(), "series_channel_name", "page_id", "3", "target_app_id", "1452243856", "name_text", "news");
    }

    @Test
    public void migrationLeavesOpenADatabaseTheAppStillHolds() {
        // Takes a count of one first, so the migration's open and close move the count from 1 to 2
        // and back to 1, and the database stays open until this close drops it to 0.
        DatabaseManager.getInstance().openDatabase();
        SeriesChannelNameSchema.migrateSeriesChannelNameInBackground();
        assertTrue(app.isOpen());
        DatabaseManager.getInstance().closeDatabase();
        assertFalse(app.isOpen());
    }

    @Test
    public void migrationFailureIsLoggedNotThrown() {
        // Without channel the INSERT ... SELECT fails; the test expects one ErrorLogger entry and
        // a closed database, not an exception.
        app.execSQL("DROP TABLE channel");
        SeriesChannelNameSchema.migrateSeriesChannelNameInBackground();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorLogger");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).throwable instanceof SQLiteException);
        assertFalse(app.isOpen());
    }
}
