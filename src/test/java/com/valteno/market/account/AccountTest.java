package com.valteno.market.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valteno.market.JobTest;


/**
 * Steps shared by the account job tests.
 */
abstract class AccountTest extends JobTest {

    /** Checks that the app has started no activity (after the main looper has run). */
    protected void nothingStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
