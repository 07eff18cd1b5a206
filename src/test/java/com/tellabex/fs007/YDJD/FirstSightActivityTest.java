/*
 * Checks that launching the activity stores it statically, ends billing init with the progress
 * dialog hidden, and toasts the reason text for init code 100.
 */
package com.tellabex.fs007.YDJD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstSightActivityTest {

	@Test
	public void startInitsBillingAndShowsItsResult() {
		FirstSightActivity started = Robolectric.buildActivity(FirstSightActivity.class).setup().get();
		// Runs queued main-looper messages, so any init result sent by message has been handled
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();

		assertSame(started, FirstSightActivity.activity);
		assertFalse(started.mProgressDialog.isShowing());
		assertEquals("初始化结果：" + Purchase.getReason(100), ShadowToast.getTextOfLatestToast());
	}
}
