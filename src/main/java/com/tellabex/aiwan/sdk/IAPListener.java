/*
 * Receives the purchase SDK's callbacks for init, billing, query and unsubscribe, builds a result
 * text from the status code and info map, and prints it. Billing outcomes go to SdkManager's
 * success or failure hooks, init results are posted to the handler as an INIT_FINISH message, and
 * billing, query and unsubscribe each close the activity's progress dialog.
 */
package com.tellabex.aiwan.sdk;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.tellabex.fs007.YDJD.FirstSightActivity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";

	private FirstSightActivity context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast requires the context to be a FirstSightActivity; any other Context throws
		// ClassCastException here.
		this.context = (FirstSightActivity) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap info) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);

		// Codes 102 and 104 both count as success; every other code is a failure whose text comes
		// from Purchase.getReason.
		switch (code) {
		case 102: // 表示订购成功  102
		case 104:
			// Each field present in the map and not blank is appended; a null map still reports
			// success, just without details.
			if (info != null) {
				String leftDay = (String) info
						.get("LeftDay");
				if (leftDay != null && leftDay.trim().length() != 0) {
					result = result + ",剩余时间 ： " + leftDay;
				}

				String orderID = (String) info
						.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					result = result + ",OrderID ： " + orderID;
				}

				String paycode = (String) info
						.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result = result + ",Paycode:" + paycode;
				}

				String tradeID = (String) info
						.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result = result + ",tradeID:" + tradeID;
				}

				String ordertype = (String) info
						.get("OrderType");
				if (ordertype != null && ordertype.trim().length() != 0) {
					result = result + ",ORDERTYPE:" + ordertype;
				}
			
			}
			//sdk success
			SdkManager.onPaySuccess();
			break;
		default:
			result = "订购结果：" + Purchase.getReason(code);
			SdkManager.onPayFailure();
			break;
		}

		// This runs after either branch, so the dialog shown while paying closes on success and
		// failure alike.
		context.dismissProgressDialog();

		System.out.println(result);
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		String result = "初始化结果：" + Purchase.getReason(code);
		// The result text travels as msg.obj, for IAPHandler to handle under INIT_FINISH.
		Message msg = this.iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		msg.obj = result;
		msg.sendToTarget();
	}

	@Override
	public void onQueryFinish(int code, HashMap info) {
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";

		switch (code) {
		// Code 101 is the only case that reads info, appending each non-blank LeftDay, OrderId and
		// Paycode.
		case 101: // 证明购买过
			String leftDay = (String) info
					.get("LeftDay");
			if (leftDay != null && leftDay.trim().length() != 0) {
				result = result + ",剩余时间 ： " + leftDay;
			}

			String orderID = (String) info
					.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result = result + ",OrderID ： " + orderID;
			}

			String paycode = (String) info
					.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result = result + ",Paycode:" + paycode;
			}
			break;

		default:
			result = "查询结果：" + Purchase.getReason(code);
			break;
		}
		System.out.println(result);
		this.context.dismissProgressDialog();
	}

	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		this.context.dismissProgressDialog();
	}
}
