package com.valteno.market.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valteno.market.JobTest;
import com.valteno.market.activity.LoginActivity;
import com.valteno.market.activity.WelcomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class StartTest extends JobTest {

    @Test
    public void firstStartAsksPrivacyThenLogin() {
        Robolectric.buildActivity(WelcomActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(LoginActivity.class);
    }
}
