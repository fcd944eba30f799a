/*
 * Checks the payment records list. It opens from the Home and Mine tabs and first shows ten
 * records. Load more appends the remaining two, and refresh goes back to ten. The row helper lays
 * out the list so one row's time, name and amount can be read as a single string.
 */
package com.valteno.market.paysign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valteno.market.R;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.PayDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class PayDataTest extends PaySteps {

    /** Home and Mine open the records; load more appends the next page, refresh starts over. */
    @Test
    public void recordsLoadMoreAndRefresh() {
        login("13800138000", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.home_jfxx);
        PayDataActivity page = next(PayDataActivity.class);
        RecyclerView list = view(page, R.id.payDataList);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("2024-03-01 15:40:00 水电费 86.50", row(list, 0));

        SmartRefreshLayout refresh = view(page, R.id.refreshLayout);
        refresh.autoLoadMore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("2023-07-05 10:00:00 摊位租金 3600.00", row(list, 11));
        refresh.autoRefresh();
        // The refresh is given 100 ms of main-looper time before the list is expected back at ten
        // rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor("first page again", () -> list.getAdapter().getItemCount() == 10);

        ((ViewGroup) view(main, R.id.main_tabbar)).getChildAt(2).performClick();
        click(main, R.id.user_jfxx);
        next(PayDataActivity.class);
    }

    private static String row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A RecyclerView binds view holders only after measure and layout. The 4000-pixel height
        // leaves room for the row scrolled to.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        ViewGroup item = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.payTime)).getText() + " " + ((TextView) item.findViewById(R.id.payName)).getText()
                + " " + ((TextView) item.findViewById(R.id.price)).getText();
    }
}
