/*
 * Handles messages on its looper's thread: an INIT_FINISH message closes the activity's progress
 * dialog and toasts its text, and other codes are ignored.
 */
package com.tellabex.aiwan.sdk;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tellabex.fs007.YDJD.FirstSightActivity;

public class IAPHandler extends Handler {

	public static final int INIT_FINISH = 10000;

	private FirstSightActivity context;

	public IAPHandler(FirstSightActivity context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case INIT_FINISH:
			context.dismissProgressDialog();
			// msg.obj must hold a String, or this cast throws.
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
}
