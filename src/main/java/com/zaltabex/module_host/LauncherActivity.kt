/*
 * Startup screen that holds app launch behind a privacy consent dialog and then drives remote
 * switch keys, ad SDK setup and the splash ad. Control flows from onCreate to showDialog. Consent
 * leads to getSwitchKey, which starts the view model fetch and three step coroutines. initAdSdkV3
 * and initAdSdkV4 each build an AdConfig and hand it to AdSwitchManger. The V3 completion callback
 * calls loadAd, which either closes the screen or starts the splash load. goMain opens
 * MainActivity only when this activity is the task root.
 */
package com.zaltabex.module_host

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV3Helper
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig
import com.zaltabex.module_host.databinding.ActivityLauncherBinding
import com.zaltabex.module_host.utils.LauncherViewModel
import com.zaltabex.module_host.utils.UmOaidUtil
import com.sy.lib_base_ad.AdConfig
import com.sy.module_ad_switch_manager.AdShowHelper
import com.sy.module_ad_switch_manager.AdSwitchManger
import kotlinx.coroutines.launch

class LauncherActivity : AppCompatActivity() {

    /**
     * Nullable so onDestroy can drop the view tree reference.
     */
    var binding: ActivityLauncherBinding? = null

    private val viewModel by viewModels<LauncherViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        MyStatusBarUtils.setStatusBar(this, "#00FFFFFF")
        showDialog()
    }

    private fun showDialog() {
        // The flag is read with a default of false, so the dialog appears whenever it was never
        // stored. This class never writes it.
        if (!MmkvUtils.get("privacyDialogIsShow", false)) {
            PrivacyDialogBuilder.create(this@LauncherActivity)
                .setDialogStyle(PrivacyDialogConfig.DIALOG_STYLE_WHITE_1)
                .setCancelName("拒绝并退出")
                .setConfirmName("阅读并同意")
                .setDialogTitle("温馨提示")
                .setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                .setReplayAppName(AppConfigInfo.APP_NAME)
                .setCustomJump(false)
                .setPrivacyDialogListener(object : PrivacyDialogConfig.PrivacyDialogListener {
                    override fun clickAgreementText() {

                    }

                    override fun clickPrivacyText() {

                    }

                    override fun cancel() {
                        // Refusing closes the launcher before any third-party SDK or switch-key
                        // work starts.
                        finish()
                    }

                    // Order matters: consent is recorded first, then third-party SDKs are
                    // initialised, and only then are switch keys fetched.
                    override fun confirm() {
                        UmOaidUtil.setPrivacyAgreed(true)
                        BaseApplication.getApplication().initThirdSdk()
                        getSwitchKey()
                    }

                })
                .build().apply {
                    // Back presses and outside touches cannot dismiss the dialog, so the user has
                    // to pick one of the two buttons.
                    setCancelable(false)
                }.show()

        } else {
            // When consent was already given, this path skips initThirdSdk and goes straight to
            // the switch keys.
            UmOaidUtil.setPrivacyAgreed(true)
            getSwitchKey()
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    fun goMain() {
        // On a cold start the launcher is the root, so MainActivity is opened. When it sits on top
        // of an existing task, it only finishes and the activity below shows again.
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    fun loadAd() {
        AdShowHelper.checkTimeCanShowAd(
            false,
            SwitchKeyV4Helper.getAdSwitch(),
            "AdShowHelperKEY_V3_SPLASH_SHOWED",
            "启动开屏",
            AdShowHelper.getAdModeConfig()?.open_screen
        ) { canShowAd ->
            if (!canShowAd && !isTaskRoot) {
                //已经展示过开屏了直接关闭
                LogUtils.d("loadAd: 跳过开屏广告")
                finish()
            } else {
                LogUtils.d("loadAd: 调用开屏加载广告")
                // lifecycleScope cancels the load if the activity is destroyed first.
                lifecycleScope.launch {
                    loadSplashAd(this@LauncherActivity)
                }
            }
        }
    }

    fun getSwitchKey() {
        initTestData()
        viewModel.getSwitchKey(this)
        // The outer launch returns at once. The three child coroutines run at the same time, in no
        // guaranteed order, inside lifecycleScope.
        lifecycleScope.launch {
            launch {
                getSwitchKeyStep1(this@LauncherActivity)
            }
            launch {
                getSwitchKeyStep2(this@LauncherActivity)
            }
            launch {
                getSwitchKeyStep3(this@LauncherActivity)
            }
        }
    }

    fun initAdSdkV3() {
        val config = AdConfig().apply {
            adAppId = SwitchKeyV3Helper.getAdAppIdV3()
            splashId = SwitchKeyV3Helper.getSplashIdV3()//开屏广告
            interactionId = SwitchKeyV3Helper.getInsertHalfIdV3() //插屏广告
            bannerId = SwitchKeyV3Helper.getBannerIdV3()//banner广告
            fullScreenVideoId = SwitchKeyV3Helper.getFullScreenVideoIdV3()  //全屏视频
            rewardVideoId = SwitchKeyV3Helper.getRewardIdV3()   //激励视频
            informationFlowId = SwitchKeyV3Helper.getInfoFlowIdV3()//信息流广告
            adAppKey = SwitchKeyV3Helper.getLocalToponAppkey()
            wxAppId = AppConfigInfo.WECHAT_APP_ID
        }
        // An ad type of 1 turns csjUseMediation on, and any other value turns it off.
        initCsjSplashData(config, SwitchKeyV3Helper.getAdType() == 1)

        initTopOnData()

        AdSwitchManger.initAdSdkV3(
            application,
            AppConfigInfo.APP_DEBUG,
            SwitchKeyV3Helper.getAdType(),
            config,
            SwitchKeyV3Helper.getV3ModeConfig()
        ) {
            // The splash flow is started only after the V3 SDK setup reports back.
            loadAd()
        }
    }

    fun initAdSdkV4(adTypeConfig: AdTypeConfig) {
        val config = AdConfig().apply {
            adAppId = adTypeConfig.appId
            splashId = adTypeConfig.openScreenId
            interactionId = adTypeConfig.newInsertHalfScreenId
            bannerId = adTypeConfig.bannerId
            fullScreenVideoId = adTypeConfig.newInsertFullScreenId
            rewardVideoId = adTypeConfig.incentiveVideoId
            informationFlowId = adTypeConfig.imformationID
            adAppKey = SwitchKeyV4Helper.getLocalToponAppkey()
            wxAppId = AppConfigInfo.WECHAT_APP_ID
        }
        initCsjSplashData(config, adTypeConfig.type == 1)

        initTopOnData()
        // Unlike V3, loadAd is not called here. What follows setup is up to the callback from
        // initAdSdkV4Callback.
        AdSwitchManger.initAdSdkV4Ad(
            application,
            AppConfigInfo.APP_DEBUG,
            adTypeConfig.type,
            config,
            SwitchKeyV4Helper.getAdModeConfig(),
            initAdSdkV4Callback(adTypeConfig, this)
        )
    }

    /**设置穿山甲是否使用聚合 */
    private fun initCsjSplashData(adConfig: AdConfig, csjUseMediation: Boolean) {
        adConfig.csjUseMediation = csjUseMediation
    }

    private fun initTestData() {
    }

    private fun initTopOnData() {
    }

    /**
     * No call to super, so the back key does nothing while the launcher is showing.
     */
    override fun onBackPressed() {
        //不去响应返回键
    }
}
