/*
 * Drives catalog management from menu item 6: adding a catalog, renaming it from its row, and
 * refusing an empty or duplicate name. Each test takes a fresh name from unique. Each edit page
 * goes back to the list with backTo before the list is read again.
 */
package com.valteno.market.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valteno.market.R;
import com.valteno.market.activity.GoodsCatalogActivity;
import com.valteno.market.activity.SaveCatalogActivity;
import com.valteno.market.core.DataLink;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Catalogs (menu item 6): add one, rename it from its row.
 */
public class CatalogTest extends StockTest {

    @Test
    public void addAndRenameCatalog() {
        login("13800138000", "abc123");
        String name = unique("类目");
        ActivityController<GoodsCatalogActivity> catalogs = openItem(6, GoodsCatalogActivity.class);
        Activity page = catalogs.get();
        assertEquals("商品类目管理", titleBar(page).getCenterText().getText().toString());
        View list = view(page, R.id.catalogList);
        // The list loads asynchronously, so rows are awaited before any are read.
        waitFor("the catalogs", () -> rows(list) > 0);

        clickAction(page, "添加");
        // The add action starts SaveCatalogActivity, and launch builds it so the test can drive
        // it.
        Activity add = launch(SaveCatalogActivity.class).get();
        assertEquals("添加类目", titleBar(add).getCenterText().getText().toString());
        type(add, R.id.catalogName, name);
        click(add, R.id.save);
        toast("添加成功");
        backTo(add, catalogs);
        // New catalogs come last.
        waitFor("the new catalog", () -> texts(row(list, rows(list) - 1)).startsWith(name + "|"));

        // The edit button on the last row, now the new catalog, opens the same save page in edit
        // mode with the name filled in.
        row(list, rows(list) - 1).findViewById(R.id.editCatalog).performClick();
        Activity edit = launch(SaveCatalogActivity.class).get();
        assertEquals("修改类目", titleBar(edit).getCenterText().getText().toString());
        assertEquals(name, ((TextView) view(edit, R.id.catalogName)).getText().toString());
        type(edit, R.id.catalogName, name + "改");
        click(edit, R.id.save);
        toast("修改成功");
        backTo(edit, catalogs);
        // The row's texts are joined with '|', so matching up to the separator keeps the name from
        // matching a longer one.
        waitFor("the renamed catalog", () -> texts(row(list, rows(list) - 1)).startsWith(name + "改|"));
        assertTrue(DataLink.catalogList.stream().anyMatch(c -> c.getCatalogName().equals(name + "改")));
    }

    @Test
    public void emptyAndDuplicateNamesRefused() {
        login("13800138000", "abc123");
        String name = unique("重名类");
        // The name is created beforehand so the second save on the add page hits the duplicate
        // check.
        newCatalog(name);
        ActivityController<GoodsCatalogActivity> catalogs = openItem(6, GoodsCatalogActivity.class);
        clickAction(catalogs.get(), "添加");
        Activity add = launch(SaveCatalogActivity.class).get();
        click(add, R.id.save);
        assertEquals("请输入类目名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.catalogName, name);
        click(add, R.id.save);
        toast("类目名称已存在");
        // A refused save leaves the page open.
        assertFalse(add.isFinishing());
    }
}
