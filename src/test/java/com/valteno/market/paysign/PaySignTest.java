/*
 * Exercises the payment-signing application. Cases cover opening the form or the status page from
 * the Mine tab, a sole-trader application with every field, picker, branch lookup and eight
 * uploaded photos, a company application reopened afterwards, and the status page moving from
 * signing to trading. save places an application on the server through the presenter, and
 * queryStatus then reloads the status into UserConstant. pick feeds generated images through the
 * picture selector's result so each upload runs as after a real pick.
 */
package com.valteno.market.paysign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valteno.market.R;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.PaySignActivity;
import com.valteno.market.activity.PaySignStateActivity;
import com.valteno.market.activity.TradeActivity;
import com.valteno.market.core.UserConstant;
import com.valteno.market.entity.PaySignApply;
import com.valteno.market.presenter.LoginPresenter;
import com.xuexiang.xutil.net.JsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class PaySignTest extends PaySteps {

    /** Photo slots: the add view, the image type sent, the page's field for the uploaded URL. */
    private static final Object[][] SLOTS = {
            {R.id.idcardFace_add, "0001", "idcardFacePath"}, {R.id.idcardBack_add, "0011", "idcardBackPath"},
            {R.id.handIdcard_add, "0007", "selfiePicPath"}, {R.id.bankCardPicFace_add, "0025", "bankCardFacePath"},
            {R.id.bankCardPicBack_add, "0026", "bankCardBackPath"}, {R.id.mengtou_add, "0005", "business1PicPath"},
            {R.id.shinei_add, "0015", "business2PicPath"}, {R.id.shopLicPic_add, "0002", "shopLicPicPath"}};

    /** A complete 个体工商户 application whose ID number fails the server's review. */
    private static final String REFUSED = "{\"photoType\":1,\"legalHoldingType\":1,\"legalName\":\"王五\","
            + "\"legalIdcardNo\":\"110102199003074415\",\"legalMobile\":\"13712345678\",\"legalCardDeadline\":\"2030-01-01\","
            + "\"legalmanHomeAddr\":\"北京市东城区和平里1号\",\"shopName\":\"王五蔬菜\",\"shopLic\":\"92110101MA01ABCD1X\","
            + "\"bankNo\":\"102100000072\",\"bankAcctNo\":\"6222020200123456788\",\"bankAcctName\":\"王五\","
            + "\"shopProvinceId\":\"110000\",\"shopCityId\":\"110100\",\"shopCountryId\":\"110101\",\"mccCode\":5812}";

    /** The Mine tab's row opens the form with no application, else asks the status first. */
    @Test
    public void mineRowOpensFormOrStatus() {
        certifiedUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) view(main, R.id.main_tabbar)).getChildAt(2).performClick();
        // With no application saved, the row opens the form directly.
        click(main, R.id.user_xszfzzqy);
        next(PaySignActivity.class);

        // Once an application exists, the same row goes to the status page, which shows the review
        // failure for the ID number in REFUSED.
        save(REFUSED);
        click(main, R.id.user_xszfzzqy);
        PaySignStateActivity state = next(PaySignStateActivity.class);
        assertEquals(View.VISIBLE, view(state, R.id.fail).getVisibility());
        assertEquals("法人身份证号码校验未通过，请核对后重新提交", text(state, R.id.failMsg));
        // 重新提交 opens the form again as the refused application's type
        click(state, R.id.newSub);
        PaySignActivity form = next(PaySignActivity.class);
        // REFUSED has photoType 1, and the reopened form shows it with pop checked and the
        // home-address field visible.
        assertTrue(((Checkable) view(form, R.id.pop)).isChecked());
        assertEquals(View.VISIBLE, view(form, R.id.legalman_home_addr_lay).getVisibility());
    }

    /** A 个体工商户 application: every field, the pickers, the branch lookup and eight photos. */
    @Test
    public void soleTraderApplicationIsSubmitted() throws Exception {
        certifiedUser();
        PaySignActivity form = Robolectric.buildActivity(PaySignActivity.class).setup().get();
        type(form, R.id.legal_name, "王五");
        type(form, R.id.legal_idcard_no, "110102199003074414");
        type(form, R.id.legal_mobile, "13712345678");
        // Date fields open a picker dialog, accepted as offered with confirm.
        click(form, R.id.legal_card_deadline);
        confirm();
        type(form, R.id.legalman_home_addr, "北京市东城区和平里1号");
        click(form, R.id.unLegalHolding);
        type(form, R.id.shareholderName, "赵六");
        type(form, R.id.shareholderCertno, "11010519491231002X");
        click(form, R.id.shareholderCertExpire);
        confirm();
        type(form, R.id.shop_name, "王五蔬菜");
        type(form, R.id.bank_acct_no, "6222020200123456788");
        type(form, R.id.bank_acct_name, "王五");
        type(form, R.id.shop_lic, "92110101MA01ABCD1X");
        // The region picker's default choice, accepted as is, yields the three-level path checked
        // below.
        click(form, R.id.show_country);
        confirm();
        assertEquals("北京市/北京市/东城区", text(form, R.id.show_country));
        click(form, R.id.mccName);
        confirm();
        assertEquals("餐馆", text(form, R.id.mccName));

        // The branch lookup dialog takes an area before the keyword search. The search returns two
        // branches asynchronously.
        click(form, R.id.bank_no);
        Dialog query = ShadowDialog.getLatestDialog();
        query.findViewById(R.id.selectArea).performClick();
        confirm();
        EditText key = query.findViewById(R.id.key);
        key.setText("工商");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView banks = query.findViewById(R.id.bankList);
        waitFor("branches", () -> banks.getAdapter().getItemCount() == 2);
        // Layout is forced so the first result has a view holder to tap; the tap fills the form's
        // bank field.
        banks.measure(0, 0);
        banks.layout(0, 0, 480, 600);
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("中国工商银行北京东四支行", text(form, R.id.bank_no));

        // The form's fields live in its first fragment, whose private path fields hold each
        // uploaded URL.
        Fragment page = form.getSupportFragmentManager().getFragments().get(0);
        Map<String, byte[]> photos = new HashMap<>();
        for (int i = 0; i < SLOTS.length; i++) {
            // Each photo gets its own red value in the first pixel (0, 30, … 210 for the eight
            // slots), so its bytes can be told from the others and matched to its type.
            photos.put((String) SLOTS[i][1], pick(form, (int) SLOTS[i][0], new Color(30 * i, 100, 200)));
            Field url = page.getClass().getDeclaredField((String) SLOTS[i][2]);
            url.setAccessible(true);
            // An empty field means that slot's upload has not returned yet. Each slot is awaited
            // before the next photo is picked.
            waitFor("upload", () -> !"".equals(get(url, page)));
        }
        click(form, R.id.addGood);
        PaySignStateActivity state = next(PaySignStateActivity.class);
        assertEquals(View.VISIBLE, view(state, R.id.signing).getVisibility());
        // each slot sent the URL of its own photo, which the OSS replacement holds
        assertEquals(8, UserConstant.paySignApply.getImgs().size());
        for (Map img : UserConstant.paySignApply.getImgs()) {
            try (InputStream in = new URL((String) img.get("imgUrl")).openStream()) {
                assertArrayEquals((String) img.get("type"), photos.get(img.get("type")), in.readAllBytes());
            }
        }
        queryStatus();
        // The status query reloads isPaySign, and 2 goes with the signing view seen above.
        assertEquals(2, UserConstant.isPaySign);
    }

    /** A 企业 application, then the form reopened as 企业 and switched back to 个体工商户. */
    @Test
    public void companyApplicationIsSubmittedAndReopened() {
        certifiedUser();
        PaySignActivity form = Robolectric.buildActivity(PaySignActivity.class).setup().get();
        click(form, R.id.company);
        assertEquals(View.GONE, view(form, R.id.legalman_home_addr_lay).getVisibility());
        click(form, R.id.addGood);
        // The company form asks for a name first, so an empty submit is refused.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name, "王五");
        type(form, R.id.phone, "13712345678");
        click(form, R.id.addGood);
        PaySignStateActivity state = next(PaySignStateActivity.class);
        assertEquals(View.VISIBLE, view(state, R.id.signing).getVisibility());
        queryStatus();
        assertEquals(2, UserConstant.isPaySign);

        // A new form opens with the submitted company type still selected. Switching to pop shows
        // the home-address field again.
        PaySignActivity again = Robolectric.buildActivity(PaySignActivity.class).setup().get();
        assertTrue(((Checkable) view(again, R.id.company)).isChecked());
        assertEquals(View.GONE, view(again, R.id.legalman_home_addr_lay).getVisibility());
        click(again, R.id.pop);
        assertEquals(View.VISIBLE, view(again, R.id.legalman_home_addr_lay).getVisibility());
    }

    /** 去签约 opens the signing link; once signed, 去交易; a refused link frees the page. */
    @Test
    public void statusPageSignsThenTrades() throws Exception {
        certifiedUser();
        // A minimal application with photoType 2 is saved, and the following status query leaves
        // the page in its sign state with a signing link.
        save("{\"photoType\":2}");
        queryStatus();
        PaySignStateActivity state = Robolectric.buildActivity(PaySignStateActivity.class).setup().get();
        assertEquals(View.VISIBLE, view(state, R.id.sign).getVisibility());
        click(state, R.id.goSign);
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(UserConstant.paySignH5Link, browser.getDataString());
        // the user confirms on the signing page
        HttpURLConnection sign = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        sign.setRequestMethod("POST");
        sign.setDoOutput(true);
        try (OutputStream out = sign.getOutputStream()) {
            out.write(new byte[0]);
        }
        assertTrue(new String(sign.getInputStream().readAllBytes(), "UTF-8").contains("签约成功"));

        // the page still offers 去签约; the link is refused now and the page is not left blocked
        click(state, R.id.goSign);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("refusal", () -> "当前状态无法签约".equals(ShadowToast.getTextOfLatestToast()) && !loading.isShowing());

        queryStatus();
        // After signing the status is 4, which shows the success view and the trade button.
        assertEquals(4, UserConstant.isPaySign);
        PaySignStateActivity done = Robolectric.buildActivity(PaySignStateActivity.class).setup().get();
        assertEquals(View.VISIBLE, view(done, R.id.success).getVisibility());
        click(done, R.id.goTrade);
        assertEquals(TradeActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Saves an application from JSON through the presenter and fails the test unless the server
     * answers ok.
     */
    private static void save(String application) {
        Answer answer = new Answer();
        new LoginPresenter(answer).saveUserPaySign(JsonUtil.fromJson(application, PaySignApply.class));
        answer.ok();
    }

    /** Taps a photo slot and hands back a small image file from the picture selector; returns its bytes. */
    private byte[] pick(Activity form, int addView, Color color) throws Exception {
        // A 4x4 image with only its first pixel coloured. The rest stays black, so only that
        // colour sets each file apart.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, color.getRGB());
        // The file is named by the add view's id, so each slot writes its own file.
        File file = new File(app.getCacheDir(), "photo" + addView + ".png");
        ImageIO.write(image, "png", file);
        // A one-element array lets the lambda below hand the captured request back out.
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        // the selector ignores taps less than 800 ms apart, so tap again until it opens
        waitFor("picture selector", () -> {
            view(form, addView).performClick();
            return (picker[0] = shadowOf(form).getNextStartedActivityForResult()) != null;
        });
        // Clears the activities the taps queued, so later started checks see only what follows.
        shadowOf(app).clearNextStartedActivities();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The selector's result is delivered as if the user picked this file, which sets off the
        // upload for that slot.
        shadowOf(form).receiveResult(picker[0].intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        shadowOf(Looper.getMainLooper()).idle();
        // The bytes returned are those of the file written, for comparison with what the server
        // stored.
        return Files.readAllBytes(file.toPath());
    }

    private static Object get(Field field, Object owner) {
        // The checked IllegalAccessException becomes an AssertionError so get can be called inside
        // a waitFor lambda.
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
