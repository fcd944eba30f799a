/*
 * Steps through menu items 1 to 4 (stock in, out, loss and overflow) on one goods and checks the
 * stock after each. Each round picks the goods in StockOperActivity, confirms into
 * StockSetInfoActivity, and sets a quantity at A-101 while leaving A-102 blank. The round then
 * returns to the picker, which must show the changed stock. Because the rounds share one goods,
 * they must run in this order. A second test covers the select-all toggle and the server's refusal
 * when more goods are taken out than a booth holds.
 */
package com.valteno.market.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valteno.market.R;
import com.valteno.market.activity.StockOperActivity;
import com.valteno.market.activity.StockSetInfoActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Stock in, out, loss and overflow (menu items 1-4), from the goods picker through the
 * quantities per booth to the stock shown again in the picker.
 */
public class StockOperTest extends StockTest {

    @Test
    public void inOutLossOverflowChangeTheStock() {
        login("13800138000", "abc123");
        String name = unique("库存品");
        newGoods(name, 0, 0);
        // The arrays are indexed by type − 1. The stock runs 0 + 5 = 5 in, 5 − 2 = 3 out, 3 − 1 =
        // 2 lost, then 2 + 4 = 6 overflow.
        String[] titles = {"商品入库", "商品出库", "商品报损", "商品报溢出"};
        String[] toasts = {"入库成功", "出库成功", "报损成功", "溢出成功"};
        int[] numbers = {5, 2, 1, 4};
        int[] stock = {5, 3, 2, 6};
        for (int type = 1; type <= 4; type++) {
            ActivityController<StockOperActivity> oper = openItem(type, StockOperActivity.class);
            Activity page = oper.get();
            waitFor("the goods", () -> rows(view(page, R.id.goodsList)) > 0);
            search(page, name);
            waitFor("the goods", () -> rows(view(page, R.id.goodsList)) == 1);
            row(view(page, R.id.goodsList), 0).findViewById(R.id.stockOperCheck).performClick();
            // Checking one row puts the selected count into the confirm button's label.
            assertEquals("确认添加（1）", ((TextView) view(page, R.id.btConfirmAdd)).getText().toString());
            click(page, R.id.btConfirmAdd);

            Activity setInfo = launch(StockSetInfoActivity.class).get();
            assertEquals(titles[type - 1], titleBar(setInfo).getCenterText().getText().toString());
            // Row 0 is the one selected goods, and its inner list holds a quantity field per
            // booth.
            View booths = row(view(setInfo, R.id.goodsList), 0).findViewById(R.id.stockAddGoodInfoList);
            ((TextView) row(booths, 0).findViewById(R.id.addNum)).setText(String.valueOf(numbers[type - 1]));
            ((TextView) row(booths, 1).findViewById(R.id.addNum)).setText("1");
            ((TextView) row(booths, 1).findViewById(R.id.addNum)).setText("");
            // The A-102 field was filled and then emptied. Confirming is still expected to succeed
            // with it blank.
            click(setInfo, R.id.confirm);
            toast(toasts[type - 1]);
            backTo(setInfo, oper);
            String shown = "A-101|库存|" + stock[type - 1] + "|";
            // Once it is shown again, the picker must show the new stock at A-101.
            waitFor("stock " + shown, () -> texts(row(view(page, R.id.goodsList), 0)).contains(shown));
        }
    }

    @Test
    public void selectionAndRefusals() {
        login("13800138000", "abc123");
        String name = unique("出库品");
        newGoods(name, 1, 0);
        ActivityController<StockOperActivity> oper = openItem(2, StockOperActivity.class);
        Activity page = oper.get();
        waitFor("the goods", () -> rows(view(page, R.id.goodsList)) > 0);
        search(page, name);
        waitFor("the goods", () -> rows(view(page, R.id.goodsList)) == 1);

        click(page, R.id.btConfirmAdd);
        // Confirming with nothing selected is refused.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        click(page, R.id.checkAll);
        // Select-all switches the label to cancel and selects the one listed goods. A second click
        // clears both again.
        assertEquals("取消全选|确认添加（1）|", texts(view(page, R.id.checkState)) + texts(view(page, R.id.btConfirmAdd)));
        click(page, R.id.checkAll);
        assertEquals("全选|确认添加（0）|", texts(view(page, R.id.checkState)) + texts(view(page, R.id.btConfirmAdd)));
        // A third click selects the goods again for the refusal below.
        click(page, R.id.checkAll);

        // Taking out more than the booth holds: the server refuses, the stock stays.
        click(page, R.id.btConfirmAdd);
        Activity setInfo = launch(StockSetInfoActivity.class).get();
        View booths = row(view(setInfo, R.id.goodsList), 0).findViewById(R.id.stockAddGoodInfoList);
        ((TextView) row(booths, 0).findViewById(R.id.addNum)).setText("2");
        click(setInfo, R.id.confirm);
        // A-101 holds 1 (newGoods(name, 1, 0)), so taking out 2 is refused with a message naming
        // the goods and booth.
        toast(name + "在摊位A-101的库存不足");
        // The refused form stays open.
        assertFalse(setInfo.isFinishing());
    }
}
