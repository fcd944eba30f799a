/*
 * Drives the real-name page with a fresh uncertified user and checks where each answer from the
 * server replacement leads. An accepted ID card sends the user to MainActivity, stores
 * certification 1, and the details page then shows the masked number. A rejected card stores -1
 * and opens the failure page. The last test restarts the app through WelcomActivity with -1 stored
 * and checks both outcomes of the failure page's re-check. All three tests share the certification
 * field in UserConstant, which each step reads after the server answers.
 */
package com.valteno.market.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valteno.market.R;
import com.valteno.market.activity.FailActivity;
import com.valteno.market.activity.IdCardAuthActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.RealNameAuthActivity;
import com.valteno.market.activity.WelcomActivity;
import com.valteno.market.core.UserConstant;
import com.valteno.market.utils.SettingUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Real-name certification (RealNameAuthFragment), the failure page (FailFragment) and its
 * re-check on start; the certification details (IdCardAuthFragment).
 */
public class CertificationTest extends AccountTest {

    @Test
    public void certifiesThenShowsMaskedDetails() {
        // newUser() registers and logs in, so the page has a token and the account is uncertified.
        newUser();
        RealNameAuthActivity page = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        type(page, R.id.name, "王五");
        type(page, R.id.idcard, "11010519491231002x");
        click(page, R.id.setNewPwd);
        started(MainActivity.class);
        assertEquals(1, UserConstant.isCertification);

        IdCardAuthActivity details = Robolectric.buildActivity(IdCardAuthActivity.class).setup().get();
        assertEquals("王五", ((TextView) view(details, R.id.name)).getText().toString());
        // Eighteen characters: the first fourteen are masked, and the last four are kept with the
        // typed lower-case x as a capital.
        assertEquals("**************002X", ((TextView) view(details, R.id.cardNumber)).getText().toString());
        assertEquals(UserConstant.mobile, ((TextView) view(details, R.id.mobile)).getText().toString());
    }

    @Test
    public void refusesEmptyFieldsAndShowsRejection() {
        newUser();
        RealNameAuthActivity page = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        click(page, R.id.setNewPwd);
        toast("请输入真实姓名!");
        type(page, R.id.name, "王五");
        click(page, R.id.setNewPwd);
        toast("请输入身份证号!");
        // This number, unlike the one ending in x above, is the one the server replacement
        // rejects.
        type(page, R.id.idcard, "110105194912310021");
        click(page, R.id.setNewPwd);

        FailActivity fail = next(FailActivity.class);
        assertEquals(-1, UserConstant.isCertification);
        assertEquals("实名认证未通过", ((TextView) view(fail, R.id.title)).getText().toString());
        assertTrue(((TextView) view(fail, R.id.desc)).getText().toString().contains("未通过审核"));
        // The failure page must not start anything on its own.
        nothingStarted();
    }

    @Test
    public void failPageRechecksOnStart() {
        // Still rejected on the server: the page stays.
        newUser();
        RealNameAuthActivity page = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        type(page, R.id.name, "王五");
        type(page, R.id.idcard, "110105194912310021");
        click(page, R.id.setNewPwd);
        started(FailActivity.class);
        // With privacy agreed, WelcomActivity shows no dialog and goes straight on to the page
        // chosen by the stored state.
        SettingUtils.setIsAgreePrivacy(true);
        Robolectric.buildActivity(WelcomActivity.class).setup();
        FailActivity fail = next(FailActivity.class);
        // The re-check is done once the search flag is cleared and its progress dialog is hidden.
        waitFor("re-check", () -> !UserConstant.isSearchUser && !ShadowDialog.getLatestDialog().isShowing());
        nothingStarted();
        // The server still rejects this user, so the failure page stays open.
        assertFalse(fail.isFinishing());

        // Approved on the server since the device stored the rejection: on to the main page.
        login("13800138000", "abc123");
        // The seeded account is certified on the server, but a stored -1 makes the next start open
        // the failure page.
        UserConstant.setIsCertification(-1);
        Robolectric.buildActivity(WelcomActivity.class).setup();
        Intent intent = started(FailActivity.class);
        // Defaults to true, so this passes only when the intent really carries false.
        assertFalse(intent.getBooleanExtra("isBack", true));
        // Built from the started intent, so the page sees the same isBack extra.
        fail = Robolectric.buildActivity(FailActivity.class, intent).setup().get();
        started(MainActivity.class);
        assertEquals(1, UserConstant.isCertification);
        FailActivity shown = fail;
        waitFor("fail page to close", shown::isFinishing);
    }
}
