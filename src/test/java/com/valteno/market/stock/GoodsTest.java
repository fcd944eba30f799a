/*
 * Covers the goods pages: paging and search on the goods list, adding goods with three photos and
 * a stock per booth, then editing the spec and photos from a list row, and the form's refusals.
 * Each test logs in as the seeded user and makes its own goods or catalog through the presenter
 * helpers before it opens menu item 5. It then drives the list and form through the shared view
 * helpers. After each save, the list page is paused and resumed so that it reloads.
 */
package com.valteno.market.stock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valteno.market.R;
import com.valteno.market.activity.GoodsActivity;
import com.valteno.market.activity.SaveGoodsActivity;
import com.valteno.market.adapter.StockGoodsListAdapter;
import com.valteno.market.core.DataLink;
import com.valteno.market.entity.StockGoods;
import com.valteno.market.entity.StockGoodsCatalog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Goods management (menu item 5), adding goods with photos and an opening stock,
 * and editing goods from a row.
 */
public class GoodsTest extends StockTest {

    @Test
    public void goodsListSearchesPagesAndLoadsCatalogs() {
        login("13800138000", "abc123");
        String prefix = unique("翻页品");
        for (int i = 0; i < 11; i++) {
            newGoods(prefix + "-" + i, i, 0);
        }
        String other = unique("其他品");
        newGoods(other, 0, 0);
        // Emptied so that the later wait can tell when the goods page has loaded the catalogs
        // itself.
        DataLink.catalogList = new ArrayList<>();
        ActivityController<GoodsActivity> goods = openItem(5, GoodsActivity.class);
        Activity page = goods.get();
        assertEquals("商品管理", titleBar(page).getCenterText().getText().toString());
        View list = view(page, R.id.goodsList);
        // Before any search the list shows one page of 10 rows, newest first, so the goods made
        // last (other) is on top.
        waitFor("all goods", () -> rows(list) == 10 && texts(row(list, 0)).startsWith(other + "|"));
        search(page, prefix);
        // The 11 prefixed goods fill page 1 newest first: -10 comes first, with the spec 规格1 that
        // newGoods gives every goods.
        waitFor("page 1", () -> rows(list) == 10 && texts(row(list, 0)).startsWith(prefix + "-10|规格1|"));
        SmartRefreshLayout refresh = view(page, R.id.refreshLayout);
        refresh.autoLoadMore();
        // Load-more appends the one goods left over, making 11 rows. The oldest goods, -0, ends up
        // last.
        waitFor("page 2", () -> rows(list) == 11);
        assertTrue(texts(row(list, 10)).startsWith(prefix + "-0|"));
        refresh.autoRefresh();
        // A refresh drops back to only the first page of 10.
        waitFor("page 1 again", () -> rows(list) == 10);

        waitFor("the catalogs", () -> !DataLink.catalogList.isEmpty());
        clickAction(page, "添加");
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(SaveGoodsActivity.class.getName(), add.getComponent().getClassName());
        // The add form is expected to be started with type 1 in its extras.
        assertEquals(1, add.getIntExtra("type", 0));
    }

    @Test
    public void addGoodsWithPhotosAndStockThenEdit() throws Exception {
        login("13800138000", "abc123");
        String catalog = unique("图片类");
        newCatalog(catalog);
        String name = unique("图片品");
        ActivityController<GoodsActivity> goods = openItem(5, GoodsActivity.class);
        Activity page = goods.get();
        // catalogIndex returns -1 until the page has loaded the new catalog into
        // DataLink.catalogList.
        waitFor("catalogs", () -> catalogIndex(catalog) >= 0);
        clickAction(page, "添加");
        Activity form = launch(SaveGoodsActivity.class).get();
        assertEquals("添加商品", titleBar(form).getCenterText().getText().toString());
        // One stock row per booth, A-101 and A-102, as the row text checked further down shows.
        waitFor("the booths", () -> rows(view(form, R.id.stockInitList)) == 2);
        type(form, R.id.name, name);
        type(form, R.id.spc, "500g");
        type(form, R.id.unit, "袋");
        type(form, R.id.code, "TP01");
        click(form, R.id.catalog);
        // The picker index is the catalog's position in DataLink.catalogList, so this relies on
        // the picker listing catalogs in that order.
        pick(catalogIndex(catalog));
        assertEquals(catalog, ((TextView) view(form, R.id.catalog)).getText().toString());

        // Three photos, as PictureSelector hands them back.
        List<LocalMedia> photos = new ArrayList<>();
        // Keeps each file's bytes so that each upload can later be compared with what the server
        // returns.
        List<byte[]> bytes = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = new File(app.getCacheDir(), "photo" + i + ".png");
            BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
            // The shift gives 0xFF0000, 0x00FF00 and 0x0000FF for i = 0, 1 and 2, so the three
            // PNGs differ in their bytes.
            image.setRGB(0, 0, 0xFF0000 >> (8 * i));
            ImageIO.write(image, "png", file);
            bytes.add(Files.readAllBytes(file.toPath()));
            LocalMedia photo = new LocalMedia();
            photo.setPath(file.getAbsolutePath());
            photos.add(photo);
        }
        ((FragmentActivity) form).getSupportFragmentManager().getFragments().get(0)
                .onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(photos));
        // The result is handed straight to the form's first fragment, then the looper runs so that
        // the photo grid shows all three.
        idle();
        assertEquals(3, rows(view(form, R.id.goodsImgs)));
        ((TextView) row(view(form, R.id.stockInitList), 0).findViewById(R.id.addNum)).setText("7");
        ((TextView) row(view(form, R.id.stockInitList), 1).findViewById(R.id.addNum)).setText("");
        click(form, R.id.subGoods);
        // The second booth's stock is empty, so saving is refused until it gets a number.
        toast("请输入正确的库存");
        ((TextView) row(view(form, R.id.stockInitList), 1).findViewById(R.id.addNum)).setText("3");
        click(form, R.id.subGoods);
        toast("添加成功");
        // Waits for the form to finish, then pauses and resumes the goods page so that it loads
        // the list again.
        backTo(form, goods);

        // Reloaded: the new goods come first.
        View list = view(page, R.id.goodsList);
        // The row reads name, spec, the edit button, then booth code and stock for each booth: 7
        // at A-101 and 3 at A-102.
        waitFor("the new goods", () -> rows(list) > 0
                && texts(row(list, 0)).equals(name + "|500g|编辑|摊位号|A-101|库存|7|摊位号|A-102|库存|3|"));
        // The adapter's first entity carries the stored image URLs in the order A, B, C.
        StockGoods saved = ((StockGoodsListAdapter) ((RecyclerView) list).getAdapter()).getData().get(0);
        String[] urls = {saved.getImgA(), saved.getImgB(), saved.getImgC()};
        for (int i = 0; i < 3; i++) {
            // Each URL must serve exactly the bytes of the photo in the same position, so order
            // and content survive the upload.
            try (InputStream in = new URL(urls[i]).openStream()) {
                assertArrayEquals(bytes.get(i), in.readAllBytes());
            }
        }

        // Edit from the row: the spec changes, the first photo is kept and the second replaced.
        row(list, 0).findViewById(R.id.editGood).performClick();
        // The row's edit button opens the same form, which now carries the saved goods' fields.
        Activity edit = launch(SaveGoodsActivity.class).get();
        assertEquals("修改商品", titleBar(edit).getCenterText().getText().toString());
        assertEquals(name, ((TextView) view(edit, R.id.name)).getText().toString());
        type(edit, R.id.spc, "1kg");
        LocalMedia kept = new LocalMedia();
        // Its path is the URL already stored, unlike photos.get(2), which is a local file.
        kept.setPath(urls[0]);
        List<LocalMedia> picked = new ArrayList<>(List.of(kept, photos.get(2)));
        ((FragmentActivity) edit).getSupportFragmentManager().getFragments().get(0)
                .onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        click(edit, R.id.subGoods);
        toast("修改成功");
        backTo(edit, goods);
        waitFor("the edited goods", () -> texts(row(list, 0)).startsWith(name + "|1kg|"));
        StockGoods edited = ((StockGoodsListAdapter) ((RecyclerView) list).getAdapter()).getData().get(0);
        // The kept photo keeps its URL, while slot B is expected to hold a new upload of the blue
        // photo.
        assertEquals(urls[0], edited.getImgA());
        try (InputStream in = new URL(edited.getImgB()).openStream()) {
            assertArrayEquals(bytes.get(2), in.readAllBytes());
        }
        // With only two photos picked, slot C is still expected to hold its earlier URL.
        assertEquals(urls[2], edited.getImgC());
    }

    @Test
    public void goodsFormRefusals() {
        login("13800138000", "abc123");
        String name = unique("重复品");
        newGoods(name, 0, 0);
        // Emptied so that the wait below sees the page's own catalog load.
        DataLink.catalogList = new ArrayList<>();
        ActivityController<GoodsActivity> goods = openItem(5, GoodsActivity.class);
        waitFor("catalogs", () -> !DataLink.catalogList.isEmpty());
        clickAction(goods.get(), "添加");
        Activity form = launch(SaveGoodsActivity.class).get();
        click(form, R.id.subGoods);
        // An empty form is refused first for its name.
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name, name);
        type(form, R.id.spc, "规格1");
        type(form, R.id.unit, "件");
        click(form, R.id.subGoods);
        // Name, spec and unit are filled, so the catalog is the next check. The code has not been
        // typed yet.
        assertEquals("请选择商品类目", ShadowToast.getTextOfLatestToast());
        type(form, R.id.code, "X1");
        click(form, R.id.catalog);
        pick(0);
        click(form, R.id.subGoods);
        // The name and spec 规格1 match the goods that newGoods made above, so the server refuses a
        // duplicate.
        toast("该规格的商品已存在");
        // After the refusal the form stays open for changes.
        assertFalse(form.isFinishing());
    }

    /**
     * Finds the position of a catalog by exact name in DataLink.catalogList with a linear scan,
     * and returns -1 if it is absent or not loaded yet.
     */
    private static int catalogIndex(String name) {
        List<StockGoodsCatalog> catalogs = DataLink.catalogList;
        for (int i = 0; i < catalogs.size(); i++) {
            if (catalogs.get(i).getCatalogName().equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
