/*
 * Drives the settings page against the server. Changing the password there ends the session, and
 * only the new password logs in again. The bank-card row leads to the card page for an account
 * with a bound card, and to binding for a new user.
 */
package com.valteno.market.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.valteno.market.R;
import com.valteno.market.activity.BankCardActivity;
import com.valteno.market.activity.BindCardActivity;
import com.valteno.market.activity.LoginActivity;
import com.valteno.market.activity.SetNewPwdActivity;
import com.valteno.market.activity.SettingActivity;
import com.valteno.market.utils.TokenUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Personal settings (SettingFragment, opened from the Mine tab's userInfo row).
 */
public class SettingTest extends AccountTest {

    @Test
    public void changesPasswordWithToken() {
        // The new user's mobile is kept so the page's mobile field can be checked and the same
        // account logged in with the new password at the end.
        String mobile = newUser();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(mobile, ((TextView) view(settings, R.id.mobile)).getText().toString());
        click(settings, R.id.changePwd);
        SetNewPwdActivity setPwd = next(SetNewPwdActivity.class);
        type(setPwd, R.id.password1, "newpw1");
        type(setPwd, R.id.password2, "newpw1");
        click(setPwd, R.id.setNewPwd);
        toast("修改成功");
        started(LoginActivity.class);
        // The password change drops the stored token, so the final login must succeed with newpw1
        // alone.
        assertFalse(TokenUtils.hasToken());
        login(mobile, "newpw1");
    }

    @Test
    public void bankCardEntryFollowsBinding() {
        login("13800138000", "abc123");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("张三", ((TextView) view(settings, R.id.name)).getText().toString());
        assertEquals("张三蔬果批发", ((TextView) view(settings, R.id.tenantName)).getText().toString());
        click(settings, R.id.bankCard);
        started(BankCardActivity.class);

        newUser();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.bankCard);
        started(BindCardActivity.class);
    }
}
