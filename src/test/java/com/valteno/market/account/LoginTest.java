/*
 * Drives the login page with the seeded account on the server replacement. A successful login
 * leads to MainActivity and stores a token and the profile name. Each wrong form shows its own
 * toast, in the order the checks run, and leaves no token.
 */
package com.valteno.market.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.EditText;

import com.valteno.market.R;
import com.valteno.market.activity.LoginActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.core.UserConstant;
import com.valteno.market.utils.TokenUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Log in with mobile and password (LoginFragment).
 */
public class LoginTest extends AccountTest {

    @Test
    public void logsInWithShownPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mobile, "13800138000");
        type(login, R.id.password, "abc123");
        // The login button enables itself once both fields have text.
        assertTrue(view(login, R.id.userLogin).isEnabled());

        EditText password = view(login, R.id.password);
        // Each click flips the field's input type, so two clicks bring back the hidden-password
        // type.
        click(login, R.id.pwdStatus);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(login, R.id.pwdStatus);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        click(login, R.id.userLogin);
        started(MainActivity.class);
        assertTrue(TokenUtils.hasToken());
        assertEquals("张三", UserConstant.name);
    }

    @Test
    public void refusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(view(login, R.id.userLogin).isEnabled());
        // performClick calls the listener even on a disabled view, so the page's own empty-field
        // check still runs.
        click(login, R.id.userLogin);
        toast("请输入手机号!");
        type(login, R.id.mobile, "13800138000");
        click(login, R.id.userLogin);
        toast("请输入密码");
        // Eleven digits, but a prefix the page refuses as malformed.
        type(login, R.id.mobile, "12800138000");
        type(login, R.id.password, "abc123");
        click(login, R.id.userLogin);
        toast("请输入正确的手机号");
        // A well-formed number that the server replacement has not registered.
        type(login, R.id.mobile, "16600138000");
        click(login, R.id.userLogin);
        toast("该手机号未注册");

        type(login, R.id.mobile, "13800138000");
        type(login, R.id.password, "abc124");
        click(login, R.id.userLogin);
        toast("手机号或密码错误");
        nothingStarted();
        // None of the failed attempts may leave a token stored.
        assertFalse(TokenUtils.hasToken());
    }
}
