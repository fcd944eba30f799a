package com.valteno.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.tencent.mmkv.MMKV;
import com.valteno.market.core.UserConstant;
import com.valteno.market.presenter.LoginPresenter;
import com.valteno.market.presenter.view.IView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared steps of the job tests: the server replacement runs on 127.0.0.1 (MarketTestRunner),
 * pages are driven through their views, and the main looper is idled while the HTTP threads work.
 */
@RunWith(MarketTestRunner.class)
public abstract class JobTest {

    protected Application app;

    /** Starts each test as a first start: nothing stored, permissions granted. */
    @Before
    public void freshDevice() {
        MMKV.defaultMMKV().clearAll();
        UserConstant.init();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** No request's thread stays parked in a view's callback once the job is done. */
    @After
    public void requestThreadsEnd() {
        waitFor("the request threads to end", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().equals("HttpUtil-request")));
    }

    /** Idles the main looper until the condition holds, or fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity that the app starts and returns its intent, without launching it. */
    protected Intent started() {
        Intent[] intent = new Intent[1];
        waitFor("an activity to start", () -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Like started(), and checks the activity's class. */
    protected Intent started(Class<?> expected) {
        Intent intent = started();
        assertNotNull(intent.getComponent());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the next activity that the app starts and launches it; the controller can pause and resume it. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> expected) {
        ActivityController<T> controller = Robolectric.buildActivity(expected, started(expected)).setup();
        idle();
        return controller;
    }

    /** Waits for the next activity that the app starts and launches it. */
    protected <T extends Activity> T next(Class<T> expected) {
        return launch(expected).get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the latest toast shows text, then forgets the toasts shown. */
    protected static void toast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static <V extends View> V view(Activity activity, int id) {
        V v = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), v);
        return v;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        view(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs action and returns the SMS code that the server replacement logs for mobile. */
    protected static String smsCode(String mobile, Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new ByteArrayOutputStream() {
            @Override
            public synchronized void write(byte[] b, int off, int len) {
                log.write(b, off, len);
                out.write(b, off, len);
            }
        }, true));
        Pattern code = Pattern.compile("SMS code for " + mobile + ": (\\d+)");
        Matcher[] m = new Matcher[1];
        try {
            action.run();
            waitFor("SMS code", () -> (m[0] = code.matcher(log.toString())).find());
        } finally {
            System.setOut(out);
        }
        return m[0].group(1);
    }

    /** Logs in through the app's LoginPresenter, which stores the token and the profile. */
    protected static void login(String mobile, String password) {
        presenterCall(view -> new LoginPresenter(view).login(mobile, password));
    }

    /** Registers a new mobile through the app's LoginPresenter and leaves it logged in. */
    protected static String newUser() {
        String mobile = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000);
        String code = smsCode(mobile, () -> presenterCall(view -> new LoginPresenter(view).sendCode(mobile)));
        presenterCall(view -> new LoginPresenter(view).register(mobile, code, "abc123", "abc123"));
        return mobile;
    }

    private interface Call {
        void run(IView view);
    }

    private static void presenterCall(Call call) {
        AtomicReference<String> result = new AtomicReference<>();
        call.run(new IView() {
            @Override
            public void success(int code) {
                result.set("ok");
            }

            @Override
            public void failed(String msg) {
                result.set(msg);
            }
        });
        waitFor("server answer", () -> result.get() != null);
        assertEquals("ok", result.get());
    }
}
