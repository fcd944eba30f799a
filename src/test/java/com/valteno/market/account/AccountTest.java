package com.valteno.market.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valteno.market.JobTest;

import org.robolectric.shadows.ShadowToast;

/**
 * Steps shared by the account job tests.
 */
abstract class AccountTest extends JobTest {

    /** Waits for the next activity that the app starts, checks its class and returns its intent. */
    protected Intent started(Class<?> expected) {
        Intent[] intent = new Intent[1];
        waitFor(expected.getSimpleName() + " to start", () -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Checks that the app has started no activity (after the main looper has run). */
    protected void nothingStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** Waits until the latest toast shows text, then forgets the toasts shown. */
    protected static void toast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }
}
