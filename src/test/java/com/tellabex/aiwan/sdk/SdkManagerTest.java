/*
 * Drives SdkManager's purchase, exit, link and music calls and IAPListener's callbacks against a
 * launched activity, checking ShadowSdkManager's recorded callback arguments, dialogs, started
 * intents and printed output. System.out is captured per test and replayed afterwards, and each
 * asynchronous call is followed by idle() so main-looper work finishes before asserting.
 */
package com.tellabex.aiwan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.tellabex.fs007.YDJD.FirstSightActivity;
import com.tellabex.fs007.YDJD.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
	/**
	 * Collects everything printed during a test, for the contains checks.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream systemOut = System.out;
	private FirstSightActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(FirstSightActivity.class).setup().get();
		// Drain launch-time messages first so their output stays out of the capture.
		idle();
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restore() {
		System.setOut(systemOut);
		// Replays the captured text to the real stream so it still shows in test logs.
		System.out.print(out);
		// The paid flag is static, so reset it or later tests would see paid orders.
		Purchase.setPaid(false);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void paidPurchaseOrdersThePaycodeAndTellsTheGame() {
		Purchase.setPaid(true);
		SdkManager.sendSms(3);
		idle();

		assertEquals(3, ShadowSdkManager.lastIndex);
		// 1 is the success value passed to the game; the unpaid case below gets -1.
		assertEquals(1, ShadowSdkManager.lastResult);
		assertTrue(out.toString(), out.toString().contains("订购结果：订购成功"));
		assertTrue(out.toString(), out.toString().contains("Paycode:" + SmsInfo.mPaycode[3]));
	}

	@Test
	public void unpaidPurchaseTellsTheGameItFailed() {
		activity.showProgressDialog();
		SdkManager.sendSms(5);
		idle();

		assertEquals(5, ShadowSdkManager.lastIndex);
		assertEquals(-1, ShadowSdkManager.lastResult);
		// An unpaid answer must still close the dialog opened above.
		assertFalse(activity.mProgressDialog.isShowing());
	}

	@Test
	public void exitAsksFirstAndCancelKeepsTheGame() {
		// exitCalls is static and accumulates across tests, so compare against this snapshot.
		int exits = ShadowSdkManager.exitCalls;
		SdkManager.exitGame();
		idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出" + activity.getString(R.string.app_name) + "?", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// Cancelling must not reach the game's exit callback.
		assertEquals(exits, ShadowSdkManager.exitCalls);
	}

	@Test
	public void openUrlShowsTheStorePage() {
		SdkManager.openUrl(0);
		idle();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("mm.10086.cn", intent.getData().getHost());
	}

	@Test
	public void musicIsEnabled() {
		assertEquals(1, SdkManager.GetMusicEnabled());
	}

	@Test
	public void queryAnswersBecomeResultLines() {
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", "30000827965601");
		activity.showProgressDialog();
		// Code 101 with a paycode reports the item as bought and closes the dialog.
		listener.onQueryFinish(101, info);
		assertFalse(activity.mProgressDialog.isShowing());
		assertTrue(out.toString(), out.toString().contains("查询成功,该商品已购买,Paycode:30000827965601"));

		// An unknown code with null info must not throw and prints the SDK's reason text.
		listener.onQueryFinish(999, null);
		assertTrue(out.toString(), out.toString().contains("查询结果：" + Purchase.getReason(999)));
	}

	@Test
	public void unsubscribeAnswerBecomesAResultLine() {
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		activity.showProgressDialog();
		listener.onUnsubscribeFinish(999);

		assertFalse(activity.mProgressDialog.isShowing());
		assertTrue(out.toString(), out.toString().contains("退订结果：" + Purchase.getReason(999)));
	}
}
