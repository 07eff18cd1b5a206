/*
 * Bridges native game code to Android purchase, browser and exit flows. sdk_init must run first:
 * it stores the activity as context, creates the PayHandler, prepares the progress dialog and
 * initialises the purchase SDK with an IAPListener. sendSms, openUrl(int) and exitGame only post a
 * message, and PayHandler then runs the matching action. Billing results return through
 * onPaySuccess or onPayFailure to the native GetSmsResult, tagged with the stored chargeSMSId.
 */
package com.tellabex.aiwan.sdk;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.tellabex.fs007.YDJD.FirstSightActivity;
import com.tellabex.fs007.YDJD.R;

import java.lang.ref.WeakReference;

import mm.purchasesdk.Purchase;

public class SdkManager {
	public static Context context = null;
	
	// Handler
	public static final int MSG_TYPE_SEND_SMS = 0;
	public static final int MSG_TYPE_OPEN_URL = 1;
	public static final int MSG_TYPE_EXIT_GAME = 2;

	/**
	 * Index of the item being bought, set by sendSms and used both to pick its pay code and to tag
	 * the result; it is -1 until the first sendSms.
	 */
	public static int chargeSMSId = -1;
	public static int smsRet = -1;
	
	public static Handler handler = null;
	public static Purchase purchase;
	private static IAPListener mListener;
	
	/**
	 * Dispatches each message type to its action on the looper of the thread that created it,
	 * which is the thread calling sdk_init.
	 */
	public static class PayHandler extends Handler{
		WeakReference<FirstSightActivity> mActivity;
		
		PayHandler(FirstSightActivity activity){
			mActivity = new WeakReference<FirstSightActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_TYPE_SEND_SMS:
				checkFees();
				break;
			case MSG_TYPE_OPEN_URL:
				openUrl();
				break;
			case MSG_TYPE_EXIT_GAME:				
				exitGameDialog();
				break;
				default:
					break;
			}
		}
	}
	
	public static void sdk_init() {
		context = FirstSightActivity.activity;
		handler = new PayHandler((FirstSightActivity)context);
		
		FirstSightActivity.activity.mProgressDialog = new ProgressDialog(
				FirstSightActivity.activity);
		FirstSightActivity.activity.mProgressDialog.setIndeterminate(true);
		FirstSightActivity.activity.mProgressDialog
				.setMessage("请稍候...");
		
		IAPHandler iapHandler = new IAPHandler(FirstSightActivity.activity);
		mListener = new IAPListener(context, iapHandler);
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(SmsInfo.APPID, SmsInfo.APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
			// If init throws, the method returns before the progress dialog is shown.
			return;
		}
		FirstSightActivity.activity.showProgressDialog();
	}

	
	
	//0-指定用户不能收听背景音乐
	//1-指定用户能收听背景音乐
	public static int GetMusicEnabled(){
		//sdk给出接口
		return 1;
	}	

	
	public static void openUrl(){
		Intent aIntent = new Intent();
		aIntent.setAction(Intent.ACTION_VIEW);
		Uri content_uri_browsers = Uri.parse("http://mm.10086.cn/android/info/300008258012.html?from=www&stag=cT0lRTklQTMlOUUlRTclQkYlOTQlRTclOUElODQlRTUlQTUlQjYlRTclODglQjgmcD0xJnQ9JUU1JTg1JUE4JUU5JTgzJUE4JnNuPTEmYWN0aXZlPTE%3D");
		aIntent.setData(content_uri_browsers);
		FirstSightActivity.activity.startActivity(aIntent);

	}
	//退出游戏
	public  static void exitGameDialog()
	{
		// This needs sdk_init to have set context; the OK button notifies native code via
		// exitGameCallBack and then ends the process with System.exit(0).
		AlertDialog.Builder ab=new AlertDialog.Builder(context);
		 ab.setIcon(R.drawable.icon);
			  //这个是设置弹出框的图标 这里设置的是程序自定义的图标
			 ab.setTitle("退出"+context.getString(R.string.app_name)+"?");
			 ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int i) {
				exitGameCallBack();
				System.exit(0);
			  }
			    });
			  ab.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int i) {
			    
			   }
			  });
			  ab.create();
			  ab.setCancelable(false);
			  ab.show();	
			
	}
	
	/**
	 * Result 1 marks success and -1 marks failure, and both are reported for the current
	 * chargeSMSId.
	 */
	public static void onPaySuccess(){
		GetSmsResult(chargeSMSId, 1);
	}
	
	public static void onPayFailure(){
		GetSmsResult(chargeSMSId, -1);
	}
	
	//充值
	static void checlFeesDialog()
	{
				AlertDialog.Builder ab=new AlertDialog.Builder(context);
				 TextView tview = new TextView(context);
				 // chargeSMSId must be a valid index into SmsName and SmsDISC, so this dialog
				 // works only after sendSms has set it.
				 ab.setTitle(SmsInfo.SmsName[chargeSMSId]);
				 String str = SmsInfo.SmsDISC[chargeSMSId];
				 tview.setText(str.toCharArray(), 0, str.length());
				 ab.setView(tview);

				 
				 ab.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					 public void onClick(DialogInterface dialog, int i) {
						
					 	checkFees();
					 	
					  }
				}
				);
		 		ab.setNegativeButton("取消", new DialogInterface.OnClickListener() {
		 		public void onClick(DialogInterface dialog, int i) {
		    		
		    		//直接关闭短信验证框
		     		onPayFailure();
		    
		   		}
	  				});
		  ab.create();
		  ab.setCancelable(false);
		  ab.show();
	}
	
	public native static void GetSmsResult(int index ,int result);
	
	public native static void exitGameCallBack();
	//退出程序
	public static void exitGame(){
		Message msg = new Message();
		msg.what =MSG_TYPE_EXIT_GAME;
		handler.sendMessage(msg);
		
	}
		
	public  static void checkFees(){
		try {
			// Orders one unit of the pay code at chargeSMSId; if the SDK throws, the exception is
			// only printed and no result reaches native code.
			purchase.order(context, SmsInfo.mPaycode[chargeSMSId], 1,false, mListener);
		} catch (Exception e) {
		e.printStackTrace();
		}
	}

  //获取短信通知id,内部消息处理
  public static int sendSms(int id){
  	// This always returns 1; the purchase outcome arrives later through GetSmsResult.
  	int ret = 1;
  	Message msg = new Message();
		msg.what =MSG_TYPE_SEND_SMS;
		// The id is set before the message is sent, so checkFees, running later on the handler,
		// reads this id.
		chargeSMSId = id;
		  
		handler.sendMessage(msg);

	return ret;
    }

  	public static int url_open_type=0;
  	
  	public static void openUrl(int type){
  		Message msg = new Message();
  		// The type is only stored in url_open_type; openUrl() opens the same fixed page whatever
  		// its value.
  		url_open_type = type;
		msg.what =MSG_TYPE_OPEN_URL;
		  
		handler.sendMessage(msg);  		
  	}
  	

	
}
