/*
 * Registers a new mobile through the page, with the SMS code read from the server replacement's
 * log, and checks the countdown on the send button and the page that follows. A second test
 * submits incomplete forms one step at a time. Its toasts pin the order in which the page checks
 * its fields before the server refuses a wrong code.
 */
package com.valteno.market.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.valteno.market.R;
import com.valteno.market.activity.LoginActivity;
import com.valteno.market.activity.RealNameAuthActivity;
import com.valteno.market.activity.RegisterActivity;
import com.valteno.market.core.UserConstant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Register with an SMS code (RegisterFragment), then on to certification.
 */
public class RegisterTest extends AccountTest {

    private static String newMobile() {
        // The 136 prefix keeps these numbers apart from newUser()'s 137. Microseconds mod 10^8
        // give eight digits: nanoTime 123456789012345 gives 123456789012, then 56789012, so the
        // number is "13656789012".
        return "136" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000);
    }

    private RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register);
        return next(RegisterActivity.class);
    }

    @Test
    public void registersWithSmsCode() {
        RegisterActivity page = openRegister();
        String mobile = newMobile();
        type(page, R.id.mobile, mobile);
        // The click must run inside smsCode so the server's log line is captured.
        String code = smsCode(mobile, () -> click(page, R.id.sendVerCode));
        toast("发送成功!");
        Button send = view(page, R.id.sendVerCode);
        // The countdown starts at 60 seconds and disables the button until it ends.
        assertEquals("获取验证码 (60s)", send.getText().toString());
        assertFalse(send.isEnabled());
        // Advances the looper clock past the countdown, so its final tick restores the label and
        // enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        type(page, R.id.verCode, code);
        type(page, R.id.password1, "pass1234");
        type(page, R.id.password2, "pass1234");
        click(page, R.id.checkUserAgreement);
        click(page, R.id.register);
        started(RealNameAuthActivity.class);
        assertEquals(mobile, UserConstant.mobile);
        assertEquals(0, UserConstant.isCertification);
        // The account exists on the server with that password.
        login(mobile, "pass1234");
    }

    @Test
    public void refusesIncompleteFormsAndWrongCode() {
        RegisterActivity page = openRegister();
        // Sending with no mobile is refused before any request.
        click(page, R.id.sendVerCode);
        toast("请输入手机号!");
        String mobile = newMobile();
        type(page, R.id.mobile, mobile);
        type(page, R.id.password1, "pass1234");
        type(page, R.id.password2, "pass1235");
        // The code check comes before the password mismatch, which comes before the agreement
        // check.
        click(page, R.id.register);
        toast("请输入验证码");
        type(page, R.id.verCode, "000000");
        click(page, R.id.register);
        toast("两次输入密码不一致!");
        type(page, R.id.password2, "pass1234");
        click(page, R.id.register);
        toast("请阅读并勾选用户协议!");
        click(page, R.id.checkUserAgreement);
        click(page, R.id.register);
        // Only once every field passes is "000000" sent, and the server refuses it as no code it
        // sent.
        toast("验证码错误或已过期");
        nothingStarted();
    }
}
