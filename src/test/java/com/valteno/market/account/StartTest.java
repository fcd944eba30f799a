/*
 * Checks how the welcome activity routes a start: the camera permission request, the one-time
 * privacy dialog, and the choice between login, certification and the main page by token and
 * certification state. Each case builds a new WelcomActivity and reads which activity it started
 * or which dialog it showed.
 */
package com.valteno.market.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.valteno.market.activity.LoginActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.RealNameAuthActivity;
import com.valteno.market.activity.WelcomActivity;
import com.valteno.market.utils.SettingUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (WelcomActivity). The -1 route is in CertificationTest, with the re-check it sets off.
 */
public class StartTest extends AccountTest {

    @Test
    public void firstStartAsksPrivacyOnceThenLogin() {
        Robolectric.buildActivity(WelcomActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Before consent nothing may start, so the dialog alone holds back the route.
        nothingStarted();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted, before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        next(LoginActivity.class);

        // The second start remembers the consent: no dialog, straight to login.
        ShadowDialog.reset();
        Robolectric.buildActivity(WelcomActivity.class).setup();
        started(LoginActivity.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void routesByTokenAndCertification() {
        // Consent is set directly so the route depends only on the logged-in account. One mobile's
        // account goes to certification and the other's to the main page.
        SettingUtils.setIsAgreePrivacy(true);
        login("13900139000", "abc123");
        Robolectric.buildActivity(WelcomActivity.class).setup();
        started(RealNameAuthActivity.class);

        login("13800138000", "abc123");
        Robolectric.buildActivity(WelcomActivity.class).setup();
        started(MainActivity.class);
    }

    /** Starts with CAMERA not granted: the app asks for it. */
    private WelcomActivity startAskingCamera() {
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        // The permission request shows up as a started activity with the request-permissions
        // action. Reading it here keeps it out of later checks of started activities.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CAMERA, shadowOf(welcome).getLastRequestedPermission().requestedPermissions[0]);
        return welcome;
    }

    @Test
    public void refusedPermissionStopsTheStart() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        String[] asked = {Manifest.permission.CAMERA};
        startAskingCamera().onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("缺少必要权限"));
        nothingStarted();

        // Granted on a later start: the privacy dialog follows.
        startAskingCamera().onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(LoginActivity.class);
    }
}
