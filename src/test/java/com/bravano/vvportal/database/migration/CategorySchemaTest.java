/*
 * Checks CategorySchema two ways: a fresh create gives 13 columns and the three-column index. The
 * legacy table, upgraded by the cover step and then the company-and-app step, must match the fresh
 * column set.
 */
package com.bravano.vvportal.database.migration;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CategorySchemaTest extends SchemaTestBase {
    @Test
    public void createMakesTableAndIndex() {
        CategorySchema.createCategoryTable(fresh);
        assertEquals(13, columns(fresh, "category_new").size());
        assertEquals(asList("category_id", "category_channel_id", "category_order"), indexColumns(fresh, "tbl_category_new_id_ci_or"));
    }

    @Test
    public void legacyTableUpgradesToFullColumnSet() {
        CategorySchema.createCategoryTableLegacy(db);
        db.execSQL("INSERT INTO category_new(category_id,category_name) VALUES(5,'books')");
        CategorySchema.addCategoryCoverColumns(db);
        CategorySchema.addCategoryCompanyAndAppColumns(db, 7, "'co'", "'app'");

        CategorySchema.createCategoryTable(fresh);
        assertEquals(columns(fresh, "category_new").keySet(), columns(db, "category_new").keySet());
        // The row inserted before the add steps gains empty cover strings, the passed company
        // values and the app id 1452243856, which no argument carries.
        assertRow(db, "category_new", "category_id", "5", "category_name", "books",
                "category_cover_pad", "", "category_cover_phone", "",
                "category_company_id", "7", "category_company_identifier", "co",
                "category_app_id", "1452243856", "category_app_identifier", "app");
    }
}
