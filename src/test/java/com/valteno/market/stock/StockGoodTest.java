/*
 * Checks the path from stock query to trade line. The stock query page lists the test's own goods
 * with their stock per booth, and a row's add button opens AddGoodActivity already filled with
 * that goods' name, spec and unit. Entering a count and price there appends one FloorTradingInfo
 * to DataLink.tradingList and closes the page.
 */
package com.valteno.market.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valteno.market.R;
import com.valteno.market.activity.AddGoodActivity;
import com.valteno.market.activity.StockGoodActivity;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.FloorTradingInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Stock for a trade: StockGoodActivity, opened as the trade page opens it, hands a goods'
 * details to AddGoodActivity, whose line goes into DataLink.tradingList.
 */
public class StockGoodTest extends StockTest {

    @Test
    public void stockGoodsGoIntoTheTradeWithTheirDetails() {
        login("13800138000", "abc123");
        String name = unique("交易品");
        newGoods(name, 6, 0);
        // Built directly, without the stock menu.
        Activity page = Robolectric.buildActivity(StockGoodActivity.class).setup().get();
        assertEquals("存量查询", titleBar(page).getCenterText().getText().toString());
        View list = view(page, R.id.goodsList);
        waitFor("the goods", () -> rows(list) > 0);
        search(page, name);
        waitFor("the stock goods", () -> rows(list) == 1
                && texts(row(list, 0)).equals(name + "|规格1|添加|摊位号|A-101|库存|6|摊位号|A-102|库存|0|"));
        row(list, 0).findViewById(R.id.addGood).performClick();

        Activity add = next(AddGoodActivity.class);
        assertEquals("场内交易（添加库存商品）", titleBar(add).getCenterText().getText().toString());
        // The three fields are joined with the | that texts appends to each.
        assertEquals(name + "|规格1|件|", texts(view(add, R.id.name)) + texts(view(add, R.id.spc)) + texts(view(add, R.id.unit)));
        type(add, R.id.num, "2");
        type(add, R.id.price, "3.5");
        // The size before adding, so that the new line's index is known even if earlier lines
        // exist.
        int lines = DataLink.tradingList.size();
        click(add, R.id.addGood);
        assertTrue(add.isFinishing());
        FloorTradingInfo line = DataLink.tradingList.get(lines);
        // The amount is count times price: 2 × 3.5 = 7.0.
        assertEquals(name + "|规格1|件|2|3.5|7.0", String.join("|", line.getGoodsName(), line.getSpecifications(),
                line.getUnit(), line.getCount(), line.getUnitPrice(), line.getAmount()));
    }
}
