/*
 * Drives MainActivity. The first test closes the add-trade dialog shown on opening, clicks each
 * Home entry and expects its screen to start or a toast, then switches tabs and checks the message
 * list and profile. The second test fills the dialog one field at a time to see each refusal in
 * order, checks the live total, and submits as a new user and then as the seeded user. Only the
 * seeded user's submit opens TradeActivity with the line in DataLink.tradingList.
 */
package com.valteno.market.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jpeng.jptabbar.JPTabBar;
import com.valteno.market.R;
import com.valteno.market.activity.IdCardAuthActivity;
import com.valteno.market.activity.LeaseActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.PayDataActivity;
import com.valteno.market.activity.SaleInventoryActivity;
import com.valteno.market.activity.TaxiCallActivity;
import com.valteno.market.activity.TradeActivity;
import com.valteno.market.activity.UnbindCardActivity;
import com.valteno.market.core.DataLink;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's tabs and Home entries, and the add-trade dialog it opens.
 */
public class MainScreenTest extends TradeJobTest {

    @Test
    public void tabsSwitchPagesAndHomeEntriesOpenTheirScreens() {
        login("13800138000", "abc123");
        MainActivity main = main();
        // The add-trade dialog shows as soon as the main screen opens, so it is closed before Home
        // is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.closeDialog).performClick();
        assertFalse(dialog.isShowing());

        click(main, R.id.home_twzlxx);
        started(LeaseActivity.class);
        click(main, R.id.home_jfxx);
        started(PayDataActivity.class);
        click(main, R.id.home_smrz);
        started(IdCardAuthActivity.class);
        click(main, R.id.home_cnjy);
        started(TradeActivity.class);
        click(main, R.id.home_cnjcfw);
        started(TaxiCallActivity.class);
        click(main, R.id.home_jxcgl);
        started(SaleInventoryActivity.class);
        click(main, R.id.home_pthz);
        // This entry only shows a toast.
        toast("拼团合作暂未上线，敬请期待");

        JPTabBar tabs = view(main, R.id.main_tabbar);
        ViewPager pager = view(main, R.id.view_pager);
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        // Runs the main looper so that the pager switch takes effect before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView messages = view(main, R.id.messageList);
        waitFor("messages", () -> messages.getAdapter().getItemCount() > 0);
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("13800138000", text(main, R.id.userMobile));
        // The profile tab shows the seeded user's mobile and a certified state.
        assertEquals("已认证", text(main, R.id.certificationState));
    }

    @Test
    public void addTradeDialogChecksInOrderThenNeedsABoundCard() {
        newUser();
        main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each step holds a field id name, the refusal expected while that field is empty, and the
        // value then typed.
        String[][] steps = {
                {"name", "请输入商品名称", "西红柿"},
                {"spc", "请输入商品规格", "一级"},
                {"unit", "请输入商品单位", "斤"},
                {"num", "请输入商品数量", "3"},
                {"price", "请输入商品单价", "0"},
        };
        // Each press is refused on the first empty field. Filling that field moves the next press
        // on to the next check.
        for (String[] step : steps) {
            addGood(dialog);
            toast(step[1]);
            // Looks up the field's id from its name in the step.
            EditText field = dialog.findViewById(app.getResources().getIdentifier(step[0], "id", app.getPackageName()));
            field.setText(step[2]);
        }
        TextView total = dialog.findViewById(R.id.totalAmount);
        assertEquals("0.0", total.getText().toString());
        addGood(dialog);
        // A line with a zero total is refused even when every field is filled.
        toast("总金额不能或等于0");
        ((EditText) dialog.findViewById(R.id.price)).setText("2.5");
        // The total follows the price as it is typed: 3 × 2.5 = 7.5.
        assertEquals("7.5", total.getText().toString());
        ((EditText) dialog.findViewById(R.id.price)).setText(".");
        // A lone "." gives a total of 0.0 rather than an error.
        assertEquals("0.0", total.getText().toString());
        ((EditText) dialog.findViewById(R.id.price)).setText("0.1");
        // 3 × 0.1 is shown as 0.3.
        assertEquals("0.3", total.getText().toString());
        addGood(dialog);
        // The fresh user's valid line opens UnbindCardActivity instead of the trade page.
        started(UnbindCardActivity.class);

        // The seeded user gets the same dialog again on opening.
        login("13800138000", "abc123");
        main();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("黄瓜");
        ((EditText) dialog.findViewById(R.id.spc)).setText("二级");
        ((EditText) dialog.findViewById(R.id.unit)).setText("斤");
        ((EditText) dialog.findViewById(R.id.num)).setText("2");
        ((EditText) dialog.findViewById(R.id.price)).setText("1.5");
        addGood(dialog);
        TradeActivity trade = next(TradeActivity.class);
        RecyclerView lines = waitForRows(trade, R.id.tradingList, 1);
        assertEquals("黄瓜", ((TextView) lines.getChildAt(0).findViewById(R.id.goodName)).getText().toString());
        assertEquals("1件", text(trade, R.id.totalNum));
        // One line gives 1件, and 2 × 1.5 shows as ￥3.00.
        assertEquals("￥3.00", text(trade, R.id.totalAmount));
        assertEquals(1, DataLink.tradingList.size());
    }

    private static void addGood(Dialog dialog) {
        // Clicks add, then runs the main looper so that toasts and started screens are in place
        // for the caller's checks.
        dialog.findViewById(R.id.addGood).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
