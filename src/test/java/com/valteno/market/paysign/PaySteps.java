package com.valteno.market.paysign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.valteno.market.JobTest;
import com.valteno.market.core.UserConstant;
import com.valteno.market.presenter.LoginPresenter;
import com.valteno.market.presenter.view.IUserView;
import com.valteno.market.presenter.view.IView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps shared by this area's job tests: a new certified user, and presenter calls that wait for
 * the server's answer.
 */
abstract class PaySteps extends JobTest {

    /** The answer a presenter gives: "ok", or the message it fails with. */
    static final class Answer implements IView, IUserView {
        volatile String result;

        @Override
        public void success(int code) {
            result = "ok";
        }

        @Override
        public void success(Object data) {
            result = "ok";
        }

        @Override
        public void failed(String msg) {
            result = msg;
        }

        /** Waits for the answer and checks that the call worked. */
        void ok() {
            waitFor("server answer", () -> result != null);
            assertEquals("ok", result);
        }
    }

    /** A fresh device also holds no application, signing link or back flag in memory. */
    @Before
    public void noSigningInMemory() {
        UserConstant.paySignApply = null;
        UserConstant.paySignH5Link = "";
        UserConstant.signBackToMain = false;
    }

    /** Registers a new user and certifies it with a valid ID through the app's presenter. */
    static String certifiedUser() {
        String mobile = newUser();
        Answer answer = new Answer();
        new LoginPresenter(answer).realNameAuth("王五", "110102199003074414");
        answer.ok();
        assertEquals(1, UserConstant.isCertification);
        return mobile;
    }

    /** Asks the server for the signing status, as the Mine tab does. */
    static void queryStatus() {
        Answer answer = new Answer();
        new LoginPresenter(answer).searchUserPaySign(UserConstant.mobile);
        answer.ok();
    }

    /** Confirms the dialog on top (a picker, a date or a question). */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
