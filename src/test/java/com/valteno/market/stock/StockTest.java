package com.valteno.market.stock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valteno.market.JobTest;
import com.valteno.market.R;
import com.valteno.market.activity.SaleInventoryActivity;
import com.valteno.market.entity.StockGoods;
import com.valteno.market.entity.StockGoodsBooth;
import com.valteno.market.entity.StockGoodsCatalog;
import com.valteno.market.presenter.SaleInventoryPresenter;
import com.valteno.market.presenter.view.ISaleInventoryView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * Steps shared by the stock tests: the stock menu, lists, and goods of the test's own made through
 * the app's SaleInventoryPresenter as the seeded user 13800138000.
 */
public abstract class StockTest extends JobTest {

    /** A name no other test uses. */
    protected static String unique(String prefix) {
        return prefix + System.nanoTime() % 1_000_000_000L;
    }

    /** Opens the stock menu as Home does and clicks grid item type (1..11). */
    protected <T extends Activity> ActivityController<T> openItem(int type, Class<T> expected) {
        Activity menu = Robolectric.buildActivity(SaleInventoryActivity.class).setup().get();
        clickRow(view(menu, R.id.saleInventoryItems), type - 1);
        return launch(expected);
    }

    /** Waits until a page closes itself, then shows the page below it again. */
    protected static void backTo(Activity closed, ActivityController<?> below) {
        waitFor(closed.getLocalClassName() + " to close", closed::isFinishing);
        below.pause().resume();
        idle();
    }

    /** The row at a position of a list, scrolled into view. */
    protected static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static void clickRow(View list, int position) {
        row(list, position).performClick();
        idle();
    }

    /** Types a search and presses the search key. */
    protected static void search(Activity activity, String text) {
        EditText field = view(activity, R.id.searchGood);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    protected static int rows(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** The texts shown in a view and all views inside it, joined by "|". */
    protected static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The first view of a type in a view tree, or null. */
    protected static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The title bar of a page. */
    protected static TitleBar titleBar(Activity activity) {
        return find(activity.getWindow().getDecorView(), TitleBar.class);
    }

    /** Clicks the title bar action with this text. */
    protected static void clickAction(Activity activity, String text) {
        View action = withText(titleBar(activity), text);
        assertNotNull("no action " + text, action);
        action.performClick();
        idle();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks an entry of the options picker that is showing, and confirms. */
    protected static void pick(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Runs a SaleInventoryPresenter call and returns what it reports; fails on a refusal. */
    protected static Object call(Consumer<SaleInventoryPresenter> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        call.accept(new SaleInventoryPresenter(new ISaleInventoryView() {
            @Override
            public void success(Object data) {
                result.set(data == null ? "" : data);
            }

            @Override
            public void failed(String msg) {
                error.set(msg);
            }
        }));
        waitFor("server answer", () -> result.get() != null || error.get() != null);
        assertNull(error.get());
        return result.get();
    }

    /** Makes a catalog of this test's own and returns its id. */
    @SuppressWarnings("unchecked")
    protected static int newCatalog(String name) {
        call(p -> p.saveCatalog(0, name));
        for (StockGoodsCatalog catalog : (List<StockGoodsCatalog>) call(SaleInventoryPresenter::getGoodsCatalog)) {
            if (catalog.getCatalogName().equals(name)) {
                return catalog.getId();
            }
        }
        throw new AssertionError("no catalog " + name);
    }

    private static String ownCatalog;
    private static int ownCatalogId;

    /** Makes goods of this test's own, in a catalog of its own, with an opening stock at. */
    protected static void newGoods(String name, int a101, int a102) {
        if (ownCatalog == null) {
            ownCatalog = unique("测试类");
            ownCatalogId = newCatalog(ownCatalog);
        }
        StockGoods goods = new StockGoods();
        goods.setGoodsName(name);
        goods.setGoodsSpec("规格1");
        goods.setGoodsUint("件");
        goods.setGoodsCode("C" + name.hashCode());
        goods.setCatalogId(ownCatalogId);
        goods.setCatalogName(ownCatalog);
        goods.setInventorys(new Gson().fromJson("[{\"boothCode\":\"A-101\",\"inventory\":" + a101
                + "},{\"boothCode\":\"A-102\",\"inventory\":" + a102 + "}]",
                new TypeToken<List<StockGoodsBooth>>() {
                }.getType()));
        call(p -> p.saveGoods(goods));
    }
}
