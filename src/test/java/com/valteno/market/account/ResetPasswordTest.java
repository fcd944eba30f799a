package com.valteno.market.account;

import static org.junit.Assert.assertFalse;

import com.tencent.mmkv.MMKV;
import com.valteno.market.R;
import com.valteno.market.activity.ForgetPwdActivity;
import com.valteno.market.activity.LoginActivity;
import com.valteno.market.activity.RealNameAuthActivity;
import com.valteno.market.activity.SetNewPwdActivity;
import com.valteno.market.core.UserConstant;
import com.valteno.market.utils.TokenUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Forgot password (ForgetPwdFragment), then a new password (SetNewPwdFragment): the server
 * links the two by the session cookie that HttpUtil keeps, whatever token is stored.
 */
public class ResetPasswordTest extends AccountTest {

    /** A registered mobile on a logged-out device, on the forgot-password page. */
    private ForgetPwdActivity openForgetPwd(String mobile) {
        MMKV.defaultMMKV().clearAll();
        UserConstant.init();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.foget_pwd);
        ForgetPwdActivity page = next(ForgetPwdActivity.class);
        type(page, R.id.mobile, mobile);
        return page;
    }

    @Test
    public void resetsForgottenPassword() {
        String other = newUser();
        String mobile = newUser();
        ForgetPwdActivity page = openForgetPwd(mobile);
        // another user's token is still stored: the reset changes the mobile whose code was proved
        login(other, "abc123");
        String code = smsCode(mobile, () -> click(page, R.id.sendVerCode));
        toast("发送成功!");
        type(page, R.id.verCode, code);
        click(page, R.id.next);

        SetNewPwdActivity setPwd = next(SetNewPwdActivity.class);
        type(setPwd, R.id.password1, "newpw1");
        type(setPwd, R.id.password2, "newpw1");
        click(setPwd, R.id.setNewPwd);
        toast("修改成功");
        LoginActivity login = next(LoginActivity.class);
        assertFalse(TokenUtils.hasToken());

        // The old password is refused, the new one logs in.
        type(login, R.id.mobile, mobile);
        type(login, R.id.password, "abc123");
        click(login, R.id.userLogin);
        toast("手机号或密码错误");
        type(login, R.id.password, "newpw1");
        click(login, R.id.userLogin);
        started(RealNameAuthActivity.class);
        login(other, "abc123");
    }

    @Test
    public void refusesEmptyFieldsWrongCodeAndBadPasswords() {
        String mobile = newUser();
        ForgetPwdActivity page = openForgetPwd(mobile);
        click(page, R.id.next);
        toast("请输入验证码");
        type(page, R.id.verCode, "000000");
        click(page, R.id.next);
        toast("验证码错误或已过期");
        nothingStarted();

        String code = smsCode(mobile, () -> click(page, R.id.sendVerCode));
        toast("发送成功!");
        type(page, R.id.verCode, code);
        click(page, R.id.next);
        SetNewPwdActivity setPwd = next(SetNewPwdActivity.class);
        click(setPwd, R.id.setNewPwd);
        toast("请输入密码!");
        type(setPwd, R.id.password1, "newpw1");
        type(setPwd, R.id.password2, "newpw2");
        click(setPwd, R.id.setNewPwd);
        toast("两次密码输入不一致!");
        // The app sends any length; the server's refusal is shown.
        type(setPwd, R.id.password1, "pw1");
        type(setPwd, R.id.password2, "pw1");
        click(setPwd, R.id.setNewPwd);
        toast("密码长度应为6-20位");
        nothingStarted();
    }
}
