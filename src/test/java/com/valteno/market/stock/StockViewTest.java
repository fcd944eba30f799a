/*
 * Checks that menu item 11 lists the test's own goods, found by search, with its unit and the
 * stock given to newGoods at each booth.
 */
package com.valteno.market.stock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.valteno.market.R;
import com.valteno.market.activity.GoodsViewActivity;

import org.junit.Test;

/**
 * The stock view (menu item 11): goods with their unit and stock per booth.
 */
public class StockViewTest extends StockTest {

    @Test
    public void stockViewShowsStockPerBooth() {
        login("13800138000", "abc123");
        String name = unique("查看品");
        newGoods(name, 4, 9);
        Activity page = openItem(11, GoodsViewActivity.class).get();
        assertEquals("库存查看", titleBar(page).getCenterText().getText().toString());
        View list = view(page, R.id.goodsList);
        waitFor("the goods", () -> rows(list) > 0);
        search(page, name);
        // The row reads name and unit, then booth code and stock: 4 at A-101 and 9 at A-102.
        waitFor("the stock", () -> rows(list) == 1
                && texts(row(list, 0)).equals(name + "|件|摊位号|A-101|库存|4|摊位号|A-102|库存|9|"));
    }
}
