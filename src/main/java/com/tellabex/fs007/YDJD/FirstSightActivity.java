/*
 * Publishes itself statically on creation, then starts SDK init; both helpers need mProgressDialog
 * set beforehand.
 */
package com.tellabex.fs007.YDJD;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.tellabex.aiwan.sdk.SdkManager;

public class FirstSightActivity extends Activity {
	public static FirstSightActivity activity;

	public ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before sdk_init, so any code that sdk_init runs can reach this instance.
		activity = this;
		SdkManager.sdk_init();
	}

	public void showProgressDialog() {
		mProgressDialog.show();
	}

	public void dismissProgressDialog() {
		mProgressDialog.dismiss();
	}
}
