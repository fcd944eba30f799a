/*
 * Drives the taxi-call, lease and messages screens under Robolectric and checks both what they
 * show and what the server stored. Each test logs in or makes a new user, opens MainActivity
 * through main(), taps a home entry or a tab, and waits for list rows with waitForRows. Server
 * state is read back through UserPresenter with userAnswer, or written directly through a
 * presenter. DataLink's static fields are shared by the screens, so a test can empty them to make
 * a page load its data again.
 */
package com.valteno.market.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jpeng.jptabbar.JPTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valteno.market.R;
import com.valteno.market.activity.LeaseActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.TaxiCallActivity;
import com.valteno.market.activity.TradeActivity;
import com.valteno.market.adapter.MessageAdapter;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.Message;
import com.valteno.market.entity.TaxiCall;
import com.valteno.market.presenter.TaxiCallPresenter;
import com.valteno.market.presenter.view.ITaxiCallView;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The taxi call, the lease information and the messages tab; and the server's
 * refusals as these pages and the trade page show them.
 */
public class ServicesTest extends TradeJobTest {

    /**
     * Ticks the second of three carry types and submits. The first message that getMessage(1)
     * returns must then start with this call's customer name.
     */
    @Test
    public void taxiCallSendsTheCallWithTheChosenCarryType() {
        login("13800138000", "abc123");
        // As when the start-up load failed: the page asks for banners and carry types again.
        DataLink.banners = new ArrayList<>();
        DataLink.catalogs = new ArrayList<>();
        click(main(), R.id.home_cnjcfw);
        TaxiCallActivity taxi = next(TaxiCallActivity.class);
        waitFor("fee standard", () -> text(taxi, R.id.feeStandard).startsWith("1公里内：10元"));
        RecyclerView types = waitForRows(taxi, R.id.carryTypeList, 3);
        assertEquals("承牛接车服务", view(taxi, R.id.banner).getContentDescription());

        // The nanoTime suffix makes the name unique, so the message check cannot match a call
        // saved by an earlier run.
        String name = "王五" + System.nanoTime();
        type(taxi, R.id.custName, name);
        type(taxi, R.id.custPhone, "13700000001");
        type(taxi, R.id.useCarTime, "2");
        click(taxi, R.id.needCarry);
        type(taxi, R.id.carryCount, "3");
        types.getChildAt(1).findViewById(R.id.check).performClick();
        // Idling lets the adapter rebind after the tick. The rows are then fetched and laid out
        // again, so getChildAt(1) shows the rebound row before its name and checkbox are read.
        shadowOf(Looper.getMainLooper()).idle();
        types = waitForRows(taxi, R.id.carryTypeList, 3);
        assertEquals("饲草饲料", ((TextView) types.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertTrue(((SmoothCheckBox) types.getChildAt(1).findViewById(R.id.check)).isChecked());
        click(taxi, R.id.submit);
        toast("呼叫已提交");
        // The page finishes only after the server accepts the call, so a refused submit would time
        // out here.
        waitFor("page closed", taxi::isFinishing);

        List<?> messages = (List<?>) userAnswer(p -> p.getMessage(1));
        assertTrue(((Message) messages.get(0)).getContent().startsWith(name));
    }

    /**
     * The home entry and the user tab's entry (tab index 2, then user_zlxx) both lead to
     * LeaseActivity.
     */
    @Test
    public void leaseInformationListsTheBooths() {
        login("13800138000", "abc123");
        MainActivity main = main();
        click(main, R.id.home_twzlxx);
        LeaseActivity lease = next(LeaseActivity.class);
        RecyclerView rows = waitForRows(lease, R.id.leaseList, 2);
        assertEquals("A-101", ((TextView) rows.getChildAt(0).findViewById(R.id.bonthCode)).getText().toString());
        assertEquals("执行中", ((TextView) rows.getChildAt(0).findViewById(R.id.contractStatus)).getText().toString());

        ((JPTabBar) view(main, R.id.main_tabbar)).getChildAt(2).performClick();
        // Idling lets the tab switch finish before user_zlxx is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.user_zlxx);
        started(LeaseActivity.class);
    }

    /**
     * A fresh user keeps the counts exact. Ten calls saved through TaxiCallPresenter fill the
     * first page with ten rows. Load-more grows the list to twelve, whose last entry is a 市场公告
     * notice, and a refresh drops it back to ten.
     */
    @Test
    public void messagesRefreshAndLoadMore() {
        String mobile = newUser();
        for (int i = 0; i < 10; i++) {
            TaxiCall call = new TaxiCall();
            call.setCustName("消息" + i);
            call.setCustPhone(mobile);
            call.setIsNeedCarry(0);
            // Each call gets its own answer. Success stores "ok" and ignores the tag and data.
            // Failure stores the server's message, so the assertEquals below prints it.
            AtomicReference<String> answer = new AtomicReference<>();
            new TaxiCallPresenter(new ITaxiCallView() {
                @Override
                public void success(int tag, Object data) {
                    answer.set("ok");
                }

                @Override
                public void failed(String msg) {
                    answer.set(msg);
                }
            }).saveCall(call);
            // The callback comes back asynchronously, so the test polls until an answer is set.
            waitFor("call saved", () -> answer.get() != null);
            assertEquals("ok", answer.get());
        }
        MainActivity main = main();
        ((JPTabBar) view(main, R.id.main_tabbar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = waitForRows(main, R.id.messageList, 10);
        assertEquals("叫车已提交", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        SmartRefreshLayout refresh = view(main, R.id.refreshLayout);
        refresh.autoLoadMore();
        list = waitForRows(main, R.id.messageList, 12);
        assertEquals("市场公告", ((MessageAdapter) list.getAdapter()).getData().get(11).getTitle());
        refresh.autoRefresh();
        // Advances the main looper clock 200 ms after the refresh, before waiting for the list to
        // drop back to ten rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitForRows(main, R.id.messageList, 10);
    }

    /**
     * An empty trade cannot be saved. A taxi call that needs carrying but has no carry type ticked
     * is refused with a toast, and the page stays open.
     */
    @Test
    public void serverRefusalsAreShown() {
        login("13800138000", "abc123");
        MainActivity main = main();
        click(main, R.id.home_cnjy);
        TradeActivity trade = next(TradeActivity.class);
        click(trade, R.id.saveTrading);
        toast("请添加交易商品");

        // The main activity from earlier is still live, so its home entry can start the taxi page.
        click(main, R.id.home_cnjcfw);
        TaxiCallActivity taxi = next(TaxiCallActivity.class);
        waitForRows(taxi, R.id.carryTypeList, 3);
        type(taxi, R.id.custName, "赵六");
        type(taxi, R.id.custPhone, "13700000002");
        click(taxi, R.id.needCarry);
        type(taxi, R.id.carryCount, "3");
        click(taxi, R.id.submit);
        toast("请选择搬运类型");
        assertTrue(!taxi.isFinishing());
    }
}
