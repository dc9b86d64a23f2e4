/*
 * Checks ChannelSchema on plain and cipher databases. Fresh creates are compared for 39 columns
 * and the tbl_channel_l_o_ci index. An older nine-column table is run through each add step in
 * turn and must end with the fresh column set. The cipher variants are checked by reopening their
 * file as a plain SQLiteDatabase.
 */
package com.bravano.vvportal.database.migration;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class ChannelSchemaTest extends SchemaTestBase {
    /** A channel table from before any of the add methods. */
    private static final String OLDER_CHANNEL_TABLE = "CREATE TABLE channel(channel_id INTEGER,channel_name TEXT,channel_show_type INTEGER,channel_show_in_client INTEGER,channel_type INTEGER,channel_order INTEGER,channel_series_id TEXT,channel_location INTEGER,channel_identifier TEXT)";
    /**
     * Only id and name are set, so the assertions show which defaults the add steps give every
     * other column.
     */
    private static final String OLDER_CHANNEL_ROW = "INSERT INTO channel(channel_id,channel_name) VALUES(3,'news')";

    /**
     * Gives each test its own directory, removed afterwards, for the on-disk cipher.db file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void createMakesTableAndIndex() {
        ChannelSchema.createChannelTables(fresh);
        assertEquals(39, columns(fresh, "channel").size());
        assertEquals(asList("channel_location", "channel_order", "channel_id"), indexColumns(fresh, "tbl_channel_l_o_ci"));
    }

    @Test
    public void cipherCreateMakesTheSameTableAndIndex() {
        File file = new File(folder.getRoot(), "cipher.db");
        // The cipher database is opened just for the create call; the check below reads the same
        // file again through plain SQLiteDatabase.
        ChannelSchema.createChannelTablesCipher(net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(file, "secret", null));

        ChannelSchema.createChannelTables(fresh);
        SQLiteDatabase written = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Compares whole maps, so types and defaults must match as well, not just the column names
        // compared in the upgrade tests.
        assertEquals(columns(fresh, "channel"), columns(written, "channel"));
        assertEquals(indexColumns(fresh, "tbl_channel_l_o_ci"), indexColumns(written, "tbl_channel_l_o_ci"));
        written.close();
    }

    @Test
    public void olderTableUpgradesToFullColumnSet() {
        db.execSQL(OLDER_CHANNEL_TABLE);
        db.execSQL(OLDER_CHANNEL_ROW);
        // Adding a column that already exists fails with duplicate column, as SeriesSchemaTest
        // shows, so each step runs exactly once here.
        ChannelSchema.addChannelPageLineCountColumn(db);
        ChannelSchema.addChannelPageLayoutColumns(db);
        ChannelSchema.addChannelPictureColumn(db);
        ChannelSchema.addChannelOrgAndImageColumns(db);
        ChannelSchema.addChannelStyleColumns(db);
        ChannelSchema.addChannelSplitColumns(db);
        ChannelSchema.addChannelSplitPhoneColumns(db);
        // The argument order differs from the category steps: app identifier, company identifier,
        // then company id; the stored app id is 1452243856, which no argument carries.
        ChannelSchema.addChannelCompanyAndAppColumns(db, "'app'", "'co'", 7);

        ChannelSchema.createChannelTables(fresh);
        assertEquals(columns(fresh, "channel").keySet(), columns(db, "channel").keySet());
        assertRow(db, "channel", "channel_id", "3", "channel_name", "news", "logo_phone", "", "view_count", "0",
                "channel_company", "7", "channel_company_identifier", "co",
                "channel_app_id", "1452243856", "channel_app_identifier", "app");
    }

    @Test
    public void cipherOlderTableGetsOrgImageAndStyleColumns() {
        File file = new File(folder.getRoot(), "cipher.db");
        net.sqlcipher.database.SQLiteDatabase cipher = net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(file, "secret", null);
        cipher.execSQL(OLDER_CHANNEL_TABLE);
        cipher.execSQL(OLDER_CHANNEL_ROW);
        // Only these two cipher steps run, so the row is checked just for their columns, which
        // default to 0 or empty text.
        ChannelSchema.addChannelOrgAndImageColumnsCipher(cipher);
        ChannelSchema.addChannelStyleColumnsCipher(cipher);

        SQLiteDatabase written = SQLiteDatabase.openOrCreateDatabase(file, null);
        assertRow(written, "channel", "channel_id", "3", "channel_name", "news",
                "channel_org_id", "0", "channel_bg_img", "", "channel_logo", "",
                "channel_view_style", "0", "channel_bg_color", "0", "channel_cover_radius", "0", "channel_slide_style", "0");
        written.close();
    }
}
