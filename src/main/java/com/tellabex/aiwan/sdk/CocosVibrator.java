/*
 * Vibrates the device through the shared activity's vibrator service, either once for a given
 * number of milliseconds or with a fixed pattern.
 */
package com.tellabex.aiwan.sdk;

import android.app.Service;
import android.os.Vibrator;

import com.tellabex.fs007.YDJD.FirstSightActivity;

public class CocosVibrator {
	public static void Vibrate(int milliseconds)
	{
		Vibrator vib = (Vibrator)FirstSightActivity.activity.
				getSystemService(Service.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}
	
	public static void Vibrate(boolean bLoop) {
		long[] pattern = {100, 10, 100, 1000}; // OFF/ON/OFF/ON...
		Vibrator vib = (Vibrator)FirstSightActivity.activity.
				getSystemService(Service.VIBRATOR_SERVICE);
		// Repeat index 1 loops the pattern from its second entry onward, while -1 plays it once.
		vib.vibrate(pattern, bLoop ? 1 : -1);
	}
}
