package com.zaltabex.moduledev;

/**
 * BuildConfig.java
 * <p>
 * 作用：业务层使用的常量，如：应用名称，公司等
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.etyykyro.ngingu";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "yyb";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String COMPANY_NAME = "示例工作室";
    public static final String ALI_LOGIN_KEY = "";
    public static final String WX_APP_ID = "";
    public static final String WX_APP_SECRET = "";
    public static final String APP_NAME = "儿童英语口语";
    public static final String MARKET_ID = "5";
    public static final String HTTP_HOST = "app-host.example";
    public static final String PRIVACY_URL = "http://static.example/android-static/app-build/com.etyykyro.ngingu/com.etyykyro.ngingu-5.html?timeStamp=1780886877.9736483";
    public static final String BUGLY_APPID = "";


    public static final String VIP_CONTENT = "";
    public static final String VIP_BUY_DESC = "本产品VIP会员包括多种会员，使用时长取决于您的购买选择。【非永久会员】 可自行进行选择续费，续费后会员时间将叠加；购买【永久会员】后，这一切都无需再付费。";
    public static final String PERMISSION_DATA = "[]";
    public static final String SDK_DATA = "[]";
}
