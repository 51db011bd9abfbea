/*
 * Application subclass that copies the build constants into the shared base layer and starts the
 * app's modules. initNormalSdk fills the AppConfigInfo and PrivacyConstantsUtils statics and
 * stores privacy JSON in MMKV. initThirdSdk starts the English and user modules, Bugly crash
 * reporting and the voice helper. The overrides report a fixed day/night mode, the debug flag, the
 * channel and the host to the base class.
 */
package com.zaltabex.moduledev;

import androidx.appcompat.app.AppCompatDelegate;

import com.renmeno.voice.util.VoiceUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.module_english.util.ModuleEnglishInitUtil;
import com.zaltabex.module_user.utils.UserModuleInitUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends BaseApplication {
    @Override
    public void initThirdSdk() {
        super.initThirdSdk();
        // The base class setup runs before the modules. The Bugly call below reads
        // AppConfigInfo.BUGLY_APPID, which this class sets only in initAppInfo, so it carries the
        // BuildConfig value only if initNormalSdk has already run.
        ModuleEnglishInitUtil.init(this);
        UserModuleInitUtils.init(this);
        // Bugly异常捕获初始化
        CrashReport.initCrashReport(getApplicationContext(), AppConfigInfo.BUGLY_APPID, false);
        //语音工具初始化
        VoiceUtil.init(this);
    }

    @Override
    public void initNormalSdk() {
        super.initNormalSdk();
        initAppInfo();
        initPrivacy();
    }
    @Override
    public int getDayNightMode() {
        // Always light mode, whatever the system setting.
        return AppCompatDelegate.MODE_NIGHT_NO;
    }

    @Override
    public boolean appIsDebug(){
        return com.zaltabex.moduledev.BuildConfig.DEBUG;
    }

    @Override
    public String getChannel(){
        return com.zaltabex.moduledev.BuildConfig.FLAVOR;
    }
    
    @Override
    public String getHttpHost(){
        return BuildConfig.HTTP_HOST;
    }
    
    @Override
    public void onPay(double money) {

    }

    @Override
    public void onOpen() {

    }

    @Override
    public void onRegister() {

    }

    private void initAppInfo() {
        AppConfigInfo.APPLICATION_ID = BuildConfig.APPLICATION_ID;
        AppConfigInfo.APP_COMPANY = BuildConfig.COMPANY_NAME;
        AppConfigInfo.APP_DEBUG = BuildConfig.DEBUG;
        AppConfigInfo.APP_NAME = BuildConfig.APP_NAME;
        AppConfigInfo.CHANNEL = BuildConfig.FLAVOR;
        AppConfigInfo.VERSION_CODE = BuildConfig.VERSION_CODE;
        AppConfigInfo.ALI_LOGIN_KEY = BuildConfig.ALI_LOGIN_KEY;
        AppConfigInfo.WECHAT_APP_ID = BuildConfig.WX_APP_ID;
        AppConfigInfo.WECHAT_APP_SECRET = BuildConfig.WX_APP_SECRET;
        AppConfigInfo.BASE_DEBUG_URL = "https://" + BuildConfig.HTTP_HOST + "/api/v1_test/";
        AppConfigInfo.BASE_RELEASE_URL = "https://" + BuildConfig.HTTP_HOST + "/api/v1/";
        AppConfigInfo.HTTP_HOST = BuildConfig.HTTP_HOST;
        // The purchase and subscription agreements are hidden, and the subscription agreement URL
        // is left empty.
        AppConfigInfo.isShowBuyAgreement = false;
        AppConfigInfo.isShowSubscribeAgreement = false;
        AppConfigInfo.SUBSCRIBE_AGREEMENT_URL = "";
        AppConfigInfo.PRIVACY_URL = BuildConfig.PRIVACY_URL;
        AppConfigInfo.BUGLY_APPID = BuildConfig.BUGLY_APPID;
    }

    private void initPrivacy() {
        PrivacyConstantsUtils.appName = BuildConfig.APP_NAME;
        PrivacyConstantsUtils.companyName = BuildConfig.COMPANY_NAME;
        PrivacyConstantsUtils.vipContent = com.zaltabex.moduledev.BuildConfig.VIP_CONTENT;
        PrivacyConstantsUtils.vipDesc = com.zaltabex.moduledev.BuildConfig.VIP_BUY_DESC;
        PrivacyConstantsUtils.applicationId = com.zaltabex.moduledev.BuildConfig.APPLICATION_ID;
        PrivacyConstantsUtils.channelId = com.zaltabex.moduledev.BuildConfig.MARKET_ID;
        JsonObject jsonObject = new JsonObject();
        // JsonParser throws on malformed text. With both constants set to "[]", the saved value is
        // {"permissionDescription":[],"policyList":[]}.
        jsonObject.add("permissionDescription",new JsonParser().parse(com.zaltabex.moduledev.BuildConfig.PERMISSION_DATA));
        jsonObject.add("policyList",new JsonParser().parse(com.zaltabex.moduledev.BuildConfig.SDK_DATA));
        MmkvUtils.save("WEB_PRIVACY_DATA",GsonUtils.toJson(jsonObject));
        // Sets the LOGIN_OUT flag to true every time this method runs.
        MmkvUtils.save("LOGIN_OUT", true);
    }
}
