/*
 * Checks NotifyCleanRequester.requestClean under Robolectric. A request starts a service whose
 * extras carry a one-element package array, the action, a timestamp taken during the call and
 * is_save_now set to false. Repeating the same package and id starts nothing, a new id starts a
 * service again, and a null package starts nothing.
 */
package com.solviren.master;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifyCleanRequesterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void requestStartsTheCleanService() {
        // The time extra must fall between a stamp taken before the call and one taken after it,
        // since its exact value cannot be known.
        long before = System.currentTimeMillis();
        NotifyCleanRequester.requestClean(app, "com.started", 1, 2);

        Intent intent = shadowOf(app).getNextStartedService();
        assertArrayEquals(new String[]{"com.started"}, intent.getStringArrayExtra("key_pkgs"));
        assertEquals(2, intent.getIntExtra("key_action", 0));
        long time = intent.getLongExtra("key_time", 0);
        assertTrue(time >= before && time <= System.currentTimeMillis());
        // Defaulting to true makes the check fail when the extra is absent, so the extra must be
        // present and false.
        assertFalse(intent.getBooleanExtra("is_save_now", true));
    }

    @Test
    public void sameIdWithinTheHourStartsNothing() {
        NotifyCleanRequester.requestClean(app, "com.throttled", 1, 2);
        assertNotNull(shadowOf(app).getNextStartedService());

        // The identical second request starts nothing, while changing only the id from 1 to 2
        // starts a service again.
        NotifyCleanRequester.requestClean(app, "com.throttled", 1, 2);
        assertNull(shadowOf(app).getNextStartedService());
        NotifyCleanRequester.requestClean(app, "com.throttled", 2, 2);
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void nullPackageStartsNothing() {
        NotifyCleanRequester.requestClean(app, null, 1, 2);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
