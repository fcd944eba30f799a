/*
 * Checks the stock report pages for menu items 7 and 9. The test posts stock operations straight
 * through the presenter: eleven stock-ins of 1 to 11 and one loss of 3, all at A-101. It then
 * reads the records page by page, filtered by goods name and by a one-day date range. pickDates
 * sets both ends of the range through the two date dialogs that the start field opens, one after
 * the other.
 */
package com.valteno.market.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valteno.market.R;
import com.valteno.market.activity.StockReportActivity;
import com.valteno.market.entity.StockGoods;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Stock reports (menu items 7-10) by type, goods name and date range, with refresh and
 * load-more.
 */
public class StockReportTest extends StockTest {

    @Test
    @SuppressWarnings("unchecked")
    public void reportsByTypeNameAndDates() {
        login("13800138000", "abc123");
        String name = unique("明细品");
        newGoods(name, 0, 0);
        // Page 1 of a stock search by the unique name, whose first entry is the goods just made.
        // Its id goes into the JSON below.
        StockGoods goods = ((List<StockGoods>) call(p -> p.searchStock(name, 1))).get(0);
        // Eleven stock-ins of 1..11 at A-101, then one loss of 3.
        StringBuilder infos = new StringBuilder();
        // Builds eleven booth entries with numbers 1 to 11, comma-separated after the first.
        for (int n = 1; n <= 11; n++) {
            infos.append(n == 1 ? "" : ",").append("{\"boothCode\":\"A-101\",\"number\":").append(n).append('}');
        }
        // Ends at "types": so that each call appends its own type and infos: 1, as for stock-in,
        // and 3, as for loss.
        String line = "{\"goodsId\":" + goods.getId() + ",\"goodsName\":\"" + name + "\",\"goodsSpec\":\"规格1\",\"types\":";
        call(p -> p.stockOper("[" + line + "1,\"infos\":[" + infos + "]}]"));
        call(p -> p.stockOper("[" + line + "3,\"infos\":[{\"boothCode\":\"A-101\",\"number\":3}]}]"));

        Activity page = openItem(7, StockReportActivity.class).get();
        assertEquals("入库明细", titleBar(page).getCenterText().getText().toString());
        View list = view(page, R.id.stockReportList);
        String in = "商品|" + name + "|规格|规格1|摊位号|A-101|数量|";
        // Ten rows per page. Before any search the first row is this test's latest stock-in, of
        // 11.
        waitFor("page 1", () -> rows(list) == 10 && texts(row(list, 0)).startsWith(in + "11|件|入库时间：|"));
        SmartRefreshLayout refresh = view(page, R.id.refreshLayout);
        refresh.autoLoadMore();
        waitFor("page 2", () -> rows(list) > 10);
        // The 11th row, first on page 2, is the first stock-in, of 1.
        assertTrue(texts(row(list, 10)).startsWith(in + "1|件|"));

        search(page, name);
        // The search narrows the list to this goods. Its first page is still full at 10.
        waitFor("the goods' records", () -> rows(list) == 10);
        pickDates(page, LocalDate.now().minusDays(1));
        refresh.autoRefresh();
        // Runs the main looper forward 200 ms so that the refresh can finish before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A range of yesterday only excludes every record made today.
        waitFor("no records yesterday", () -> rows(list) == 0);
        pickDates(page, LocalDate.now());
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor("today's records", () -> rows(list) == 10);

        // Menu item 9 shows loss records.
        Activity loss = openItem(9, StockReportActivity.class).get();
        assertEquals("报损明细", titleBar(loss).getCenterText().getText().toString());
        View lossList = view(loss, R.id.stockReportList);
        waitFor("loss records", () -> rows(lossList) > 0);
        search(loss, name);
        // The single loss of 3 shows with 报损时间 instead of 入库时间.
        waitFor("the loss", () -> rows(lossList) == 1 && texts(row(lossList, 0)).startsWith(in + "3|件|报损时间：|"));
    }

    /** Picks the start date, then the end date that the page asks for next: both the same day. */
    private static void pickDates(Activity page, LocalDate day) {
        // The start field opens the first date dialog. Confirming it brings up the second, for the
        // end date.
        click(page, R.id.setTime1);
        for (int i = 0; i < 2; i++) {
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePickerDialog counts months from 0, so the month value of 1 to 12 is lowered by
            // one.
            dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the looper so that the next dialog appears before the loop reads the latest
            // dialog again.
            idle();
        }
        // Both fields must show the picked day in the form yyyy.MM.dd.
        String shown = day.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + "|";
        assertEquals(shown + shown, texts(view(page, R.id.startTime)) + texts(view(page, R.id.endTime)));
    }
}
