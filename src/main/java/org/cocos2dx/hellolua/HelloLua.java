/*
 * Main game activity: it hosts the Cocos2d-x GL view and gives the Lua side static entry points
 * for channel login and payment, voice rooms, a floating voice control box, a network probe and
 * update downloads. onCreate stores the instance in mActivity and builds dealCountTimeHandler on
 * the UI thread. Most static entry points only post a numeric code to that handler, which then
 * drives the voice SDK, window manager or dialogs there, and calls back into Lua are queued onto
 * the GL thread. Voice SDK results arrive as codes on dealReturnMsgHandler, which updates the
 * shared room and mic flags. The string flagSDK picks the single channel SDK that initSDK,
 * loginSDK and the destroy path talk to. Entry points that post to dealCountTimeHandler must run
 * after onCreate has created it.
 */
package org.cocos2dx.hellolua;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brasalor.tlqy.uc.R;
import com.brasalor.tlqy.yyh.wxapi.YingYongHuiSDK;
import com.umeng.analytics.MobclickAgent;
import com.fenberix.video.logic.VideoRespondListenerImpl;
import com.fenberix.video.model.UploadVoiceMessage;
import com.fenberix.video.sdk.FenberixVideoTroops;
import com.fenberix.video.sdk.interfaces.logic.model.TextMessageNotify;
import com.fenberix.video.sdk.interfaces.logic.model.VoiceMessageNotify;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.cocos2dx.hellolua.anzhi.AnZhiSDK;
import org.cocos2dx.hellolua.baidu.BaiDuSDK;
import org.cocos2dx.hellolua.downJoy.DownJoySDK;
import org.cocos2dx.hellolua.huawei.HuaWeiSDK;
import org.cocos2dx.hellolua.lenovo.LenovoSDK;
import org.cocos2dx.hellolua.oppo.OppoSDK;
import org.cocos2dx.hellolua.qihoo.QiHooSDK;
import org.cocos2dx.hellolua.sikai.SiKaiSDK;
import org.cocos2dx.hellolua.uc.UCSDK;
import org.cocos2dx.hellolua.wandoujia.WanDouJiaSDK;
import org.cocos2dx.hellolua.xiaomi.XiaoMiSDK;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HelloLua extends Cocos2dxActivity implements View.OnTouchListener {

	/**
	 * API level compared against Build.VERSION.SDK_INT in onCreate, and the orientation value
	 * passed to setRequestedOrientation when that level is reached.
	 */
	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	//存放设备唯一标识
	public static String imei = null;
	/**
	 * Filled in onCreate from the telephony manager, like imei; it stays null until then.
	 */
	public static String IMSI = null;
	/**
	 * Shared by onCreate, the probe thread in call and checkInternetConnection; once false, only a
	 * later onCreate with an active network sets it true again.
	 */
	private static boolean networkAvailable = true;

	
	/**
	 * Created in onCreate on the UI thread. Static entry points post codes 10000 to 10013 here so
	 * that view, dialog and voice SDK work runs on that thread.
	 */
	public static Handler dealCountTimeHandler;
	protected static final String TAG = HelloLua.class.getSimpleName();
	
	/**
	 * Set in onCreate; the static bridges check it for null before using the instance.
	 */
	public static HelloLua mActivity = null;
	
	/**
	 * True after the voice SDK reports a room login (code 1), false after a logout (code 3); it
	 * blocks a second loginSoundRoom and gates closing the mic.
	 */
	private static boolean soundLoginFlag = false;
	/**
	 * Read once in onCreate by getPushJson; changeResPath uses the same stored value after it
	 * unzips.
	 */
	private static boolean isOrNotExistPushJson = false;
	/**
	 * Package info from onCreate; it stays null if the lookup fails, and then getGameVersionCode
	 * returns "null".
	 */
	private static PackageInfo info = null;
	/**
	 * One progress dialog shared by showProgressDialog and closeProgressDialogUI; it is created
	 * lazily and set back to null on close.
	 */
	private static ProgressDialog pd = null;
	private static JavaCallLua javaCallLua = new JavaCallLua();
	
	/**
	 * Channel selector matched by exact string in initSDK, loginSDK, destroyChannelSDK,
	 * onDestroySDK, downLoadApk and onConfigurationChanged; a value no branch names makes those
	 * calls do nothing.
	 */
	private static String flagSDK = "UC";
	/**
	 * These three start empty and are returned unchanged by sikaiAccout, getSessionID and
	 * dangLToken.
	 */
	public static String accountName = "";
	public static String sessionID = "";
	public static String token = "";
	
	/**
	 * Set in onCreate by getResPath; changeResPath unzips Res.zip into it.
	 */
	public static String OUTPUT_DIRECTORY;
	
	
	/**
	 * Set true by every downLoadApk call; nothing in this class sets it back to false.
	 */
	public static boolean downLoadApk = false;
	private static DownJoySDK dangL = new DownJoySDK();
	public static OppoSDK opposdk = new OppoSDK();
	
	/**
	 * Network probe run on its own thread by checkInternetConnection; it writes networkAvailable
	 * and returns it as "true" or "false".
	 */
	private static Callable<String> call = new Callable<String>() {
		
		@Override
		public String call() throws Exception {
			
                try{
                	// Each probe runs on a new Thread, so prepare is called only once on that
                	// thread.
                	Looper.prepare();
                    URL url = new URL("http://load.example/");
                    HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);
                    // 30000 ms is the 30 s connect limit; no read timeout is set here.
                    urlConnection.setConnectTimeout(30000);
                    urlConnection.connect();
                    // Only status 200 counts as online. Any other status or any exception sets the
                    // shared networkAvailable false.
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
                        // 网络正常
                    	networkAvailable = true;
                    }else{
                        // 网络异常
                    	networkAvailable = false;
                    }
                }catch(Exception e) {
                	e.printStackTrace();
                      networkAvailable = false; 
                }
        		return networkAvailable ? "true" : "false";
        		
		}
	};
	
	
	/**
	 * Obtained in onCreate, acquired in onResume and released in onPause or destroyYuYinUI.
	 */
	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;
	
	/**
	 * Voice SDK instance; it stays null until initData runs through code 10003 or 10004, so each
	 * handler branch that uses it checks for null first.
	 */
	private FenberixVideoTroops fenberixVideoTroops;
	// 这里为设置是否是网页上面创建的真实群组
	private Boolean isTest = false;
	// 为注册回调接口函数
	private VideoRespondListenerImpl videoRespondListenerImpl = new VideoRespondListenerImpl();
	
	/**
	 * Set by voice result code 15; overJavaCallSay and code 10003 read it to decide whether to
	 * initialise first.
	 */
	private boolean voiceInitComplete = false;
	
	/**
	 * Current voice room name; empty means none. Logout (code 3) clears it, and loginRoom can set
	 * it to null.
	 */
	private String teamNum = "";
	
	/**
	 * Both stay null until initWindowBox first runs; code 10006 and getSoundLocal check
	 * windowParams before touching the box.
	 */
	private WindowManager mWindowManager = null;
	private WindowManager.LayoutParams windowParams;
	/**
	 * Last box position sent from Lua; initWindowBox uses it when it first builds the box.
	 */
	private float mStartX = 0;
	private float mStartY = 0;
	
	private boolean soundSayFlag = false;
	private boolean isOrNotLogin = true;
	
	//布局
	private LinearLayout mFloatLayout;
	private Button roomBtn;
	private Button qianMaiBtn;
	
	/**
	 * Set in downLoadNewApk when an update download is queued.
	 */
	DownloadManager downManager;
	
	/**
	 * Holds the order between sendPay and the code 10009 branch that passes it to the payment
	 * call.
	 */
	private String siKaiOrder = null;
	/**
	 * One object per channel; only the one that flagSDK matches is used.
	 */
	private UCSDK ucsdk = new UCSDK();
	private SiKaiSDK SKsdk = new SiKaiSDK();
	private BaiDuSDK baidusdk = new BaiDuSDK();
	private XiaoMiSDK xiaomisdk = new XiaoMiSDK();
	private AnZhiSDK anzhisdk = new AnZhiSDK();
	private LenovoSDK lenovosdk = new LenovoSDK();
	private QiHooSDK qiHoosdk = new QiHooSDK();
	private WanDouJiaSDK wandoujiasdk = new WanDouJiaSDK();
	private YingYongHuiSDK yyhsdk = new YingYongHuiSDK();
	private HuaWeiSDK huaweisdk = new HuaWeiSDK();
	
	// 语音SDK回调结果处理
	public Handler dealReturnMsgHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Log.d(TAG, " 登录成功");
				// Only the first success shows the toast; later ones stay silent until a logout
				// (code 3) clears the flag.
				if(!soundLoginFlag){
					showToast(HelloLua.this, "进入成功");
				}
				soundLoginFlag = true;
				break;
			case 2:
				Log.d(TAG, "登录失败");
				showToast(HelloLua.this, "进入失败");
				break;
			case 3:
				Log.d(TAG, "退出成功");
				// Clearing the room lets the next loginRoom accept a new name.
				teamNum = "";
				soundLoginFlag = false;
				exitRoomOK();
				break;
			case 4:
				Log.d(TAG, "退出失败");
				showToast(HelloLua.this, "退出失败");
				exitRoomFailed();
				break;
			case 5:
				// obj "1" means the mic was opened and arg1 0 means it worked; any other obj is
				// treated as the mic being closed.
				if("1".equals(msg.obj)){
					if(msg.arg1 == 0){
						showToast(HelloLua.this, "开麦成功,请讲话");
						javaCallLua.goingSound();
						showGameSoundUI();
					}else{
						showToast(HelloLua.this, "开麦失败,麦可能被占!");
					}
				}else{
					showToast(HelloLua.this, "麦已经关闭!");
					hideGameSoundUI();
				}
				break;
			case 8:
				Log.d(TAG, "发送文本信息失败");
				break;
			case 9:
				// msg.obj must be a TextMessageNotify here; the cast throws otherwise. Codes 10,
				// 13 and 14 cast the same way.
				Log.d(TAG, "接收文本消息通知" + ((TextMessageNotify) msg.obj).toString());
				break;
			case 10:
				Log.d(TAG, "接收语音留言消息通知" + ((VoiceMessageNotify) msg.obj).toString());
				break;
			case 12:
				Log.d(TAG, "发送实时语音失败");
				break;
			case 13:
				showToast(HelloLua.this, "语音留言上传成功");
				Log.d(TAG, "语音留言上传成功" + ((UploadVoiceMessage) msg.obj).toString());
				break;
			case 14:
				Log.d(TAG, "语音留言上传失败" + ((UploadVoiceMessage) msg.obj).toString());
				break;
			case 15:
				Log.d(TAG, " 初始化完成");
				// Once set, overJavaCallSay posts a mic close (10001) rather than asking for init
				// again.
				voiceInitComplete = true;
				break;
			default:
				break;
			}
		}
	};
	
	
	static {
        // Runs once when the class loads, before any instance exists, so the native code is in
        // place before onCreate.
        System.loadLibrary("hellolua");

	}
	
	//SD卡地址
	public static String SDPATH = ""+ Environment.getExternalStorageDirectory();
	
	/**
	 * Download folder under SDPATH and the fixed file name for the downloaded update.
	 */
	private static String downPath = "/lzGame";
	private TelephonyManager telephonemanager;
	private PackageManager manager;
	private static String downApkName = "武侠XO.apk";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // Sensor landscape is requested only from Gingerbread on.
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD){
        	setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
		

        telephonemanager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Stored in static fields so that code without the activity can read the device
        // identifiers.
        imei = telephonemanager.getDeviceId();
        IMSI = telephonemanager.getSubscriberId();
        
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // 获得WakeLock实例
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		// Not reference counted: onResume acquires on every resume, and a single release in
		// onPause or destroyYuYinUI frees it.
		wakeLock.setReferenceCounted(false);
        
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network at start makes checkInternetConnection answer "false" without probing.
        if (networkInfo == null) {
        	networkAvailable = false;
        	
        } else {
        	networkAvailable = true;
        }
		
		// Must come before getResPath and getPushJson, since getPushJson reads mActivity.
		mActivity = this;
		// 处理语音、界面和支付相关的消息
		dealCountTimeHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// 10000 opens the mic; the SDK reports the result back as code 5.
				if(msg.what == 10000){
					if(fenberixVideoTroops != null){
						fenberixVideoTroops.mic("1", null);
					}
				}else if(msg.what == 10001){
					if(fenberixVideoTroops != null){
	
						if(soundLoginFlag){
							fenberixVideoTroops.mic("0", null);
						}else{
							showToast(HelloLua.this, "您当前没有房间,快进入房间和小伙伴们玩耍吧!");
						}
					}
				}else if(msg.what == 10002){
					if(fenberixVideoTroops != null){
						fenberixVideoTroops.logout();					
					}
				}else if(msg.what == 10003){
					if(!voiceInitComplete){
						initData();
					}
				}else if(msg.what == 10004){
						initData();
					initWindowBox(mActivity);
					
				}else if(msg.what == 10005){
					// Null-safe: a null teamNum, or no voice SDK yet, shows the failure toast.
					if(fenberixVideoTroops != null && !"".equals(teamNum) && teamNum != null && teamNum.trim().length() > 0){
						System.out.println("------------------"+teamNum);
						fenberixVideoTroops.login(teamNum);
					}else{
						showToast(HelloLua.this, "语音房间,进入失败!");
					}
					
				}else if(msg.what == 10006){
					if(windowParams != null){
						windowParams.width = 1;
						windowParams.height = 1;
						mWindowManager.updateViewLayout(mFloatLayout, windowParams);
						System.out.println("删除 语音UI");
					}
					
				}else if(msg.what == 10007){
						showProgressDialog();
						System.out.println("打开UI啦--------------");
					
				}else if(msg.what == 10008){
					System.out.println("关闭 UI啦--------------");
					closeProgressDialogUI();
				}else if(msg.what == 10009){
					// 10009 reads siKaiOrder, which sendPay stores before posting.
					System.out.println("斯凯支付--------------");
					SKsdk.startPay(siKaiOrder);
				}else if(msg.what == 10010){
					downLoadingNotice();
				}else if(msg.what == 10011){
					Cocos2dxGLSurfaceView.getInstance()
					.queueEvent(new Runnable() {
						@Override
						public void run() {
							javaCallLua.selectServer();
						}
					});
				}else if (msg.what == 10012){
					Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
						@Override
						public void run() {
							javaCallLua.exitLogin();
						}
					});
				}else if(msg.what == 10013){
					showToast(HelloLua.this, "请您去对应平台下载最新安装包!给您带来不便深感抱歉");
				}
				
			}
		};
		
		// A failed lookup only prints the error and leaves info null.
		manager = getPackageManager();
		try {
			info = this.manager.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		
		//检查是有对应的Res
		OUTPUT_DIRECTORY = getResPath();
		// The flag is read only here; a push file that appears later is not noticed until the next
		// onCreate.
		isOrNotExistPushJson = getPushJson();
		//启动推送服务
		if(isOrNotExistPushJson){
			Intent intent = new Intent(this, Push_service.class);
			startService(intent);
		}
		
		//初始化SDK
		initSDK();
		
		
	}
	
		//获取 文件系统路径
		private String getResPath(){
			// Strips the last six characters and appends the folder; a cache path
			// /data/data/pkg/cache becomes /data/data/pkg/files/iyunu. The folder is created if
			// missing.
			String str = this.getCacheDir().getPath();
			str = str.substring(0, str.length() - 6);
			str += "/files/iyunu";
			File file = new File(str);
			if(!file.exists()){
				file.mkdirs();
			}
			return str;
		}
	
	
		//检查是否存在 推送文件
		public static boolean getPushJson(){
			// Same path rule as getResPath plus the file name; it needs mActivity set, so it works
			// only after onCreate.
			String str = mActivity.getCacheDir().getPath();
			str = str.substring(0, str.length() - 6);
			str += "/files/iyunu/Notice.json";
			File file = new File(str);
			return file.exists();
		}

	
	//根据渠道选择对应的SDK
	private void initSDK(){
		// Exactly one branch runs for a known flag; an unknown flag initialises no channel SDK.
		if("UC".equals(flagSDK)){
			ucsdk.initUC(mActivity);
		}else if("baidu".equals(flagSDK)){
			baidusdk.baiDuInit(HelloLua.this, info.versionCode+"");
		}else if("sikai".equals(flagSDK)){
			SKsdk.siKaiPayInit(HelloLua.this, info.packageName, info.versionCode);
		}else if("downjoy".equals(flagSDK)){
			dangL.DLInit(HelloLua.this);
		}else if("xiaomi".equals(flagSDK)){
			xiaomisdk.xiaoMiInit(HelloLua.this);
		}else if("anzhi".equals(flagSDK)){
			anzhisdk.azInit(HelloLua.this);
		}else if("lenovo".equals(flagSDK)){
			lenovosdk.initLenovo(HelloLua.this);
		}else if("qihoo".equals(flagSDK)){
			qiHoosdk.qiHooInit(HelloLua.this);
		}else if("wandoujia".equals(flagSDK)){
			wandoujiasdk.wdjInitSDK(HelloLua.this);
		}else if("oppo".equals(flagSDK)){
			opposdk.oppoInit(HelloLua.this);
		}else if("yingyonghui".equals(flagSDK)){
			yyhsdk.yingYongHuiInit(HelloLua.this);
		}else if("huawei".equals(flagSDK)){
			huaweisdk.huaWeiInit(HelloLua.this);
		}
	}
	
	
	//登陆到其他的SDK
	public static void loginOtherSDK(){
		// Entry point for Lua; it does nothing before onCreate.
		if(mActivity != null){
			mActivity.loginSDK();
		}
	}
	
	//动态改变 Res
	public static void changeResPath(){
		// Unzips on a background thread so the caller is not blocked; errors are only printed.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					UnzipAssets.unZip(mActivity, "Res.zip", OUTPUT_DIRECTORY, true);
					if(isOrNotExistPushJson){
						Intent intent = new Intent(mActivity, Push_service.class);
						mActivity.startService(intent);
					}
				}catch(Exception e){
					e.printStackTrace();
				}	
			}
		}).start();
	}
	
	//登陆到对应的SDK
	public void loginSDK(){
		if("UC".equals(flagSDK)){
			ucsdk.loginUC();
		}else if("baidu".equals(flagSDK)){
			baidusdk.loginBaiDu();
		}else if("sikai".equals(flagSDK)){
			SKsdk.sikaiLoginGame();
		}else if("downjoy".equals(flagSDK)){
			dangL.DLLogin();
		}else if("xiaomi".equals(flagSDK)){
			xiaomisdk.xiaomiLogin();
		}else if("anzhi".equals(flagSDK)){
			anzhisdk.login();
		}else if("lenovo".equals(flagSDK)){
			lenovosdk.lenovoLogin();
		}else if("qihoo".equals(flagSDK)){
			qiHoosdk.loginSDK();
		}else if("wandoujia".equals(flagSDK)){
			wandoujiasdk.wdjLogin();
		}else if("oppo".equals(flagSDK)){
			opposdk.loginOppo();
		}else if("yingyonghui".equals(flagSDK)){
			yyhsdk.loginYYH();
		}else if("huawei".equals(flagSDK)){
			huaweisdk.login();
		}
	}
	
	/**
	 * Goes through the UI handler (10011), which then queues the Lua call on the GL thread.
	 */
	public static void enterGame(){
		Message msg = new Message();
		msg.what =10011;
		dealCountTimeHandler.sendMessage(msg);
		
	}
	
	/**
	 * Queues the Lua login call directly on the GL thread, with no UI thread step.
	 */
	public static void enterLZGame(){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				javaCallLua.iyunuLogin();
			}
		});
	}
	
	
	//退出 服务器
	public static void exitLZGame(){
		Message msg = new Message();
		msg.what =10012;
		dealCountTimeHandler.sendMessage(msg);
	}
	
	
	public static void enterBuyYuanBao(){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				System.out.println("打开==sssss======");
				javaCallLua.buyYuanBao();
			}
		});
	}
/**************************************  斯凯支付设置 登陆方面    *******************************************/
	//获取斯凯用户名
	public static String sikaiAccout(){
		return accountName;
	}
	
	public static String getSessionID(){
		return sessionID;
	}
	
	/**************************************  当乐支付       *******************************************/
	public static String dangLToken(){
		return token;
	}
	
	/**
	 * Skipped when the channel object or the activity is missing.
	 */
	public static void DLPay(String Rmb, String shopInfo, String orderInfo){
		if(dangL != null && mActivity != null){
			dangL.DLPay(mActivity, Rmb, shopInfo, orderInfo);
		}
	}
	

	//获取游戏的版本号
	public static String getGameVersionCode(){
		// Returns the version code as a string, for example 12 becomes "12".
		if(info != null){
			return info.versionCode+"";
		}
		return "null";
	}
	

	public static void siKaiPay(String orderInfo){
		if(mActivity != null){
			mActivity.sendPay(orderInfo);
		}
	}
	
	/**
	 * The order is stored before the message is posted, so the handler always reads the order for
	 * this call.
	 */
	private void sendPay(String orderInfo){
		Message msg = new Message();
		msg.what = 10009;
		this.siKaiOrder = orderInfo;
		dealCountTimeHandler.sendMessage(msg);
	}
	//获取游戏名称
	public static String getGameName(){
		return "武侠XO";
	}
	
	public static void soundUI(){
		if(mActivity != null){
			mActivity.showSoundUI();
		}
	}
	
	/**
	 * Posts 10004, which sets up the voice SDK and the floating box on the UI thread.
	 */
	private void showSoundUI(){
		Message msg = new Message();
		msg.what = 10004;
		dealCountTimeHandler.sendMessage(msg);
	}
	
	/**
	 * Static so that the voice result handler and Lua can both trigger it; the Lua call runs on
	 * the GL thread.
	 */
	public static void showGameSoundUI(){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				javaCallLua.showGameSoundUI();
			}
		});
		
	}
	
	public static void hideGameSoundUI(){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				javaCallLua.overSound();
			}
		});
	}
	
	//删除 语音UI
	public static void deleteSoundUI(){
		if(mActivity != null){
			mActivity.delSoundUI();
		}
	}
	
	/**
	 * Posts 10006, which hides the box by shrinking it rather than removing it.
	 */
	private void delSoundUI(){
		Message msg = new Message();
		msg.what = 10006;
		dealCountTimeHandler.sendMessage(msg);
	}
    /************************************************************************
     * 语音设置
     ************************************************************************/
    public static void getSayChatInit(){
    	if(mActivity != null){
    		mActivity.initMicrophone();
    	}
    }
    
    
    public static void loginSoundRoom(String roomName){
    	// Ignored while already in a room, so a second room needs a logout first.
    	if(mActivity != null && !soundLoginFlag){
    		mActivity.loginRoom(roomName);
    	}
    }
    
    public static void pauseSound(String flag){
		if(mActivity != null){
			mActivity.pauseYYSound(flag);
		}
    }
    
    public void pauseYYSound(String flag){
    	System.out.println("flag = "+flag);
    	if(fenberixVideoTroops == null){
    		return;
    	}
    	// Only the exact string "true" pauses playback; any other value, null included, resumes
    	// it.
    	if("true".equals(flag)){
    		fenberixVideoTroops.setPausePlayAudio(true);
    	}else{
    		fenberixVideoTroops.setPausePlayAudio(false);
    	}
    }
    
	// 开始录制
	public static void startCallSay() {
		if(mActivity != null){
			mActivity.catch_microphone();
		}
	}

	// 停止录制
	public static void overCallSay() {
		if(mActivity != null){
			mActivity.overJavaCallSay();
		}
	}

	// 退出语音
	public static void onDestorySay(){
		if(mActivity != null){
			mActivity.closeChat();				
		}
	}
	
	
	
	// 初始化数据
	private void initMicrophone(){
		// Posts 10003; the handler skips it if init has already completed.
		Message msg = new Message();
		msg.what = 10003;
		dealCountTimeHandler.sendMessage(msg);
		
	}
	
	// 开启麦克风
	private void catch_microphone() {
		Message msg = new Message();
		msg.what = 10000;
		dealCountTimeHandler.sendMessage(msg);
	}

	/**
	 * Posts a logout only when the voice SDK exists; the result returns as code 3 or 4.
	 */
	private void closeChat(){
		// 注销当前用户，断开聊天连接
		if(fenberixVideoTroops != null){
			Message msg = new Message();
			msg.what = 10002;
			dealCountTimeHandler.sendMessage(msg);
		}
	}
	
	
	// 关闭麦克风
	public void overJavaCallSay() {
		// Before init completes, a close request starts init instead, so the first call only
		// initialises.
		if(voiceInitComplete){
			
			Message msg = new Message();
			msg.what = 10001;
			dealCountTimeHandler.sendMessage(msg);
		}else{
			// 初始化数据
			initMicrophone();
		}
	}
	
	public void loginRoom(String roomName){
		System.out.println("roomName = "+roomName);
		// A non-null roomName always replaces teamNum; a null one leaves a saved name as it is, or
		// turns an empty name into null.
		if("".equals(teamNum) || roomName != null){
			teamNum = roomName;
		}
		// Example: teamNum "" and loginRoom("12") set teamNum to "12" and post 10005;
		// loginRoom(null) posts nothing.
		if(!"".equals(teamNum) && roomName != null){
			Message msg = new Message();
			msg.what = 10005;
			dealCountTimeHandler.sendMessage(msg);
		}
	}
	
	/**
	 * Builds the voice SDK with the app code, the listener that feeds its callbacks, the test flag
	 * and logging turned off.
	 */
	private void initData(){
		// 这里初始化燕语和视讯和语音(“实际AppCode”,"回调接口函数","是否是测试",“是否打印日志”)
		fenberixVideoTroops = FenberixVideoTroops.getInstance(this,
														"500005", 
														videoRespondListenerImpl, 
														isTest, 
														false);
	}
	
	// 退出语音成功
	public static void exitRoomOK(){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				javaCallLua.exitSoundOK();
			}
		});
	}

	// 退出语音失败
	public static void exitRoomFailed(){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				javaCallLua.exitSoundFailed();
			}
		});
	}
	
	// 提示信息
	public void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
	public static void getSoundLocal(String soundX, String soundY) {
		// Float.parseFloat throws on text that is not a number. The position is stored even before
		// the box exists, so initWindowBox uses it later.
		final HelloLua activity = mActivity;
		if(activity != null){
			activity.mStartX = Float.parseFloat(soundX);
			activity.mStartY = Float.parseFloat(soundY);
			// Lua calls from the GL thread; the box moves on the UI thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(activity.windowParams != null){
						// The cast truncates, so "12.7" puts the box at 12.
						activity.windowParams.x = (int) activity.mStartX;
						activity.windowParams.y = (int) activity.mStartY;
						activity.mWindowManager.updateViewLayout(activity.mFloatLayout, activity.windowParams);
					}
				}
			});
		}
	}


	
	
    /**
     * The first call builds and adds the box; later calls only restore its size.
     */
    private void initWindowBox(Context context){
    	if(mFloatLayout != null){
    		// Shown again after deleteSoundUI shrank it to 1x1.
    		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    		mWindowManager.updateViewLayout(mFloatLayout, windowParams);
    		return;
    	}
    	mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    	windowParams = new WindowManager.LayoutParams();
    	windowParams.format = PixelFormat.RGBA_8888;
    	// Not focusable, so key input keeps going to the game window underneath.
    	windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    	// Top-left gravity makes x and y offsets from the screen's top-left corner.
    	windowParams.gravity = Gravity.LEFT | Gravity.TOP;
    	windowParams.x = (int) mStartX;
    	windowParams.y = (int) mStartY;
    	windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    	windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    	mFloatLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.sound_box, null);
    	mFloatLayout.setOnTouchListener(this);
    	roomBtn = mFloatLayout.findViewById(R.id.room_btn);
    	roomBtn.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			// The room button leaves the voice room; the mic button opens the mic.
    			closeChat();
    		}
    	});
    	qianMaiBtn = mFloatLayout.findViewById(R.id.qianmai_btn);
    	qianMaiBtn.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			catch_microphone();
    		}
    	});
    	mWindowManager.addView(mFloatLayout, windowParams);
    }
    

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		event.getAction();
		return false;
	}
    /**
     * 获取屏幕宽度
     * @return 屏幕宽度
     */
    public int getScreenWidth(Context context){
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

	 /**
     * 获取屏幕高度
     * @return 屏幕高度
     */
    public int getScreenHeight(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

	// lua中调用检查是否存在网络
	 public static String checkInternetConnection(){
		 String s ;
	        // A false networkAvailable from onCreate or an earlier probe returns "false" without
	        // probing. Only onCreate, with an active network, sets it true again.
	        if(!networkAvailable){
	        	s = "false";
	        }else{
	        	// Posts 10007 to show the loading dialog, and 10008 below closes it after the
	        	// probe.
	        	disAndSeeProgreDialog("true");
	        	
				String probeResult = "";
				FutureTask<String> task = new FutureTask<String>(call);
				new Thread(task).start();
				try {
					// Blocks the caller until the probe returns: up to the 30 s connect timeout,
					// plus the request itself. Any exception leaves probeResult empty, so the result
					// is "false".
					probeResult = task.get();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				disAndSeeProgreDialog("false");
				s = "true".equals(probeResult)?"true":"false";
	        }
			return s;
	    }
	 
	 public static void disAndSeeProgreDialog(String flag){
			// Only the exact string "true" shows the dialog; any other value closes it.
			if("true".equals(flag)){
				Message msg = new Message();
				msg.what = 10007;
				dealCountTimeHandler.sendMessage(msg);
			}else{
				Message msg = new Message();
				msg.what = 10008;
				dealCountTimeHandler.sendMessage(msg);
			}
	 }

	 /**
	  * Reuses the existing dialog and sets it up only when it is not already showing, so repeated
	  * show requests open one dialog.
	  */
	 private void showProgressDialog(){
			if(pd == null){
				pd = new ProgressDialog(mActivity,R.style.CustomDialog);
			}
			
			if(!pd.isShowing()){
				Window  window  = pd.getWindow();  
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.alpha = 0.5f; // 透明度  
				lp.dimAmount = 0.9f; // 黑暗度  
				window.setAttributes(lp);  
				pd.setCancelable(false);
				pd.setMessage("加载中...");
				pd.show();
			}
			
	 }
	 
	 /**
	  * Setting pd to null makes the next show build a new dialog.
	  */
	 private void closeProgressDialogUI(){
			if(pd != null){
				pd.dismiss();
				pd = null;
			}
	 }
	 
	 
	 
	 @Override
		 protected void onResume() {
			super.onResume();
			 wakeLock.acquire();
			 MobclickAgent.onResume(this);
			 opposdk.setCurrContext();
			 opposdk.showOppoFuChuang();
			 baidusdk.onResume();
		}
	    
	    @Override
	    public void onPause() {
	    	super.onPause();	
	    	// Released while in the background; onResume acquires it again.
	    	wakeLock.release();
	    	MobclickAgent.onPause(this);
	    	opposdk.ondestroy();
	    	//百度
	    	baidusdk.onPause();
	    }
	    
	    
	    /**
	     * Only the listed flags have teardown work; the baidu branch and unlisted flags do
	     * nothing.
	     */
	    private void destroyChannelSDK(){
	        if ("UC".equals(flagSDK)) {
	        	ucsdk.destroySDK();
			} else if("downjoy".equals(flagSDK)){
				if(dangL != null && mActivity != null){
					dangL.DLLogOut(mActivity);
				}
			}else if("baidu".equals(flagSDK)){
			}else if("anzhi".equals(flagSDK)){
				anzhisdk.destroryANZHI();
			}else if("qihoo".equals(flagSDK)){
				qiHoosdk.exitQiHooUI();
			}else if("oppo".equals(flagSDK)){
				//oppo关闭浮窗
				opposdk.ondestroy();
			}else if("huawei".equals(flagSDK)){
				huaweisdk.ondestroy();
			}
	    	
	    }
	    
	    
	    public static void onDestroyCocos(){
	    	if(mActivity != null){
	    		mActivity.onDestroySDK();
	    	}
	    }
	    
	    /**
	     * The wake lock is released here for every flag except UC and qihoo, then the channel SDK
	     * is torn down.
	     */
	    private void onDestroySDK(){
			if(!"UC".equals(flagSDK) && !"qihoo".equals(flagSDK)){
					destroyYuYinUI();
			}
			destroyChannelSDK();
	    }
	    
	    
	    
	    

		/**
		 * Since the lock is not reference counted, one release frees it whatever the number of
		 * earlier acquires.
		 */
		public void destroyYuYinUI(){
			//释放手机电源
			wakeLock.release();
		}
		
		
		public static void destroyUI(){
			if(mActivity != null){
	    		mActivity.destroyYuYinUI();
	    	}
		}
		
		
		//输出log 到控制台
		public static void javaLog(String info){
			System.out.println("[LUA] = "+info);
		}
		
		  @Override
		    public void onConfigurationChanged(Configuration newConfig) {
		        super.onConfigurationChanged(newConfig);
		        
		        if ("UC".equals(flagSDK)) {
		        	ucsdk.showUCWindon();
				}
		        	
	    }
		  
		  /**
		   * Supplies a Lua-aware GL view for the activity to host.
		   */
		  public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
			  
			  return new LuaGLSurfaceView(this);
		  }
		  
		  
		  public static void downLoadApk(String downURL){
			  downLoadApk = true;
			// The UC and anzhi flags get a toast (10013) instead of a download. For other flags
			// the file name is the base URL followed by the flag and "_wxxo.apk", so a base B with
			// flag oppo gives B + "oppo_wxxo.apk".
			if(!"UC".equals(flagSDK) && !"anzhi".equals(flagSDK)){
				if(mActivity != null){
    				mActivity.downLoadNewApk(mActivity, downURL+flagSDK+"_wxxo.apk");
				}
			    Message msg = new Message();
			    msg.what = 10010;
			    dealCountTimeHandler.sendMessage(msg);
			  }else{
				  //UC
				    Message msg = new Message();
				    msg.what = 10013;
				    dealCountTimeHandler.sendMessage(msg);
			  }
			  
		  }
		  
		  
		  public void downLoadNewApk(Context con, String newApk){
			  // Clears the whole download folder, then recreates it before DownloadManager queues
			  // the file under the fixed name.
			  File dir = new File(SDPATH + downPath);
			  delOldApk(dir);
			  dir.mkdirs();
			  downManager = (DownloadManager) con.getSystemService(Context.DOWNLOAD_SERVICE);
			  DownloadManager.Request request = new DownloadManager.Request(Uri.parse(newApk));
			  request.setDestinationUri(Uri.fromFile(new File(dir, downApkName)));
			  downManager.enqueue(request);
		  }
		  
		  /**
		   * Deletes files and folders depth first so that each folder is empty before it is
		   * removed; a missing path is created as a single folder.
		   */
		  private void delOldApk(File file) {//删除  旧的 apk
			  if (file.exists()) {
			   if (file.isFile()) {
			    file.delete();
			   } else if (file.isDirectory()) {

			    File[] files = file.listFiles();
			    for (int i = 0; i < files.length; i++) {
			     delOldApk(files[i]);
			    	} 
			   }

			   file.delete();
			  } else {
			   file.mkdir();
			  }
			 }
		 
		  /**
		   * Posts a download notice that reopens this activity, then ends the process with
		   * System.exit.
		   */
		  private void downLoadingNotice(){
			  NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				int notificationIcon = R.drawable.iconuc;
				CharSequence notificationTitle = "武侠XO";
				long when = System.currentTimeMillis();
				Notification notification = new Notification(notificationIcon, notificationTitle, when);
				
	             notification.defaults =  Notification.DEFAULT_LIGHTS
	                                  |Notification.DEFAULT_SOUND; 
	            //灯光颜色
	            notification.ledARGB = 0xFF0000FF;
	            //灯光亮起时长
	            notification.ledOnMS = 5000;
				
				Intent notificationIntent = new Intent(getApplicationContext(),HelloLua.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0,notificationIntent, 0); 
				notification.setLatestEventInfo(getApplicationContext(), notificationTitle, "武侠XO正在下载最新版本...", contentIntent);
				
		        // The notice id is the time modulo 100000, at least 1; a time of 1234567 gives id
		        // 34567.
		        int count = (int)(when % 100000);
		        if(count < 1) count = 1;
		        if(notification != null){
		        	//发送通知，这样在任务栏里能看到你的通知了
		        	mNotificationManager.notify( count , notification);
		        }
		       System.exit(0);  //系统退出 
		  }
}
