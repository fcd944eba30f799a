/*
 * Builds WelcomActivity, agrees to the privacy dialog only when one is showing, then waits for the
 * activity it opens and launches it as LoginActivity. show() then prints that screen's visible
 * texts and draws its window into a PNG. When the login property holds a colon, the fields are
 * filled and the login button clicked, and MainActivity is shown the same way. collectTexts walks
 * the view tree depth-first for show(), so the texts print in layout order.
 */
package com.valteno.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valteno.market.activity.LoginActivity;
import com.valteno.market.activity.MainActivity;
import com.valteno.market.activity.WelcomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): launches the app the way Android does (the Application, then
 * WelcomActivity from the launcher, then the activity it opens) against the server replacement,
 * prints the screen reached and saves a screenshot of it under target/. With
 * -Dmarket.login=mobile:password it then logs in on the login screen and shows the screen that
 * follows. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends JobTest {

    @Test
    public void start() throws IOException {
        // setup() runs create, start and resume, so any dialog the welcome page opens is already
        // showing on the next line.
        Robolectric.buildActivity(WelcomActivity.class).setup();
        // The latest dialog may be null or not an AlertDialog; instanceof is false on null, so
        // both cases skip the agreement step.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy instanceof AlertDialog && privacy.isShowing()) {
            System.out.println("[start] privacy dialog shown on the first start: agreeing");
            ((AlertDialog) privacy).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work posted by the agree button, so the welcome page can go on to start its
            // next activity.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // next() fails unless the activity started is LoginActivity.
        Activity screen = next(LoginActivity.class);
        show(screen, "start-login");

        // With no property the value is empty, has no colon, and the login step is skipped.
        String login = System.getProperty("market.login", "");
        if (login.contains(":")) {
            // Splits at the first colon only: "13800138000:abc123" gives mobile "13800138000" and
            // password "abc123", and later colons stay in the password.
            type(screen, R.id.mobile, login.substring(0, login.indexOf(':')));
            type(screen, R.id.password, login.substring(login.indexOf(':') + 1));
            click(screen, R.id.userLogin);
            show(next(MainActivity.class), "start-main");
        }
    }

    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("[start] screen reached: " + activity.getClass().getSimpleName() + " |" + texts);
        // The size comes from the decor view as laid out by setup(); Bitmap.createBitmap throws if
        // either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist there.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + file.getAbsolutePath());
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree. Each non-empty text
     * gets a leading space, so texts "A" then "B" add " A B".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(' ').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
