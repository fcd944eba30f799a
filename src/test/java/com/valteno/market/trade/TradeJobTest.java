package com.valteno.market.trade;


import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valteno.market.JobTest;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.presenter.SaleInventoryPresenter;
import com.valteno.market.presenter.UserPresenter;
import com.valteno.market.presenter.view.ISaleInventoryView;
import com.valteno.market.presenter.view.IUserView;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * Steps shared by the main screen and trade tests.
 */
abstract class TradeJobTest extends JobTest {

    /** The main screen as the app opens it after login, its add-trade dialog showing. */
    protected MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Waits until the list holds the given number of rows, then lays all of them out. */
    protected static RecyclerView waitForRows(Activity activity, int id, int rows) {
        RecyclerView list = view(activity, id);
        waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20_000);
        return list;
    }

    /** Runs a UserPresenter request and returns what the server answered. */
    protected static Object userAnswer(Consumer<UserPresenter> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(new UserPresenter(new IUserView() {
            @Override
            public void success(Object data) {
                answer.set(data);
            }

            @Override
            public void failed(String msg) {
                answer.set(new AssertionError(msg));
            }
        }));
        return settled(answer);
    }

    /** Saves a trade through the app's SaleInventoryPresenter and returns the saved trade. */
    protected static Object saveTrade(String json) {
        AtomicReference<Object> answer = new AtomicReference<>();
        new SaleInventoryPresenter(new ISaleInventoryView() {
            @Override
            public void success(Object data) {
                answer.set(data);
            }

            @Override
            public void failed(String msg) {
                answer.set(new AssertionError(msg));
            }
        }).saveTrading(json);
        return settled(answer);
    }

    private static Object settled(AtomicReference<Object> answer) {
        waitFor("server answer", () -> answer.get() != null);
        if (answer.get() instanceof AssertionError) {
            throw (AssertionError) answer.get();
        }
        return answer.get();
    }
}
