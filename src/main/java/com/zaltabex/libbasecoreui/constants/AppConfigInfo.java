/*
 * Process-wide mutable settings held as public static fields, empty or off until assigned. baseUrl
 * picks between the two server addresses using APP_DEBUG.
 */
package com.zaltabex.libbasecoreui.constants;

/**
 * The app's own settings, filled from its BuildConfig at start (MyApplication.initAppInfo).
 */
public class AppConfigInfo {
    public static boolean APP_DEBUG = false;
    public static boolean isShowBuyAgreement = false;
    public static boolean isShowSubscribeAgreement = false;
    public static int VERSION_CODE = 1;
    public static String APPLICATION_ID = "";
    public static String APP_COMPANY = "";
    public static String APP_NAME = "";
    public static String CHANNEL = "";
    public static String ALI_LOGIN_KEY = "";
    public static String WECHAT_APP_ID = "";
    public static String WECHAT_APP_SECRET = "";
    /** The app's server, for a debug build and for a release build. */
    public static String BASE_DEBUG_URL = "";
    public static String BASE_RELEASE_URL = "";
    public static String HTTP_HOST = "";
    public static String SUBSCRIBE_AGREEMENT_URL = "";
    public static String PRIVACY_URL = "";
    public static String BUGLY_APPID = "";

    /** The server this build talks to. */
    public static String baseUrl() {
        // Read at call time, so the result follows APP_DEBUG's current value. Callers append paths
        // directly, as in baseUrl() + "feedback", so each stored address needs its trailing slash.
        return APP_DEBUG ? BASE_DEBUG_URL : BASE_RELEASE_URL;
    }
}
