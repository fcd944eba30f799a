/*
 * Opens MainActivity on its third tab and checks the profile header, the page each row starts and
 * the logout dialog. A certified seeded user and an uncertified new user show different states and
 * open different certification pages. Each started() call takes exactly one recorded intent, so
 * every click must be followed by its own check before the next click. Logout confirmed clears the
 * token and restarts LoginActivity as a new task; logout cancelled starts nothing and keeps the
 * token.
 */
package com.valteno.market.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valteno.market.R;
import com.valteno.market.activity.FeedbackActivity;
import com.valteno.market.activity.FloorTradingActivity;
import com.valteno.market.activity.IdCardAuthActivity;
import com.valteno.market.activity.LeaseActivity;
import com.valteno.market.activity.LoginActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.PayDataActivity;
import com.valteno.market.activity.PaySignActivity;
import com.valteno.market.activity.RealNameAuthActivity;
import com.valteno.market.activity.SettingActivity;
import com.valteno.market.activity.SysSettingActivity;
import com.valteno.market.utils.TokenUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Mine tab (MineFragment) of MainActivity.
 */
public class MineTest extends AccountTest {

    /** MainActivity as the app starts it, switched to its third tab. */
    private MainActivity openMine() {
        // setup() runs the fragment transactions, so the tab bar exists before its child is
        // clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) view(main, R.id.main_tabbar)).getChildAt(2).performClick();
        // Runs the tab switch posted by the click, so the Mine fragment's views can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    @Test
    public void showsProfileOpensEntriesAndLogsOut() {
        login("13800138000", "abc123");
        MainActivity main = openMine();
        assertEquals("张三", text(main, R.id.userName));
        assertEquals("13800138000", text(main, R.id.userMobile));
        assertEquals("已认证", text(main, R.id.certificationState));

        // Rows and pages are paired by index, so both arrays must keep the same order and length.
        int[] rows = {R.id.user_zlxx, R.id.user_jfxx, R.id.user_cnjyjl, R.id.user_smrz, R.id.userInfo, R.id.freeback};
        Class<?>[] pages = {LeaseActivity.class, PayDataActivity.class, FloorTradingActivity.class,
                IdCardAuthActivity.class, SettingActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            started(pages[i]);
        }
        // The title bar's action (its right-hand group's first view) opens the system settings.
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) view(main, R.id.userInfo).getParent()).getChildAt(0);
        ((ViewGroup) titleBar.getChildAt(2)).getChildAt(0).performClick();
        started(SysSettingActivity.class);

        click(main, R.id.logout);
        // The cast fails if the logout click opened no AlertDialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认退出登录", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = started(LoginActivity.class);
        // The login page must clear the task, so back cannot return to the logged-out main page.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(TokenUtils.hasToken());
    }

    @Test
    public void uncertifiedUserAndCancelledLogout() {
        // A fresh registration, so the header shows the uncertified state.
        newUser();
        MainActivity main = openMine();
        assertEquals("未认证", text(main, R.id.certificationState));
        click(main, R.id.user_smrz);
        started(RealNameAuthActivity.class);
        click(main, R.id.user_xszfzzqy);
        started(PaySignActivity.class);

        click(main, R.id.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling must neither start a page nor drop the token.
        nothingStarted();
        assertTrue(TokenUtils.hasToken());
    }
}
