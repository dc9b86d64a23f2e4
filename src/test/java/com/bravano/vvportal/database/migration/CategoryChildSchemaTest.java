/*
 * Checks CategoryChildSchema two ways: a fresh create gives the 12-column category_child_new table
 * and its four-column index. The legacy table plus the company-and-app step must end with the same
 * column set while keeping an existing row.
 */
package com.bravano.vvportal.database.migration;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CategoryChildSchemaTest extends SchemaTestBase {
    @Test
    public void createMakesTableAndIndex() {
        CategoryChildSchema.createCategoryChildTable(fresh);
        assertEquals(12, columns(fresh, "category_child_new").size());
        assertEquals(asList("category_child_id", "category_channel_id", "category_parent_id", "category_order"),
                indexColumns(fresh, "tbl_category_child_new_id_ci_pi_or"));
    }

    @Test
    public void legacyTableUpgradesWithPassedCompanyAndApp() {
        CategoryChildSchema.createCategoryChildTableLegacy(db);
        db.execSQL("INSERT INTO category_child_new(category_child_id,category_name) VALUES(5,'kids')");
        // The identifiers go in as quoted SQL literals, so the row stores co and app without
        // quotes; the expected app id 1452243856 comes from none of these arguments.
        CategoryChildSchema.addCategoryChildCompanyAndAppColumns(db, 7, "'co'", "'app'");

        CategoryChildSchema.createCategoryChildTable(fresh);
        assertEquals(columns(fresh, "category_child_new").keySet(), columns(db, "category_child_new").keySet());
        assertRow(db, "category_child_new", "category_child_id", "5", "category_name", "kids",
                "category_child_company_id", "7", "category_child_company_identifier", "co",
                "category_child_app_id", "1452243856", "category_child_app_identifier", "app");
    }
}
