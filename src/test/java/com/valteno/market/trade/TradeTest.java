/*
 * Walks a trade from the trade page through saving and cash payment to the trade records, and
 * checks the server's copy at each step through userAnswer(getTradeDetail). Lines are added by
 * hand through AddGoodActivity, whose result the trade page picks up when it is paused and
 * resumed. DataLink.tradeRecordId links the screens: saving sets it, a second save reuses it, and
 * paying clears it. The records test seeds trades directly with saveTrade to control paging.
 */
package com.valteno.market.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jpeng.jptabbar.JPTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valteno.market.R;
import com.valteno.market.activity.AddGoodActivity;
import com.valteno.market.activity.CollectionActivity;
import com.valteno.market.activity.FloorTradingActivity;
import com.valteno.market.activity.FloorTradingInfoActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.StockGoodActivity;
import com.valteno.market.activity.TradeActivity;
import com.valteno.market.activity.TradingPayActivity;
import com.valteno.market.adapter.FloorTradingAdapter;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.FloorTrading;
import com.valteno.market.entity.TradeInfo;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The trade page, paying a trade in cash, and the trade records with their detail.
 */
public class TradeTest extends TradeJobTest {

    /**
     * The totals count lines, not units. Tomatoes 3 × 2.5 = 7.5 plus cucumbers 2 × 1.2 = 2.4 give
     * "2件" and ￥9.90. Removing the first line leaves ￥2.40. Adding potatoes 5 × 1 then gives 2.4 +
     * 5 = ￥7.40 over "2件".
     */
    @Test
    public void tradePageAddsRemovesAndSavesLines() {
        login("13800138000", "abc123");
        click(main(), R.id.home_cnjy);
        // A controller-backed TradeActivity is built so that addByHand can pause and resume it.
        ActivityController<TradeActivity> page = launch(TradeActivity.class);
        TradeActivity trade = page.get();
        assertEquals("0件", text(trade, R.id.totalNum));
        click(trade, R.id.addStockGood);
        // The stock goods picker is only checked to start; lines are added by hand below.
        started(StockGoodActivity.class);

        addByHand(page, "西红柿", "3", "2.5");
        addByHand(page, "黄瓜", "2", "1.2");
        assertEquals("2件", text(trade, R.id.totalNum));
        assertEquals("￥9.90", text(trade, R.id.totalAmount));
        RecyclerView lines = waitForRows(trade, R.id.tradingList, 2);
        lines.getChildAt(0).findViewById(R.id.removeGood).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1件", text(trade, R.id.totalNum));
        assertEquals("￥2.40", text(trade, R.id.totalAmount));
        assertEquals("黄瓜", DataLink.tradingList.get(0).getGoodsName());

        click(trade, R.id.saveTrading);
        TradingPayActivity pay = next(TradingPayActivity.class);
        assertEquals("1件", text(pay, R.id.totalNum));
        assertEquals("￥2.40", text(pay, R.id.totalAmount));
        Integer id = DataLink.tradeRecordId;
        assertNotNull(id);
        // The server keeps an unpaid trade with the remaining line, so saving happens before
        // payment.
        TradeInfo saved = (TradeInfo) userAnswer(p -> p.getTradeDetail(id));
        assertEquals("未支付", saved.getPayWay());
        assertEquals("黄瓜", saved.getGoodsList().get(0).getGoodsName());

        // Back from the payment page, a changed trade is saved again under the same record.
        addByHand(page, "土豆", "5", "1");
        click(trade, R.id.saveTrading);
        pay = next(TradingPayActivity.class);
        assertEquals("2件", text(pay, R.id.totalNum));
        assertEquals("￥7.40", text(pay, R.id.totalAmount));
        // The record id is unchanged, and the server now lists two goods under it.
        assertEquals(id, DataLink.tradeRecordId);
        assertEquals(2, ((TradeInfo) userAnswer(p -> p.getTradeDetail(id))).getGoodsList().size());
    }

    /**
     * main() shows the add-trade dialog. One beef line of 2 × 40 gives ￥80.00. After the cash
     * confirmation, the app returns to MainActivity, DataLink.tradeRecordId is null, and the
     * server shows pay way 现金.
     */
    @Test
    public void paysTheSavedTradeInCash() {
        login("13800138000", "abc123");
        main();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("牛肉");
        ((EditText) dialog.findViewById(R.id.spc)).setText("精品");
        ((EditText) dialog.findViewById(R.id.unit)).setText("斤");
        ((EditText) dialog.findViewById(R.id.num)).setText("2");
        ((EditText) dialog.findViewById(R.id.price)).setText("40");
        dialog.findViewById(R.id.addGood).performClick();
        TradeActivity trade = next(TradeActivity.class);
        click(trade, R.id.saveTrading);
        TradingPayActivity pay = next(TradingPayActivity.class);
        click(pay, R.id.cashCollection);
        CollectionActivity collect = next(CollectionActivity.class);
        assertEquals("1件", text(collect, R.id.totalNum));
        assertEquals("￥80.00", text(collect, R.id.totalAmount));

        Integer id = DataLink.tradeRecordId;
        click(collect, R.id.cashPay);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("收款成功!");
        next(MainActivity.class);
        assertNull(DataLink.tradeRecordId);
        TradeInfo paid = (TradeInfo) userAnswer(p -> p.getTradeDetail(id));
        assertEquals("现金", paid.getPayWay());
        // Comparing toPlainString with "80.00" checks the scale as well as the value, and avoids
        // exponent notation.
        assertEquals("80.00", paid.getTotalAmount().toPlainString());
    }

    /**
     * Eleven trades on a fresh user give a first page of ten rows, and eleven after load-more. A
     * twelfth trade saved and then refreshed must come back as the first of ten rows, unpaid. Its
     * detail must show its order number and its single goods line.
     */
    @Test
    public void tradeRecordsRefreshLoadMoreAndOpenADetail() {
        newUser();
        for (int i = 1; i <= 11; i++) {
            saveTrade(line("货品" + i));
        }
        MainActivity main = main();
        ((JPTabBar) view(main, R.id.main_tabbar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.user_cnjyjl);
        FloorTradingActivity records = next(FloorTradingActivity.class);
        waitForRows(records, R.id.floorTradingList, 10);
        SmartRefreshLayout refresh = view(records, R.id.refreshLayout);
        refresh.autoLoadMore();
        waitForRows(records, R.id.floorTradingList, 11);

        FloorTrading newest = (FloorTrading) saveTrade(line("货品12"));
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView list = view(records, R.id.floorTradingList);
        FloorTradingAdapter adapter = (FloorTradingAdapter) list.getAdapter();
        // Both conditions are needed: ten rows alone would not prove that the newest trade came
        // first.
        waitFor("refreshed records", () -> adapter.getItemCount() == 10
                && newest.getTradeNum().equals(adapter.getData().get(0).getTradeNum()));
        // Laying the list out again gives the refreshed child views before the row is read and
        // clicked.
        list = waitForRows(records, R.id.floorTradingList, 10);
        assertEquals("未支付", ((TextView) list.getChildAt(0).findViewById(R.id.payType)).getText().toString());
        list.getChildAt(0).findViewById(R.id.orderInfo).performClick();
        FloorTradingInfoActivity detail = next(FloorTradingInfoActivity.class);
        waitFor("trade detail", () -> newest.getTradeNum().equals(text(detail, R.id.orderNo)));
        RecyclerView goods = waitForRows(detail, R.id.floorTradingInfoList, 1);
        assertEquals("货品12", ((TextView) goods.getChildAt(0).findViewById(R.id.goodName)).getText().toString());
    }

    /**
     * Fills the add-goods form with grade 一级 and unit 斤, then submits. The add page must finish on
     * a valid entry.
     */
    private void addByHand(ActivityController<TradeActivity> page, String name, String num, String price) {
        click(page.get(), R.id.addGood);
        AddGoodActivity add = next(AddGoodActivity.class);
        type(add, R.id.name, name);
        type(add, R.id.spc, "一级");
        type(add, R.id.unit, "斤");
        type(add, R.id.num, num);
        type(add, R.id.price, ".");
        type(add, R.id.price, price);
        click(add, R.id.addGood);
        assertTrue(add.isFinishing());
        // Pausing and resuming the trade page stands for coming back from the add page. The looper
        // is then idled so the new line shows before any totals are read.
        page.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the JSON for a trade of one goods line: count 1, unit price 2, amount 2.0. Only the
     * name varies, which lets each trade be told apart.
     */
    private static String line(String name) {
        return "{\"goodsList\":[{\"goodsName\":\"" + name + "\",\"specifications\":\"一级\",\"unit\":\"斤\","
                + "\"count\":\"1\",\"unitPrice\":\"2\",\"amount\":\"2.0\"}]}";
    }
}
