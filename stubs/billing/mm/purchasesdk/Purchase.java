/*
 * Stand-in for the carrier billing SDK (mm.purchasesdk), which no registry serves. It charges
 * nothing: an order answers unpaid unless a test has called setPaid(true).
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static final int INIT_OK = 100;
	private static final int ORDER_OK = 102;
	private static final int INIT_NO_APP_INFO = 200;
	private static final int ORDER_UNPAID = 201;

	private static Purchase instance;
	private static boolean paid;
	private static int orders;

	private String appId;
	private String appKey;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** Tests alone call this: whether orders are paid from now on. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		boolean hasAppInfo = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
		listener.onInitFinish(hasAppInfo ? INIT_OK : INIT_NO_APP_INFO);
	}

	public void order(Context context, String paycode, int count, boolean showDialog, OnPurchaseListener listener) {
		if (!paid) {
			listener.onBillingFinish(ORDER_UNPAID, null);
			return;
		}
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", paycode);
		info.put("OrderId", "ORDER" + (++orders));
		listener.onBillingFinish(ORDER_OK, info);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
			return "订购成功";
		case INIT_NO_APP_INFO:
			return "缺少APPID或APPKEY";
		case ORDER_UNPAID:
			return "未付费";
		default:
			return "未知代码" + code;
		}
	}
}
