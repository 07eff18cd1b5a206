/*
 * Launches the activity under Robolectric and reads the vibrator shadow to check that
 * CocosVibrator's timed call vibrates for the given milliseconds and its boolean call sets a fixed
 * repeating pattern.
 */
package com.tellabex.aiwan.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Vibrator;

import com.tellabex.fs007.YDJD.FirstSightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class CocosVibratorTest {

	@Test
	public void vibratesForTimeAndRepeatsThePattern() {
		// setup() runs onCreate, so the vibrator service is fetched from a created activity.
		FirstSightActivity activity = Robolectric.buildActivity(FirstSightActivity.class).setup().get();
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE));

		CocosVibrator.Vibrate(50);
		assertTrue(vibrator.isVibrating());
		assertEquals(50, vibrator.getMilliseconds());

		CocosVibrator.Vibrate(true);
		assertArrayEquals(new long[] {100, 10, 100, 1000}, vibrator.getPattern());
		// Repeat index 1 loops from the 10 ms entry, skipping the leading 100.
		assertEquals(1, vibrator.getRepeat());
	}
}
