/*
 * Stand-in for the game's native library (its engine and C++ code, not in this project): a
 * Robolectric shadow that answers SdkManager's two native methods, records their last
 * arguments and prints each call.
 */
package com.tellabex.aiwan.sdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SdkManager.class)
public class ShadowSdkManager {
	public static int lastIndex;
	public static int lastResult;
	public static int exitCalls;

	@Implementation
	protected static void GetSmsResult(int index, int result) {
		lastIndex = index;
		lastResult = result;
		System.out.println("GetSmsResult(" + index + ", " + result + ")");
	}

	@Implementation
	protected static void exitGameCallBack() {
		exitCalls++;
		System.out.println("exitGameCallBack()");
	}
}
