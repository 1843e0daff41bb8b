/*
 * Fetches remote JSON configuration in a background IntentService, stores it in SharedPreferences,
 * and offers static getters and checks that read those values back. The checks decide whether
 * popup ads, charging-screen ads, relay popups and pushes may show. onHandleIntent first handles a
 * product config from the URL set by setControlVersionUrl. If that yields nothing, it falls back
 * to a URL that reqServiceCfgUrl gets from three fixed cfg hosts, and it then handles a common
 * config in the same way. parseResponse rewrites every product key, while tryParseCommonConfig
 * only overwrites keys that are present. Callers must set the static URLs before startService,
 * because an empty product URL ends the whole run.
 */
package com.lib.ch;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lib.a.i;
import com.midelor.a.a_2;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each start request is handled one at a time on the IntentService worker thread, so the network
 * calls in onHandleIntent and reqServiceCfgUrl never run on the main thread.
 */
public class ChargingVersionService extends IntentService{
	/**
	 * Also passed to super() in the constructor as the name of the worker thread.
	 */
	public static final String TAG = ChargingVersionService.class.getName();
	/**
	 * reqServiceCfgUrl tries this host first, then URL2, then URL3, and stops at the first host
	 * whose reply gives both a common and a product URL.
	 */
	private static final String SERVICE_CFG_URL1 = "http://cfg.example/cfg/get_new_cfg.php";// url cfg主机
	private static final String SERVICE_CFG_URL2 = "http://203.0.113.10/cfg/get_new_cfg.php";// url  cfg主机
	private static final String SERVICE_CFG_URL3 = "http://203.0.113.11/cfg/get_new_cfg.php";// url  cfg 主机
	/**
	 * A static field that is never persisted, so it must be set again through setControlCommonUrl
	 * in each process before the common config can be fetched.
	 */
	private static String SERVICE_CONTROL_URL = "";// 响应URL
	private static String CHARGING_CONTROL_URL = "";// 响应URL
	/**
	 * Sent as the "series" parameter of each cfg host request, with CFG_PRODUCT as "product"; both
	 * stay empty until setCommonProduct is called.
	 */
	private static  String CFG_COMMON = "";
	private static  String CFG_PRODUCT = "";
	/**
	 * Config version from the product JSON; when it differs from the stored one, parseResponse
	 * clears the last push show time.
	 */
	private static final String CONF_VERSION = "conf_version";//保存配置版本号
	/**
	 * Sets an explicit package on the intent and swallows any exception from startService, such as
	 * the platform refusing a background start, so callers never see a failure.
	 */
	public static void startService(Context context) {
		Intent intent = new Intent(context,
				ChargingVersionService.class);
		try {
			intent.setPackage(context.getPackageName());
			context.startService(intent);
		} catch (Exception e) {

		}
	}
	/**
	 * PREF_CACHE_TIME written here is what isLoadVersionData compares against its 12-hour window;
	 * onHandleIntent calls this only after a non-empty product response.
	 */
	public void saveChargingTime( Context mContext) {
		//保存配置拉取时间，用于判断是否需要刷新
		mContext.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).edit().putLong(PREF_CACHE_TIME, System.currentTimeMillis())
				.commit();
	}
	/**
	 * Name of the preference file that holds most values; the PREF_* key strings are also the
	 * field names read from the server JSON, so renaming a constant changes the wire format.
	 */
	public static final String PREF_SHARED_NAME = "charging_version_name";

	/**
	 * Read with a fixed default address whenever neither the JSON nor the file provides one.
	 */
	public static final String PREF_SERVER_IP = "da_server";// 保存默认的IP地址
	public static final String PREF_LATEST_VERSION = "latest_version";// 保存安装的最新版本
	public static final String KEY_PRIMARY_VERSION = "key_primary_version";// 根据此值保存当前版本

	public static final String KEY_DEFAULT_PRIMARY_VERSION = "key_default_primary_version";// 根据此值保存默认版本

	/**
	 * Stored in the default SharedPreferences, not in PREF_SHARED_NAME; only getDefaultVersion
	 * writes it.
	 */
	public static final String KEY_CURRENT_VERSION_INSTALL_TIME = "key_current_version_install_time";// 保存桌面安装时间
	public static final String CHARGING_SCREEN_SHOW_FLAG = "charging_screen_show_flag";// 保存是否显示充电屏
	private static final String PREF_CH_BAT_PID = "ch_bat_pid";// 电池屏mobile pid
	public static final String PREF_PKG_NAME = "pkg_name";// 保存的包名
	private static final String PREF_FP_REQ_AT_LAUNCHER_RESTART_F = "fp_req_at_launcher_restart_f";
	public static final String PREF_NEW_AD_STATISTIC_F = "new_ad_statistic_f";//是否发送广告统计
	/**
	 * Milliseconds since the epoch; -1 is used as the default when no fetch has been recorded.
	 */
	public static final String PREF_CACHE_TIME = "cache_time"; // 保存当前时间，判断是否要刷新
	private static final String PREF_RANDOM_NUM = "random_num";
	public static final String PREF_CH_STYLE = "ch_style"; // 充电屏样式
	/**
	 * Compared with the launch counter in shouldShowAd: ads are allowed once launches minus this
	 * value is zero or more.
	 */
	public static final String PREF_AD_AFT_RESTART_TIMES_0100 = "ad_aft_restart_times_0100";//进入桌面几次后，才开始请求广告
	private static final String PREF_RECENT_INTERVAL = "ad_recent_sidebar_ref_interval_time";//下拉widget 广告位多少分钟请求一次
	public static final String REF_OUR_OFFER_REQ_AFTER_SCREEN_UNLOCK_SEC = "our_offer_req_after_screen_unlock_sec";//解锁屏后隔多久请求广告
	public static final String PREF_AD_ALL_POPUP_INTERVAL_MIN = "ad_all_popup_interval_min";//弹窗的间隔时间
	public static final String PREF_AD_DAY_TIME_FRAME = "ad_day_time_frame";// 9-18点展示广告
	public static final String PREF_AD_REQ_MAX = "ad_req_max";// 每一天的最多请求次数
	public static final String PREF_AD_REQ_INTER_MIN = "req_inter_min";// kk广告有缓存获取时间间隔
	public static final String PREF_AD_REQ_ALL_INTERVAL_MIN = "ad_req_all_interval_min";
	public static final String PREF_AD_SHOW_MAX = "ad_show_max";// 每一天显示广告的次数
	public static final String PREF_AD_CLICK_MAX = "ad_click_max";// 每一天广告的最多点击次数
	public static final String PREF_AD_ALL_POPUP_NIGHT_INTERVAL_MIN = "ad_all_popup_nigh_interval_min";// 展示时间段之外的弹窗间隔
	public static final String PREF_AD_LESS_ONESEC_NOT_CLOSE_F = "ad_less_onesec_not_close_f";// 关了屏弹窗不自动消失
	public static final String PREF_SHOW_WHICH_AD_RECENT = "show_which_ad_recent";
	/**
	 * showJLPopup compares this value with -1 to switch relay popups off completely.
	 */
	public static final String PREF_JL_POPUP_INTERVAL_MIN = "jl_popup_interval_min";//-1 表示不显示接力弹窗
	private static final String PREF_SHOW_WHICH_AD_JL_LIST = "show_which_ad_jl_list";
	public static final String PREF_AD_ALL_FOCUS_CP_INTERVAL_MIN = "ad_all_get_focus_cp_interval_min";//距离上一次编辑弹窗展示的最短时间，默认5分钟
	/**
	 * Written by showJLPopup itself each time it returns true.
	 */
	private static final String LAST_SHOW_JL_POPUP = "last_show_jl_popup";//记录上次弹出接力弹窗的时间点
	/**
	 * Read by shouldshowChargingAd, shouldShowProPopupAd and shouldShowAdInterval; -1 means never
	 * shown.
	 */
	public static final String LAST_SHOW_CHARGING_AD_TIME = "last_show_charging_ad_time";//保存展示充电锁屏时间
	@Deprecated
	public static final String FB_DRAWER_DISPLAY_TIME = "pref_fb_drawer_display_time";//保存fb ad展示时间
	@Deprecated
	public static final String FB_DESKTOP_DISPLAY_TIME = "pref_fb_desktop_display_time";
	public static final String PREF_FB_POPUP_WHICH_ENABLE="fb_popup_which_enable";
	public static final String PREF_FB_PID_UNLOCK_ENTER_LAU_POP = "fb_pid_unlock_enter_lau_pop";
	private static final String PREF_AD_FB_RECENT_NATIVE_BANNER_INTERVAL_TIME = "ad_fb_recent_native_banner_interval_time";
	/**
	 * Shared by shouldshowChargingAd and shouldShowProPopupAd, so a recent popup delays both
	 * checks.
	 */
	public static final String PREF_AD_POPUP_SHOW_TIME = "pref_ad_popup_show_time";//保存弹窗广告展示时间
	public static final String PREF_AD_POPUP_CLICKAD_TIME = "pref_ad_popup_clickad_time";//保存弹窗广告点击时间
	private static final String PREF_AERSERV_SDK_F = "aerserv_sdk_f";//是否显示aerserv sdk广告
	private static final String AD_ALL_GET_FOCUS_CP_USEAPP_MIN = "ad_all_get_focus_cp_useapp_min";
	private static final String PREF_AD_OUR_STATIC_SEND_SERVER_F = "ad_our_static_send_server_f";//统计是否上报到自己后台
	/**
	 * Launch threshold used by shouldshowChargingAd, separate from PREF_AD_AFT_RESTART_TIMES_0100
	 * used by shouldShowAd.
	 */
	public static final String PREF_DA_AFT_LAUNCHER_RESTART_NUM = "da_aft_launcher_restart_num";//s7版本充电屏等进入桌面几次后开始请求广告
	private static final String PREF_AD_POPUP_SETTING_SHOW_IN_UPPER_PART_F = "ad_popup_setting_show_in_upper_part_f";
	private static final String PREF_AD_POPUP_CLICK_BLANK_NOT_CLOSE_AD_F = "ad_popup_click_blank_not_close_ad_f";
	private static final String PREF_AD_POPUP_ENTER_SHOW_CONTROL_BY_6_AND_CHARGE_F = "ad_popup_enter_show_control_by_6_and_charge_f";
	/**
	 * Launch counter kept in the default SharedPreferences and capped at 5000 by
	 * addLauncherCreate.
	 */
	private static final String KEY_ENTER_LAUNCHER_NUM = "launcher_oncreate";
	private static final String PREF_MOB_VISTA_SDK_F = "mobvista_sdk_f";
	private static final String PREF_OUR_STATISTICS_USE_FULL_OR_SAMPLE = "our_statistics_use_full_or_sample";
	private static final String PREF_AD_MIX = "ad_mix";
	private static final String PREF_G_APPID="g_appid";
	private static final String PREF_REQUEST_AD_AT_STARTUP_F = "request_ad_at_startup_f";
	/**
	 * -1 tells isSendAdStatistic to reread the flag; parseResponse sets it back to -1 so newly
	 * fetched values are picked up in this process.
	 */
	private static int S_CHECK_STATISTIC = -1;
	public static final String PREF_MOPUB_C_F = "mopub_max_impress_num";//mopub是否自动增加阈值,0代表关闭
	private static final String PREF_DRAWER_AD_NOT_SHOW_INTERVAL_NUM = "drawer_ad_not_show_interval_num";
	private static final String PREF_AD_SHOW_FOR_NEW_USER_MIN = "ad_show_for_new_user_min";
	private static final String PREF_USAGE_STATIC_SEND_DAYS_0_10 = "usage_static_send_days_0_10";//隔几天上报使用分布给服务端
	private static final String PREF_SCR_SEND_MINS_INTERVAL_0_7200 = "scr_send_mins_interval_0_7200";//隔几分钟上报截屏给服务端
	private static final String PREF_IAB_POP_INTERVAL_MIN = "iab_pop_interval_min";
	/**
	 * 0 means not yet looked up; shouldShowAd stores firstInstallTime here, or -1 when the package
	 * lookup failed.
	 */
	private static long LAUNCHER_INSTALL_TIME = 0;
	/**
	 * Cached answer of isSendAdStatistic; only valid while S_CHECK_STATISTIC is 0.
	 */
	private static boolean sendStatistic;
	
	private static final String TRANS_S_PKGN = "trans_s_pkgn";
	private static final String TRANS_T_LINK = "trans_t_link";
	private static final String TRANS_MSG = "trans_msg";

	/**
	 * Push fields live in this separate file, so clearing PREF_SHARED_NAME does not touch them.
	 */
	private static final String PUSH_PREF_NAME = "push_launcher_pref";
	private static final String PUSH_SOURCE_PKGNAME = "push_source_pkgname";//保存推送的包名
	private static final String PUSH_LAST_SHOW_TIME = "push_last_show_time";
	private static final String PUSH_VERSION_NAME = "push_version_name";
	private static final String PUSH_CAN_CLOSE_Y_N = "push_can_close_y_n";
	private static final String PUSH_TARGET_LINK = "push_target_link";
	private static final String PUSH_EVERYDAY_ONETIME = "push_everyday_onetime";
	private static final String PUSH_TITLE = "push_title";
	private static final String PUSH_MSG = "push_msg";
	private static final String PUSH_BUTTON = "push_button";
	
	
	/***
	 * 充电屏样式
	 */
	public static final int CH_STYLE_DEFAULT = 0;
	/**
	 * getChargingStyle returns this style when no value has been stored.
	 */
	public static final int CH_STYLE_BLUR = 1;
	public static final int CH_STYLE_BLINK = 2;
	
	/**
	 * Suffix appended to the package name to form the action that is broadcast after a product
	 * config response is handled.
	 */
	public static final String ACTION_CONTROL_VERSION = ".VERSION_CONTROL_ACTION";

	//cfg返回两个字段
	private String mCfgUrl = "";
	private String mCommonUrl = "";
	/**
	 * Values are kept only in static fields for this process and are sent as request parameters by
	 * reqServiceCfgUrl.
	 */
	public static void setCommonProduct(String _common,String _produce) {
		CFG_COMMON = _common;
		CFG_PRODUCT = _produce;
	}
		
	/**
	 * An empty value makes onHandleIntent return at once, skipping both the product and the common
	 * fetch.
	 */
	public static void setControlVersionUrl(String version) {
		CHARGING_CONTROL_URL = version;
	}
	/**
	 * An empty value skips the common fetch after the product stage.
	 */
	public static void setControlCommonUrl(String common) {
		SERVICE_CONTROL_URL = common;
	}
	
	public ChargingVersionService() {
		super(TAG);
		
	}

	/**
	 * Returns 0 when the package lookup throws or gives no info, so callers cannot tell a failure
	 * from a real version code of 0.
	 */
	public static int getVersionCode(Context context) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_ACTIVITIES);
			return pi != null ? pi.versionCode : 0;
		} catch (Throwable e) {
		}
		return 0;
	}
	/**
	 * Returns -1 until getDefaultVersion has run once and stored the first-run time.
	 */
	public static long getCurrentVersionInstallTime(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_CURRENT_VERSION_INSTALL_TIME, -1);
	}
	/**
	 * Stops counting at 5000: once 5000 is stored, further calls neither increment nor write,
	 * which keeps the int far from overflow.
	 */
	public static void addLauncherCreate(Context context){
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		int previous = pref.getInt(KEY_ENTER_LAUNCHER_NUM, 0);
		if(previous < 5000) {
			previous++;
			pref.edit().putInt(KEY_ENTER_LAUNCHER_NUM, previous).commit();
		}
	}
	public static int getLauncherCreate(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_ENTER_LAUNCHER_NUM, 0);
	}
	/**
	 * On the first call, -1 marks the value as missing, so the current version code and the
	 * current time are stored together; later calls return the stored code even after an upgrade.
	 * For example, if the code is 12 on first run, 12 keeps being returned at 13. A lookup failure
	 * stores 0, which is not -1, so no retry follows.
	 */
	public static int getDefaultVersion(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		int version = preferences.getInt(KEY_DEFAULT_PRIMARY_VERSION, -1);
		if (version == -1) {
			version = getVersionCode(context);
			preferences.edit().putInt(KEY_DEFAULT_PRIMARY_VERSION, version)
					.commit();
			preferences.edit().putLong(KEY_CURRENT_VERSION_INSTALL_TIME, System.currentTimeMillis())
			.commit();
		}
		return version;
	}

	/**
	 * True when more than 12 hours (43,200,000 ms) have passed since saveChargingTime; with no
	 * saved time the default -1 makes the difference huge, so a first run always loads.
	 */
	public static boolean isLoadVersionData(Context context) {
		long lastUpdateTime = context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getLong(PREF_CACHE_TIME, -1);
		return System.currentTimeMillis() - lastUpdateTime > (12 * 60 * 60 * 1000L);
	}

	/**
	 * Falls back to a fixed address when no server IP has been stored.
	 */
	public  static String getServiceIP(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getString(PREF_SERVER_IP,
				"203.0.113.10");
	}

	/**
	 * True only when the package name from the server config equals this app's package; the empty
	 * default never matches a real package name.
	 */
	public static boolean isMatchServicePkg(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE);
		String pkgName = pref.getString(PREF_PKG_NAME, "");
		if (TextUtils.equals(pkgName, context.getPackageName())) {
			return true;
		}
		return false;
	}
	
	  /**
     * 是否发送广告统计
     */
    public static boolean isSendAdStatistic(Context context) {
    	// Reads the flag from disk at most once per reset and then answers from sendStatistic; any
    	// value above 0 turns it on.
    	if(S_CHECK_STATISTIC < 0) {
    		S_CHECK_STATISTIC = 0;//限制检查广告统计开关的次数
    		sendStatistic = context.getSharedPreferences(PREF_SHARED_NAME,
    				Context.MODE_MULTI_PROCESS).getInt(PREF_NEW_AD_STATISTIC_F, 0) > 0;
    	}
    	return sendStatistic;
    }

	/**
	 * Unlike isSendAdStatistic, this reads the preference on every call.
	 */
	public static boolean isSendStatistic(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getInt(PREF_AD_OUR_STATIC_SEND_SERVER_F, 0) > 0;
	}

	/**
	 * Minutes; 5 when unset.
	 */
	public static int getCPInterval(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS);
		return pref.getInt(PREF_AD_ALL_FOCUS_CP_INTERVAL_MIN, 5);
	}
	/**
	 * Returns the stored space-separated list, or the built-in default list when the server sent
	 * none.
	 */
	public static String getRecentAdCtr(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getString(PREF_SHOW_WHICH_AD_RECENT, "fb our yeah bat");
	}
	/**
	 * Stored as a boolean by parseResponse, true only when the JSON value is exactly 1; defaults
	 * to true.
	 */
	public static boolean isReqAllAdOnStart(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getBoolean(PREF_REQUEST_AD_AT_STARTUP_F, true);
	}

	/**
	 * Returns a three-element array of title, message and button text, each an empty string when
	 * unset.
	 */
	public static String[] getPushInfo(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(PUSH_PREF_NAME,
				Context.MODE_PRIVATE);
		String[] info = new String[3];
		info[0] = preferences.getString(PUSH_TITLE, "");
		info[1] = preferences.getString(PUSH_MSG, "");
		info[2] = preferences.getString(PUSH_BUTTON, "");
		return info;
	}
	/**
	 * These three getters return values stored by parseResponse; getTransTPkgn returns the
	 * TRANS_T_LINK value.
	 */
	public static String getTransSPkgn(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getString(TRANS_S_PKGN, "");
	}
	public static String getTransTPkgn(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getString(TRANS_T_LINK, "");
	}
	public static String getTransMsg(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getString(TRANS_MSG, "");
	}
	/**
	 * Defaults to 1, so this is true until the server sends 0 or less.
	 */
	public static boolean isPopupClickBlankNotClose(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS).
				getInt(PREF_AD_POPUP_CLICK_BLANK_NOT_CLOSE_AD_F, 1) > 0;
	}
	/**
	 * 安装新版本超过这么多分钟展示广告
     */
	public static boolean overNewInstallMins(Context context) {
		// Install age is compared with a configured number of minutes, default 1, which is 60,000
		// ms; a value of 2.5 gives 150,000 ms. Calling getDefaultVersion first makes sure an
		// install time exists, otherwise the -1 default would make the check always pass. The long
		// difference is promoted to float for the comparison.
		SharedPreferences pref = context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS);
		float showAdForNewUserMins  = pref.getFloat(PREF_AD_SHOW_FOR_NEW_USER_MIN, 1.f);
		// 首次调用时记录安装时间
		getDefaultVersion(context);
		long install = getCurrentVersionInstallTime(context);
		return (System.currentTimeMillis() - install) > (showAdForNewUserMins * 60 * 1000f);
	}
	/**
	 * Link stored in the push file by parseResponse; empty when the config has none.
	 */
	public static String getPushTarget(Context context) {
		return context.getSharedPreferences(PUSH_PREF_NAME, Context.MODE_PRIVATE).getString(PUSH_TARGET_LINK, "");
	}
	public static String getPushVersion(Context context) {
		return context.getSharedPreferences(PUSH_PREF_NAME, Context.MODE_PRIVATE).getString(PUSH_VERSION_NAME, "");
	}
	/**
	 * Stored by parseResponse as true only when the JSON sends "y"; defaults to true.
	 */
	public static boolean isPuchClickClose(Context context) {
		return context.getSharedPreferences(PUSH_PREF_NAME, Context.MODE_PRIVATE).getBoolean(PUSH_CAN_CLOSE_Y_N, true);
	}
	/**
	 * True only for the exact string "everyday"; the default "onetime" and any other value give
	 * false.
	 */
	public static boolean isPushEveryday(Context context) {
		return TextUtils.equals(context.getSharedPreferences(PUSH_PREF_NAME, Context.MODE_PRIVATE).getString(PUSH_EVERYDAY_ONETIME, "onetime"), "everyday");
	}
	/**
	 * -1 means no push has been shown since the last reset; parseResponse also writes -1 when the
	 * config version changes.
	 */
	public static long getLastPushShow(Context context) {
		return context.getSharedPreferences(PUSH_PREF_NAME, Context.MODE_PRIVATE).getLong(PUSH_LAST_SHOW_TIME, -1);
	}
	public static void setLastPushShow(Context context, long time) {
		context.getSharedPreferences(PUSH_PREF_NAME, Context.MODE_PRIVATE).edit().putLong(PUSH_LAST_SHOW_TIME, time).commit();
	}
	/**
	 * Minutes between requests for that slot; 1 when unset.
	 */
	public static int getRecentInterval(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getInt(PREF_RECENT_INTERVAL, 1);
	}
	/**
	 * parseResponse turns every '_' in this value into '~' before storing it, which restores '~'
	 * characters that onHandleIntent had changed to '_': a raw "x~y" becomes "x_y" and is stored
	 * as "x~y".
	 */
	public static String getAdMobAppid(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS).getString(PREF_G_APPID, "");
	}
	/**
	 * Float minutes, 3 when unset.
	 */
	public static float getAdGetFocusUseAppMin(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS);
		return pref.getFloat(AD_ALL_GET_FOCUS_CP_USEAPP_MIN, 3);
	}
	/**
	 * Defaults to 1, so true until the server sends 0 or less.
	 */
	public static boolean isPopupEnterChargingWhen6(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS).
				getInt(PREF_AD_POPUP_ENTER_SHOW_CONTROL_BY_6_AND_CHARGE_F, 1) > 0;//默认为1
	}
	/**
	 * Defaults to 0, so false until the server sends a positive value.
	 */
	public static boolean isPopupAdStay(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).
				getInt(PREF_AD_LESS_ONESEC_NOT_CLOSE_F, 0) > 0;
	}
	/**
	 * getFloat throws ClassCastException when the key holds a non-float value, so the catch
	 * returns the same default of 5 minutes.
	 */
	public static float getAllPopupAdInterval(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS);
		try {
			return pref.getFloat(PREF_AD_ALL_POPUP_INTERVAL_MIN, 5);
		} catch (Exception e) {
			return 5;
		}
	}
	/**
	 * Minutes; the default of 10000 is used when nothing is stored.
	 */
	public static int  getReqAllOfferInterval(Context context){
		SharedPreferences pref = context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE);
		return pref.getInt(PREF_AD_REQ_ALL_INTERVAL_MIN, 10000);
	}
	public static int getAdRandomNum(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getInt(PREF_RANDOM_NUM,
				8);
	}

	public static int getRecentShowFBNativeBanner(Context context){
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS).getInt(PREF_AD_FB_RECENT_NATIVE_BANNER_INTERVAL_TIME, 5);
	}
	public static String getPrefLatestVersion(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getString(PREF_LATEST_VERSION, "");
	}

	/**
	 * Minutes between sends; 0 when unset.
	 */
	public static int getSendScreenShotInterval(Context context){
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS).getInt(PREF_SCR_SEND_MINS_INTERVAL_0_7200, 0);
	}
	/**
	 * Days between sends; 0 when unset.
	 */
	public static int getUsageSendInterval(Context context){
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS).getInt(PREF_USAGE_STATIC_SEND_DAYS_0_10, 0);
	}
	/**每天广告展示上限*/
	public static int getAdShowMax(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getInt(PREF_AD_SHOW_MAX,
				80);
	}
	public static boolean isUseMobVistaSdk(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS).getInt(PREF_MOB_VISTA_SDK_F, 0) > 0;
	}
	/**每天广告点击上限*/
	public static int getAdClickMax(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getInt(PREF_AD_CLICK_MAX,
				20);
	}

	public static int getAdReqMax(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getInt(PREF_AD_REQ_MAX,
				200);
	}

	/**
	 * Returns a "start-end" hour range; shouldShowProPopupAd splits it on '-'.
	 */
	public static String getAdDayFrame(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS).getString(PREF_AD_DAY_TIME_FRAME,
				"9-18");
	}
	/**
	 * True only for a stored value above 0.
	 */
	public static boolean isShowAerServAd(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).
				getInt(PREF_AERSERV_SDK_F, 0) > 0;//默认为0
	}
	public static boolean isLoadFacebookReboot(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getInt(PREF_FP_REQ_AT_LAUNCHER_RESTART_F, 0)>0;
	}
	/**
	 * Minutes; 30 when unset.
	 */
	public static int getKKADReqInterval(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE);
		int time = pref.getInt(PREF_AD_REQ_INTER_MIN, 30);
		return time;
	}
	/**
	 * Count read from the common config only; 10 when unset.
	 */
	public static int getDrawerAdMobDisplayCountDown(Context context){
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getInt(PREF_DRAWER_AD_NOT_SHOW_INTERVAL_NUM, 10);
	}
	/**
	 * 充电屏
	 */
	public static String getChargingBatPid(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getString(PREF_CH_BAT_PID,"");
	}

	/**
	 * Returns "0" rather than empty when no value is stored.
	 */
	public static String getChargingPopFBPid(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_MULTI_PROCESS).getString(PREF_FB_PID_UNLOCK_ENTER_LAU_POP, "0");
	}
	
	/**
	 * Returns one of the CH_STYLE_* ints as stored; CH_STYLE_BLUR when unset.
	 */
	public static int getChargingStyle(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getInt(PREF_CH_STYLE,CH_STYLE_BLUR);
	}
	public static boolean getChargingShowCtrl(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getBoolean(CHARGING_SCREEN_SHOW_FLAG,true);
	}
	
	/**
	 * Written synchronously with commit so the next getChargingShowCtrl sees it at once.
	 */
	public static void setChargingShowCtrl(Context context,boolean isRun) {
		context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).edit().putBoolean(CHARGING_SCREEN_SHOW_FLAG,isRun).commit();
	}
	/***************充电屏广告展示**************************/
	public static void saveLastShowChargingTime(Context context) {
		// Passes the file name, LAST_SHOW_CHARGING_AD_TIME and the current time to a_2; the show
		// checks below read that key from PREF_SHARED_NAME.
		a_2.a(context).b(
				PREF_SHARED_NAME, LAST_SHOW_CHARGING_AD_TIME, System.currentTimeMillis());
	}
	/**
	 * False while install age is below overNewInstallMins or while the last popup ad is newer than
	 * the interval. Otherwise it is true only if the last charging ad is at least that old and the
	 * launch count has reached PREF_DA_AFT_LAUNCHER_RESTART_NUM. With the default 5 minutes
	 * (300,000 ms), a popup shown 2 minutes ago gives false.
	 */
	public static boolean shouldshowChargingAd(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE);
		boolean overNew = overNewInstallMins(context);
		long current = System.currentTimeMillis();
		float showPopupEveryMin = 5;
		// A stored non-float value throws ClassCastException here, and the interval then stays at
		// 5 minutes.
		try {
			showPopupEveryMin = pref.getFloat(PREF_AD_ALL_POPUP_INTERVAL_MIN, 5);
			} catch (Exception e) {
				e.printStackTrace();
			}
		if(current - pref.getLong(PREF_AD_POPUP_SHOW_TIME, -1) < (showPopupEveryMin * 60f * 1000f)) {
			 overNew = false;
		}
		// When overNew is false the ternary returns that false directly; otherwise both the time
		// gap and the launch count decide.
		return (!overNew ? overNew : current - pref.getLong(LAST_SHOW_CHARGING_AD_TIME, -1) >= (showPopupEveryMin
				* 60f * 1000f) && getLauncherCreate(context) - getS7ShowAdAfterRestartTimes(context) >= 0);
	}
	/***************专业页专用检测****************/
	public static boolean shouldShowProPopupAd(Context context) {
		// Checks install age first, then chooses a day or night interval from the configured hour
		// frame, and passes only if both the last charging ad and the last popup ad are older than
		// that interval.
		SharedPreferences pref = context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS);
		if (!overNewInstallMins(context)) {
			return false;
		}
		long current = System.currentTimeMillis();
		int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		String frame = pref.getString(PREF_AD_DAY_TIME_FRAME, "9-18");
		// "9-18" gives start 9 and end 18; if a part fails to parse, every bound not yet assigned
		// keeps its default, so "x-20" keeps 9 and 18, while "10" alone sets start 10 and keeps
		// end 18.
		String[] split = frame.split("-");
		int start = 9;
		int end = 18;
		try {
			start = Integer.valueOf(split[0]);
			end = Integer.valueOf(split[1]);
		} catch (Exception e) {
			
		}
		float showPopupEveryMin = 1;
		try {
			// The hour is shifted by one before the comparison. With the default frame, clock hour
			// 8 becomes 9, which is <= 9, so the night interval applies; hour 17 becomes 18, which
			// is >= 18, so it is night too. Only hours 9 through 16 use the day interval.
			hourOfDay += 1;
			if (hourOfDay<=start || hourOfDay>=end) {
				showPopupEveryMin = 0.2f;
				showPopupEveryMin = pref.getFloat(PREF_AD_ALL_POPUP_NIGHT_INTERVAL_MIN, 0.2f);
			}else {
				showPopupEveryMin = pref.getFloat(PREF_AD_ALL_POPUP_INTERVAL_MIN, 1f);
			}
		} catch (Exception e) {
			if (hourOfDay<=start || hourOfDay>=end) {
				showPopupEveryMin = 0.2f;
			}else {
				showPopupEveryMin = 1f;
			}
		}
		// Intervals are in minutes, so the night default of 0.2 needs 12,000 ms since the last
		// charging ad.
		if(current - pref.getLong(LAST_SHOW_CHARGING_AD_TIME, -1) < (showPopupEveryMin * 60f * 1000f)) {
			return false;
		}
		// Both timestamps default to -1, so if nothing has been shown yet both gaps are huge and
		// the check passes.
		if(current - pref.getLong(PREF_AD_POPUP_SHOW_TIME, -1) < (showPopupEveryMin * 60f * 1000f)) {
			return false;
		}
		return true;
	}
	/**
	 * Seconds; 0 when unset.
	 */
	public static int getScreenOnDelay(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_MULTI_PROCESS).getInt(REF_OUR_OFFER_REQ_AFTER_SCREEN_UNLOCK_SEC, 0);
	}
	private static int getShowAdAfterRestartTimes(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getInt(PREF_AD_AFT_RESTART_TIMES_0100, 0);
	}
	private static int getS7ShowAdAfterRestartTimes(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_PRIVATE).getInt(PREF_DA_AFT_LAUNCHER_RESTART_NUM, 0);
	}
	/**
	 * Same a_2 call as saveLastShowChargingTime, here with PREF_AD_POPUP_SHOW_TIME, which both
	 * popup checks read.
	 */
	public static void savePopupAdShow(Context context) {
		a_2.a(context).b(
				PREF_SHARED_NAME, PREF_AD_POPUP_SHOW_TIME, System.currentTimeMillis());
	}
	/**
	 * Uses MODE_MULTI_PROCESS and commit, so the click time is written synchronously.
	 */
	public static void savePopupAdClick(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS);
		pref.edit()
		.putLong(PREF_AD_POPUP_CLICKAD_TIME, System.currentTimeMillis()).commit();
	}
	
	/**
	 * showAdTime is the name of a preference key whose int value gives hours after first install.
	 * The install time is looked up once per process and cached. After the time check passes, the
	 * launch count must also reach PREF_AD_AFT_RESTART_TIMES_0100.
	 */
	public static boolean shouldShowAd(Context context, String showAdTime) {
		if (LAUNCHER_INSTALL_TIME == 0) {
			PackageInfo packageInfo= null;
			try {
				 packageInfo = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 0);
			} catch (Exception e) {
			}
			// -1 on lookup failure keeps later calls from retrying, and makes the hour check in
			// shouldShowAdLimitedTime pass because the elapsed time looks very large.
			LAUNCHER_INSTALL_TIME = packageInfo == null ? -1 : packageInfo.firstInstallTime;
		}
		if(!shouldShowAdLimitedTime(context, showAdTime,  LAUNCHER_INSTALL_TIME)) {
			return false;
		}
		return getLauncherCreate(context) - getShowAdAfterRestartTimes(context) >= 0;
	}
	
	/**
	 * Uses a fixed 5 minutes (300,000 ms) rather than any configured interval.
	 */
	public static boolean shouldShowAdInterval(Context context){
		return (System.currentTimeMillis() - context.getSharedPreferences(PREF_SHARED_NAME,
				Context.MODE_MULTI_PROCESS).getLong(LAST_SHOW_CHARGING_AD_TIME, -1)) > (1000L*60*5);
	}
	/******************显示时长的控制逻辑*************/
	/**
	 * 配置值为100时永不显示，
	 * 其他值为安装后这么多小时后才允许显示
	 */
	private static boolean shouldShowAdLimitedTime(Context context, String showPrefValue, long installTime) {
		// A value of 24 requires 86,400,000 ms since install; 0 passes as soon as any time has
		// elapsed; a missing key behaves as 1 hour. The hours are multiplied as a long, so large
		// values do not overflow int.
		SharedPreferences pref = context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE);
		int showAdHour = pref.getInt(showPrefValue, 1);//100代表永不显示，1代表一小时后显示，0代表第一次启动就显示
		if (showAdHour == 100) {
			return false;
		}
		return System.currentTimeMillis() - installTime > showAdHour * 60 * 60 * 1000L;
	}


	/**********************************接力弹窗显示***********************/
	public static boolean showJLPopup(Context context) {
		// Checking also consumes: a true result stores the current time, so a second call right
		// after returns false. With an interval of 30 the gap must exceed 1,800,000 ms; with 0,
		// any elapsed millisecond is enough.
		SharedPreferences pref = context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE);
		int interval = pref.getInt(PREF_JL_POPUP_INTERVAL_MIN, -1);
		if (interval == -1) {
			return false;
		}
		long lastPopup = pref.getLong(LAST_SHOW_JL_POPUP, -1);
		long now  = System.currentTimeMillis();
		if (now - lastPopup > interval * 60 * 1000L) {
			pref.edit().putLong(LAST_SHOW_JL_POPUP, now).commit();
			return true;
		}else {
			return false;
		}
	}
	public static String getShowWhichJL(Context context) {
		// Returns "0" when unset, while parseResponse stores an empty string when the JSON lacks
		// the key.
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getString(PREF_SHOW_WHICH_AD_JL_LIST, "0");
	}
	public static String getAdMixConfig(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getString(PREF_AD_MIX, "");
	}
	public static boolean shouldAutoMopub(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS).getInt(PREF_MOPUB_C_F, 0) > 0;
	}
	/**
	 * Float minutes; 30 when unset.
	 */
	public static float getIabShowPrimeInterval(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getFloat(PREF_IAB_POP_INTERVAL_MIN, 30);
	}
	/**
	 * Rewrites every product key from the JSON, and fields the JSON lacks are stored as their
	 * defaults, unlike tryParseCommonConfig. Push fields go to the push file first, then all other
	 * values are written in one commit. Only a top-level JSON parse failure throws JSONException,
	 * because every field is read with opt* fallbacks.
	 */
	private void parseResponse(String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		String serverIP = json.optString(PREF_SERVER_IP, "203.0.113.10");
		int ch_style = json.optInt(PREF_CH_STYLE, 1);
		String ch_bat_pid = json.optString(PREF_CH_BAT_PID);
		String pkgName = json.optString(PREF_PKG_NAME);
		// The value of the PREF_FP_REQ_AT_LAUNCHER_RESTART_F flag, stored back under the same key.
		int screenSize = json.optInt(PREF_FP_REQ_AT_LAUNCHER_RESTART_F, 0);
		SharedPreferences pref = getSharedPreferences(PREF_SHARED_NAME, MODE_PRIVATE);
		int random = json.optInt(PREF_RANDOM_NUM, 8);
		int recentInterval = json.optInt(PREF_RECENT_INTERVAL, 1);
		int kkDaDisplayAtScreen = json.optInt(PREF_AD_REQ_INTER_MIN, 30);
		SharedPreferences.Editor editor = pref.edit();
		String latestVersion = json.optString(PREF_LATEST_VERSION, "");
		int showAdAfterRestartTimes = json.optInt(PREF_AD_AFT_RESTART_TIMES_0100, 0);
		int reqAdIntervalInMin = json.optInt(PREF_AD_REQ_ALL_INTERVAL_MIN, 10000);
		String fbPidUnlockEnter = json.optString(PREF_FB_PID_UNLOCK_ENTER_LAU_POP, "0");
		int newAdStatisticF = json.optInt(PREF_NEW_AD_STATISTIC_F, 0);
		int ourOffer_req_after_unlock = json.optInt(REF_OUR_OFFER_REQ_AFTER_SCREEN_UNLOCK_SEC, 0);
		float minut;
		try {
			// optDouble returns the fallback of 1 when the field is missing or not numeric.
			minut = (float)json.optDouble(PREF_AD_ALL_POPUP_INTERVAL_MIN, 1);
		} catch (Exception e) {
			e.printStackTrace();
			minut = 1;
		}
		
		float minute_night;
		try {
			minute_night = (float)json.optDouble(PREF_AD_ALL_POPUP_NIGHT_INTERVAL_MIN, 0.2f);
		} catch (Exception e) {
			e.printStackTrace();
			minute_night = 0.2f;
		}
		String dayFrame = json.optString(PREF_AD_DAY_TIME_FRAME, "9-18");//广告显示时间段
		int reqMax = json.optInt(PREF_AD_REQ_MAX, 200);
		int showMax = json.optInt(PREF_AD_SHOW_MAX, 80);
		int clickMax = json.optInt(PREF_AD_CLICK_MAX, 20);
		int jlPopupMin = json.optInt(PREF_JL_POPUP_INTERVAL_MIN, -1);
		int lessOneSecNotClose = json.optInt(PREF_AD_LESS_ONESEC_NOT_CLOSE_F, 0);
		int focusCPIntervalMin = json.optInt(PREF_AD_ALL_FOCUS_CP_INTERVAL_MIN, 5);
		String popupEnable = json.optString(PREF_FB_POPUP_WHICH_ENABLE, "unlockenter_sidebar_setting_pro_drawermenu");
		int s7_first_live_ad_enter_times = json.optInt(PREF_DA_AFT_LAUNCHER_RESTART_NUM, 0);
		float showForNewUserMins;
		try {
			showForNewUserMins = (float)json.optDouble(PREF_AD_SHOW_FOR_NEW_USER_MIN, 1);
		} catch (Exception e) {
			showForNewUserMins = 1;
		}
		// True only for exactly 1: a missing field gives 1 and so true, while 2 gives false.
		boolean reqWhenStart = json.optInt(PREF_REQUEST_AD_AT_STARTUP_F, 1) == 1;//0不响应广告请求，1响应
		// Every '_' becomes '~'; since onHandleIntent had turned '~' and '/' into '_', both come
		// back as '~'.
		String adMobAppid = json.optString(PREF_G_APPID).replace("_", "~");
		// Set before the commit below, so the next isSendAdStatistic call in this process reads
		// the flag again.
		S_CHECK_STATISTIC = -1;
		int scr_send = json.optInt(PREF_SCR_SEND_MINS_INTERVAL_0_7200, 0);
		int usageDays = json.optInt(PREF_USAGE_STATIC_SEND_DAYS_0_10, 0);
		int mobvista = json.optInt(PREF_MOB_VISTA_SDK_F, 0);
		int showSettingsInUpper = json.optInt(PREF_AD_POPUP_SETTING_SHOW_IN_UPPER_PART_F, 1);
		int clickBlankOutNotClose = json.optInt(PREF_AD_POPUP_CLICK_BLANK_NOT_CLOSE_AD_F, 1);
		int enterShowControlBy6 = json.optInt(PREF_AD_POPUP_ENTER_SHOW_CONTROL_BY_6_AND_CHARGE_F, 1);
		int recentShowFBNativeBanner = json.optInt(PREF_AD_FB_RECENT_NATIVE_BANNER_INTERVAL_TIME, 5);
		float adGetFocusUseMin = (float)json.optDouble(AD_ALL_GET_FOCUS_CP_USEAPP_MIN, 3);
		int mopubC_f = json.optInt(PREF_MOPUB_C_F, 0);
		String trans_s_pkg = json.optString(TRANS_S_PKGN, "");
		String trans_t_link = json.optString(TRANS_T_LINK, "");
		String trans_msg = json.optString(TRANS_MSG,"");
		int aerservMaxCount = json.optInt(PREF_AERSERV_SDK_F, 0);
		int sendServer = json.optInt(PREF_AD_OUR_STATIC_SEND_SERVER_F, 0);
		 String show_which_ad_recent = json.optString(PREF_SHOW_WHICH_AD_RECENT, "fb our yeah bat");
		String  sampleOrFull = json.optString(PREF_OUR_STATISTICS_USE_FULL_OR_SAMPLE, "sample");//默认是sample
		String mix = json.optString(PREF_AD_MIX);
		String showWhichAdJL = json.optString(PREF_SHOW_WHICH_AD_JL_LIST,"");
		// 0 when the field is missing, which also matches the default used for the stored version
		// below.
		int confVersion = json.optInt(CONF_VERSION);
//--------------------------------------------桌面推送--------------------------------------------
		String push_sk_pkgname = json.optString(PUSH_SOURCE_PKGNAME, "");
		String before_pushSk = getPushSourcePkg(getApplicationContext());
		String push_to = json.optString(PUSH_TARGET_LINK, "");
		String push_title = json.optString(PUSH_TITLE, "");
		String push_msg = json.optString(PUSH_MSG, "");
		String push_btn = json.optString(PUSH_BUTTON, "");
		String onetime = json.optString(PUSH_EVERYDAY_ONETIME, "onetime");
		// True only for the exact string "y"; a missing field counts as "y".
		boolean canClose = TextUtils.equals("y", json.optString(PUSH_CAN_CLOSE_Y_N, "y"));
		float submit_min = 30;
		try{
			submit_min = (float)json.optDouble(PREF_IAB_POP_INTERVAL_MIN, 30);
		}catch(Exception e){
		}
		String push_version = json.optString(PUSH_VERSION_NAME, "");
		SharedPreferences pushSharedPreferences = getSharedPreferences(PUSH_PREF_NAME,
				MODE_PRIVATE);
		// Must be read before the editor below commits the new version. For example, stored 3 and
		// received 4 resets the last push time to -1, so the push is treated as never shown.
		int before_conf_ver = pref.getInt(CONF_VERSION, 0);
		if(before_conf_ver != confVersion){
			setLastPushShow(getApplicationContext(), -1);//如果配置版本有变更那么需要清除弹出时间
		}
		// The push file is rewritten as a whole, so fields missing from the JSON become empty
		// strings or defaults.
		pushSharedPreferences.edit()
		.putString(PUSH_SOURCE_PKGNAME, push_sk_pkgname)
		.putString(PUSH_TARGET_LINK, push_to)
		.putString(PUSH_VERSION_NAME, push_version)
		.putString(PUSH_TITLE, push_title)
		.putString(PUSH_MSG, push_msg)
		.putString(PUSH_BUTTON, push_btn)
		.putBoolean(PUSH_CAN_CLOSE_Y_N, canClose)//默认true
		.putString(PUSH_EVERYDAY_ONETIME, onetime)
		.commit();
		
		// One commit writes all product values together, so readers in MODE_MULTI_PROCESS see
		// either the old set or the new one.
		editor
		.putInt(CONF_VERSION, confVersion)
		.putString(PREF_SERVER_IP, serverIP)
		.putInt(PREF_CH_STYLE, ch_style)
		.putInt(PREF_FP_REQ_AT_LAUNCHER_RESTART_F, screenSize)
		.putString(PREF_CH_BAT_PID, ch_bat_pid)
		.putString(PREF_PKG_NAME, pkgName)
		.putInt(PREF_RANDOM_NUM,random)
		.putInt(PREF_RECENT_INTERVAL, recentInterval)
		.putInt(PREF_DA_AFT_LAUNCHER_RESTART_NUM, s7_first_live_ad_enter_times)
		.putInt(PREF_AD_AFT_RESTART_TIMES_0100, showAdAfterRestartTimes)
		.putString(PREF_LATEST_VERSION, latestVersion)
		.putInt(PREF_AD_REQ_ALL_INTERVAL_MIN, reqAdIntervalInMin)
		.putString(PREF_FB_PID_UNLOCK_ENTER_LAU_POP, fbPidUnlockEnter)
		.putInt(PREF_NEW_AD_STATISTIC_F, newAdStatisticF)
		.remove(PREF_AD_ALL_POPUP_INTERVAL_MIN)
		.putFloat(PREF_AD_ALL_POPUP_INTERVAL_MIN, minut)
		.putString(PREF_AD_DAY_TIME_FRAME, dayFrame)
		.putInt(PREF_AD_REQ_MAX, reqMax)
		.putInt(PREF_AD_REQ_INTER_MIN, kkDaDisplayAtScreen)
		.putInt(PREF_AD_SHOW_MAX, showMax)
		.putInt(PREF_AD_CLICK_MAX, clickMax)
		.putInt(PREF_AD_LESS_ONESEC_NOT_CLOSE_F, lessOneSecNotClose)
		.putFloat(PREF_AD_ALL_POPUP_NIGHT_INTERVAL_MIN, minute_night)
		.putInt(PREF_AD_ALL_FOCUS_CP_INTERVAL_MIN, focusCPIntervalMin)
		.putString(PREF_FB_POPUP_WHICH_ENABLE, popupEnable)
		.putInt(REF_OUR_OFFER_REQ_AFTER_SCREEN_UNLOCK_SEC, ourOffer_req_after_unlock)
		.putInt(PREF_SCR_SEND_MINS_INTERVAL_0_7200, scr_send)
		.putInt(PREF_USAGE_STATIC_SEND_DAYS_0_10, usageDays)
		.putString(PREF_G_APPID, adMobAppid)
		.putInt(PREF_MOB_VISTA_SDK_F, mobvista)
		.putInt(PREF_AD_POPUP_SETTING_SHOW_IN_UPPER_PART_F, showSettingsInUpper)
		.putInt(PREF_AD_POPUP_CLICK_BLANK_NOT_CLOSE_AD_F, clickBlankOutNotClose)
		.putInt(PREF_AD_POPUP_ENTER_SHOW_CONTROL_BY_6_AND_CHARGE_F, enterShowControlBy6)
		.putInt(PREF_AD_FB_RECENT_NATIVE_BANNER_INTERVAL_TIME, recentShowFBNativeBanner)
		.putFloat(AD_ALL_GET_FOCUS_CP_USEAPP_MIN, adGetFocusUseMin)
		.putInt(PREF_MOPUB_C_F, mopubC_f)
		.putString(TRANS_S_PKGN, trans_s_pkg)
		.putString(TRANS_T_LINK, trans_t_link)
		.putString(TRANS_MSG, trans_msg)
		.putInt(PREF_AERSERV_SDK_F, aerservMaxCount)
		.putString(PREF_SHOW_WHICH_AD_RECENT, show_which_ad_recent)
		.putString(PREF_AD_MIX, mix)
		.putInt(PREF_AD_OUR_STATIC_SEND_SERVER_F, sendServer)
		.putString(PREF_OUR_STATISTICS_USE_FULL_OR_SAMPLE, sampleOrFull)
		.putInt(PREF_JL_POPUP_INTERVAL_MIN, jlPopupMin)
		.putString(PREF_SHOW_WHICH_AD_JL_LIST, showWhichAdJL)
		.putFloat(PREF_AD_SHOW_FOR_NEW_USER_MIN, showForNewUserMins)
		.putBoolean(PREF_REQUEST_AD_AT_STARTUP_F, reqWhenStart)
		.putFloat(PREF_IAB_POP_INTERVAL_MIN, submit_min)
		.commit();
	}
	/**********************推送桌面功能************************/
	/**获取推送来源包名*/
	public static String getPushSourcePkg(Context context) {
		// Empty string when no push source has been stored.
		return context.getSharedPreferences(PUSH_PREF_NAME, Context.MODE_PRIVATE)
				.getString(PUSH_SOURCE_PKGNAME, "");
	}

	/**
	 * Runs the product stage, then the common stage. A non-JSON exception during product parsing
	 * is rethrown, which ends the run before the common stage, saveChargingTime and the broadcast.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle params = new Bundle();
		String result = "";
		// Returning here also skips the common config, not just the product fetch.
		if(TextUtils.isEmpty(CHARGING_CONTROL_URL)) {
			return;
		}
		try {
			// IOException is only printed; other exceptions are reported to MobclickAgent; in both
			// cases result stays empty and the fallback path runs.
			result = i.a(CHARGING_CONTROL_URL, params);
		} catch (IOException e) {
			e.printStackTrace();
		}catch(Exception e){
			MobclickAgent.reportError(getApplicationContext(), e);
		}
		if (!TextUtils.isEmpty(result)) {
			try {
				// '/' and '~' become '_' in the whole body before JSON parsing, so "a/b" is parsed
				// as "a_b"; parseResponse reverses '_' to '~' only for the app id.
				String replace = result.replace("/", "_");
				result = replace.replace("~", "_");
				parseResponse(result);
			} catch (JSONException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
				MobclickAgent.reportError(getApplicationContext(), e);
				throw e;
			}
			// Also reached after a caught JSONException, so a malformed non-empty body still
			// restarts the 12-hour window and sends the broadcast.
			saveChargingTime(getApplicationContext());
			Intent dataChange = new Intent(getPackageName()+ACTION_CONTROL_VERSION);
			sendBroadcast(dataChange);
		}else {
			// Fills both mCfgUrl and mCommonUrl, so a common URL found here is reused in the
			// common stage without another lookup.
			reqServiceCfgUrl();
			if (!TextUtils.isEmpty(mCfgUrl)) {
				try {
					result = i.a(mCfgUrl, params);
				} catch (IOException e) {
					e.printStackTrace();
				}catch(Exception e){
					MobclickAgent.reportError(getApplicationContext(), e);
				}
				if (!TextUtils.isEmpty(result)) {
					try {
						String replace = result.replace("/", "_");
						result = replace.replace("~", "_");
						parseResponse(result);
					} catch (JSONException e) {
						e.printStackTrace();
					}catch (Exception e) {
						e.printStackTrace();
						MobclickAgent.reportError(getApplicationContext(), e);
						throw e;
					}
					saveChargingTime(getApplicationContext());
					Intent dataChange = new Intent(getPackageName()+ACTION_CONTROL_VERSION);
					sendBroadcast(dataChange);
				}
			}
		}
		// An empty common URL ends the run after the product stage.
		if (TextUtils.isEmpty(SERVICE_CONTROL_URL)) {
			return;
		}
		result = "";
		try {
			result = i.a(SERVICE_CONTROL_URL, params);
		} catch (IOException e1) {
			e1.printStackTrace();
		}catch(Exception e){
			MobclickAgent.reportError(getApplicationContext(), e);
		}
		if (!TextUtils.isEmpty(result)) {
			try {
				// Only '/' is replaced here; '~' is kept, unlike the product stage.
				tryParseCommonConfig(result.replace("/","_"));
			} catch (JSONException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
				MobclickAgent.reportError(getApplicationContext(), e);
			}
			// A non-empty primary result ends the run; the cfg-host fallback is used only when
			// this result is empty.
			return;
		}
		// Looks up the hosts only if the product stage did not already fill mCommonUrl during this
		// service instance.
		if (TextUtils.isEmpty(mCommonUrl)) {
			reqServiceCfgUrl();
		}
		if (!TextUtils.isEmpty(mCommonUrl)) {
			result = "";
			try {
				result = i.a(mCommonUrl, params);
			} catch (IOException e1) {
				e1.printStackTrace();
			}catch(Exception e){
				MobclickAgent.reportError(getApplicationContext(), e);
			}
			if (!TextUtils.isEmpty(result)) {
				try {
					tryParseCommonConfig(result.replace("/","_"));
				} catch (JSONException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
					MobclickAgent.reportError(getApplicationContext(), e);
				}
			}
		}
	}
	/**
	 * Asks each cfg host in turn with the series and product parameters, and stops once a reply
	 * gives both URLs. A reply with only one URL still overwrites both fields, and the next host
	 * may overwrite them again. The catch blocks cover only IOException and JSONException, so any
	 * other exception propagates to onHandleIntent.
	 */
	public void reqServiceCfgUrl(){
		Bundle commonParams = new Bundle();
		commonParams.putString("series", CFG_COMMON);
		commonParams.putString("product", CFG_PRODUCT);
		String result = "";
		try {
			result = i.a(SERVICE_CFG_URL1, commonParams);
			JSONObject json = new JSONObject(result);
			mCommonUrl = json.optString("cloud_cfg_common");
			mCfgUrl = json.optString("cloud_cfg_product");
		} catch (IOException e1) {
			e1.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(mCommonUrl) && !TextUtils.isEmpty(mCfgUrl)) {
			return;
		}
		try {
			result = i.a(SERVICE_CFG_URL2, commonParams);
			JSONObject json = new JSONObject(result);
			mCommonUrl = json.optString("cloud_cfg_common");
			mCfgUrl = json.optString("cloud_cfg_product");
		} catch (IOException e1) {
			e1.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(mCommonUrl) && !TextUtils.isEmpty(mCfgUrl)) {
			return;
		}
		try {
			result = i.a(SERVICE_CFG_URL3, commonParams);
			JSONObject json = new JSONObject(result);
			mCommonUrl = json.optString("cloud_cfg_common");
			mCfgUrl = json.optString("cloud_cfg_product");
		} catch (IOException e1) {
			e1.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//常规的配置解析
	private void tryParseCommonConfig(String response) throws Exception {
		JSONObject json = new JSONObject(response);
		SharedPreferences pref = getSharedPreferences(PREF_SHARED_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		
		// json.has gates each key, so the opt* fallbacks below apply only when a key is present
		// but its value cannot be converted.
		if (json.has(PREF_SERVER_IP)) {
			String serverIP = json.optString(PREF_SERVER_IP, "203.0.113.10");
			editor.putString(PREF_SERVER_IP, serverIP);
		}
		if (json.has(PREF_CH_STYLE)) {
			int ch_style = json.optInt(PREF_CH_STYLE, 1);
			editor.putInt(PREF_CH_STYLE, ch_style);
		}
		if (json.has(PREF_CH_BAT_PID)) {
			String ch_bat_pid = json.optString(PREF_CH_BAT_PID);
			editor.putString(PREF_CH_BAT_PID, ch_bat_pid);
		}
		
		if (json.has(PREF_FP_REQ_AT_LAUNCHER_RESTART_F)) {
			int screenSize = json.optInt(PREF_FP_REQ_AT_LAUNCHER_RESTART_F, 0);
			editor.putInt(PREF_FP_REQ_AT_LAUNCHER_RESTART_F, screenSize);
		}
		// Present but non-numeric gives 30 minutes.
		if (json.has(PREF_AD_REQ_INTER_MIN)) {
			editor.putInt(PREF_AD_REQ_INTER_MIN, json.optInt(PREF_AD_REQ_INTER_MIN, 30));
		}
		if (json.has(PREF_RANDOM_NUM)) {
			int random = json.optInt(PREF_RANDOM_NUM, 8);
			editor.putInt(PREF_RANDOM_NUM, random);
		}

		if (json.has(PREF_RECENT_INTERVAL)) {
			int refInterval = json.optInt(PREF_RECENT_INTERVAL, 1);
			editor.putInt(PREF_RECENT_INTERVAL, refInterval);
		}
		if (json.has(PREF_SHOW_WHICH_AD_RECENT)) {
			String show_which_ad_recent = json.optString(PREF_SHOW_WHICH_AD_RECENT, "fb our yeah bat");
			editor.putString(PREF_SHOW_WHICH_AD_RECENT, show_which_ad_recent);
		}
		if (json.has(PREF_AD_AFT_RESTART_TIMES_0100)) {
			int showAdAfterRestartTimes = json.optInt(PREF_AD_AFT_RESTART_TIMES_0100, 0);
			editor.putInt(PREF_AD_AFT_RESTART_TIMES_0100, showAdAfterRestartTimes);
		}
		if (json.has(PREF_AD_REQ_ALL_INTERVAL_MIN)) {
			int reqAdIntervalInMin = json.optInt(PREF_AD_REQ_ALL_INTERVAL_MIN, 10000);
			editor.putInt(PREF_AD_REQ_ALL_INTERVAL_MIN, reqAdIntervalInMin);
		}
		if (json.has(PREF_DA_AFT_LAUNCHER_RESTART_NUM)) {
			int s7t = json.optInt(PREF_DA_AFT_LAUNCHER_RESTART_NUM, 0);
			editor.putInt(PREF_DA_AFT_LAUNCHER_RESTART_NUM, s7t);
		}
		if (json.has(PREF_NEW_AD_STATISTIC_F)) {
			int newAdStatisticF = json.optInt(PREF_NEW_AD_STATISTIC_F, 0);
			editor.putInt(PREF_NEW_AD_STATISTIC_F, newAdStatisticF);
		}
		if (json.has(REF_OUR_OFFER_REQ_AFTER_SCREEN_UNLOCK_SEC)) {
			int ourOffer_req_after_unlock = json.optInt(REF_OUR_OFFER_REQ_AFTER_SCREEN_UNLOCK_SEC, 0);
			editor.putInt(REF_OUR_OFFER_REQ_AFTER_SCREEN_UNLOCK_SEC, ourOffer_req_after_unlock);
		}
		// optDouble falls back to 1 when the value is not numeric; remove and putFloat sit in the
		// same editor, so the float is what ends up stored.
		if (json.has(PREF_AD_ALL_POPUP_INTERVAL_MIN)) {
			try {
				float minute = (float)json.optDouble(PREF_AD_ALL_POPUP_INTERVAL_MIN, 1);
				editor.remove(PREF_AD_ALL_POPUP_INTERVAL_MIN);
				editor.putFloat(PREF_AD_ALL_POPUP_INTERVAL_MIN, minute);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (json.has(PREF_AD_REQ_MAX)) {
			try {
				int reqMax = json.optInt(PREF_AD_REQ_MAX, 200);
				editor.remove(PREF_AD_REQ_MAX);
				editor.putInt(PREF_AD_REQ_MAX, reqMax);
			} catch (Exception e) {
			e.printStackTrace();
			}
		}
		
		if (json.has(PREF_AD_SHOW_MAX)) {
			try {
				// The fallback of 200 applies only when the key is present but not numeric, for
				// example "abc" stores 200.
				int showMax = json.optInt(PREF_AD_SHOW_MAX, 200);
				editor.remove(PREF_AD_SHOW_MAX);
				editor.putInt(PREF_AD_SHOW_MAX, showMax);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (json.has(PREF_AD_CLICK_MAX)) {
			try {
				int clickMax = json.optInt(PREF_AD_CLICK_MAX, 200);
				editor.remove(PREF_AD_CLICK_MAX);
				editor.putInt(PREF_AD_CLICK_MAX, clickMax);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// The string is stored as sent; shouldShowProPopupAd falls back to 9 and 18 for any part
		// it cannot parse.
		if (json.has(PREF_AD_DAY_TIME_FRAME)) {
			try {
				String dayFrame = json.optString(PREF_AD_DAY_TIME_FRAME, "9-18");
				editor.remove(PREF_AD_DAY_TIME_FRAME);
				editor.putString(PREF_AD_DAY_TIME_FRAME, dayFrame);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (json.has(PREF_AD_ALL_POPUP_NIGHT_INTERVAL_MIN)) {
			try {
				float minute_night = (float)json.optDouble(PREF_AD_ALL_POPUP_NIGHT_INTERVAL_MIN, 0.2f);
				editor.remove(PREF_AD_ALL_POPUP_NIGHT_INTERVAL_MIN);
				editor.putFloat(PREF_AD_ALL_POPUP_NIGHT_INTERVAL_MIN, minute_night);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (json.has(PREF_AD_LESS_ONESEC_NOT_CLOSE_F)) {
			try {
				int isClosNotClose = json.optInt(PREF_AD_LESS_ONESEC_NOT_CLOSE_F, 0);
				editor.remove(PREF_AD_LESS_ONESEC_NOT_CLOSE_F);
				editor.putInt(PREF_AD_LESS_ONESEC_NOT_CLOSE_F, isClosNotClose);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A value of -1 stored here switches relay popups off in showJLPopup.
		if (json.has(PREF_JL_POPUP_INTERVAL_MIN)) {
			try {
				int jlPopupMin = json.optInt(PREF_JL_POPUP_INTERVAL_MIN, -1);
				editor.remove(PREF_JL_POPUP_INTERVAL_MIN);
				editor.putInt(PREF_JL_POPUP_INTERVAL_MIN, jlPopupMin);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (json.has(PREF_SHOW_WHICH_AD_JL_LIST)) {
			String showWhichAdJL = json.optString(PREF_SHOW_WHICH_AD_JL_LIST,"");
			editor.putString(PREF_SHOW_WHICH_AD_JL_LIST, showWhichAdJL);
		}
		
		if (json.has(PREF_AD_ALL_FOCUS_CP_INTERVAL_MIN)) {
			int focusCPIntervalMin = json.optInt(PREF_AD_ALL_FOCUS_CP_INTERVAL_MIN, 5);
			editor.putInt(PREF_AD_ALL_FOCUS_CP_INTERVAL_MIN, focusCPIntervalMin);
		}
		if (json.has(PREF_FB_POPUP_WHICH_ENABLE)) {
			String popupEnable = json.optString(PREF_FB_POPUP_WHICH_ENABLE, "unlockenter_sidebar_setting_pro_drawermenu");
			editor.putString(PREF_FB_POPUP_WHICH_ENABLE, popupEnable);
		}
		if (json.has(PREF_SCR_SEND_MINS_INTERVAL_0_7200)) {
			int scrSendInterval = json.optInt(PREF_SCR_SEND_MINS_INTERVAL_0_7200, 0);
			editor.putInt(PREF_SCR_SEND_MINS_INTERVAL_0_7200, scrSendInterval);
		}
		if (json.has(PREF_USAGE_STATIC_SEND_DAYS_0_10)) {
			int usageSendInterval = json.optInt(PREF_USAGE_STATIC_SEND_DAYS_0_10, 0);//默认0天
			editor.putInt(PREF_USAGE_STATIC_SEND_DAYS_0_10, usageSendInterval);
		}
		if (json.has(PREF_MOB_VISTA_SDK_F)) {
			int mobvistaSdkEnable = json.optInt(PREF_MOB_VISTA_SDK_F, 0);
			editor.putInt(PREF_MOB_VISTA_SDK_F, mobvistaSdkEnable);
		}
		if (json.has(PREF_AD_POPUP_SETTING_SHOW_IN_UPPER_PART_F)) {
			
			int showSettingsInUpper = json.optInt(PREF_AD_POPUP_SETTING_SHOW_IN_UPPER_PART_F, 1);
			editor.putInt(PREF_AD_POPUP_SETTING_SHOW_IN_UPPER_PART_F, showSettingsInUpper);
		}
		if (json.has(PREF_AD_POPUP_CLICK_BLANK_NOT_CLOSE_AD_F)) {
			int clickNotClose = json.optInt(PREF_AD_POPUP_CLICK_BLANK_NOT_CLOSE_AD_F, 1);//默认1
			editor.putInt(PREF_AD_POPUP_CLICK_BLANK_NOT_CLOSE_AD_F, clickNotClose);
		}
		if (json.has(PREF_AD_POPUP_ENTER_SHOW_CONTROL_BY_6_AND_CHARGE_F)) {
			int clickInsert = json.optInt(PREF_AD_POPUP_ENTER_SHOW_CONTROL_BY_6_AND_CHARGE_F, 1);//默认1
			editor.putInt(PREF_AD_POPUP_ENTER_SHOW_CONTROL_BY_6_AND_CHARGE_F, clickInsert);
		}
		// Present but non-numeric gives 3 minutes.
		if (json.has(AD_ALL_GET_FOCUS_CP_USEAPP_MIN)) {
			float minut = 3;
			minut = (float)json.optDouble(AD_ALL_GET_FOCUS_CP_USEAPP_MIN, 3);
			editor.putFloat(AD_ALL_GET_FOCUS_CP_USEAPP_MIN, minut);
		}
		if (json.has(PREF_AD_FB_RECENT_NATIVE_BANNER_INTERVAL_TIME)) {
			int recentNativeBannerInterval = json.optInt(PREF_AD_FB_RECENT_NATIVE_BANNER_INTERVAL_TIME, 5);//默认5
			editor.putInt(PREF_AD_FB_RECENT_NATIVE_BANNER_INTERVAL_TIME, recentNativeBannerInterval);
		}
		if (json.has(PREF_MOPUB_C_F)) {
			int mopubC_f = json.optInt(PREF_MOPUB_C_F, 0);
			editor.putInt(PREF_MOPUB_C_F, mopubC_f);
		}
		if (json.has(PREF_AERSERV_SDK_F)) {
			int aerservF = json.optInt(PREF_AERSERV_SDK_F, 0);
			editor.putInt(PREF_AERSERV_SDK_F, aerservF);
		}
		if (json.has(PREF_AD_OUR_STATIC_SEND_SERVER_F)) {
			int sendServerEnable = json.optInt(PREF_AD_OUR_STATIC_SEND_SERVER_F, 0);
			editor.putInt(PREF_AD_OUR_STATIC_SEND_SERVER_F, sendServerEnable);
		}
		if (json.has(PREF_OUR_STATISTICS_USE_FULL_OR_SAMPLE)) {
			String sampleOrFull = json.optString(PREF_OUR_STATISTICS_USE_FULL_OR_SAMPLE, "sample");//默认是 采样
			editor.putString(PREF_OUR_STATISTICS_USE_FULL_OR_SAMPLE, sampleOrFull);
		}
		if (json.has(PREF_AD_MIX)) {
			String mix = json.optString(PREF_AD_MIX);
			editor.putString(PREF_AD_MIX, mix);
		}
		// Only this common parser writes this key; getDrawerAdMobDisplayCountDown returns 10 until
		// it does.
		if (json.has(PREF_DRAWER_AD_NOT_SHOW_INTERVAL_NUM)) {
			int interval = json.optInt(PREF_DRAWER_AD_NOT_SHOW_INTERVAL_NUM, 10);
			editor.putInt(PREF_DRAWER_AD_NOT_SHOW_INTERVAL_NUM, interval);
		}
		// Present but non-numeric gives 30 minutes.
		if (json.has(PREF_IAB_POP_INTERVAL_MIN)) {
			float min = 30;
			try{
				min = (float)json.optDouble(PREF_IAB_POP_INTERVAL_MIN, 30);
			}catch(Exception e){
			}
			editor.putFloat(PREF_IAB_POP_INTERVAL_MIN, min);
		}
		
		// commit is synchronous, so the merged values are on disk before onHandleIntent returns.
		editor.commit();
	}

	/**
	 * Defaults to 0 here, so this is false until a value above 0 is stored.
	 */
	public static boolean isPopupShowUpper(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS).getInt(PREF_AD_POPUP_SETTING_SHOW_IN_UPPER_PART_F, 0) > 0; 
	}
	/**
	 * Returns "sample" when unset, the same default that both parsers use.
	 */
	public static String getOurStatisticsFullOrSample(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_PRIVATE).getString(PREF_OUR_STATISTICS_USE_FULL_OR_SAMPLE, "sample");
	}
	/**
	 * Returns the stored underscore-joined list, or the built-in default when unset.
	 */
	public static String getPopupWhichEnable(Context context) {
		return context.getSharedPreferences(PREF_SHARED_NAME, Context.MODE_MULTI_PROCESS).getString(PREF_FB_POPUP_WHICH_ENABLE, "unlockenter_sidebar_setting_pro_drawermenu");
	}
}
