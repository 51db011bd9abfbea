/*
 * Base Application that each app subclasses. onCreate records the instance for getApplication,
 * starts the utility library, runs the overridable init hooks and applies the night mode. The
 * abstract onPay, onOpen and onRegister hooks are left to the app.
 */
package com.zaltabex.libbasecoreui

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.Utils
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/**
 * The app's Application: on start it fills the app's settings (initNormalSdk) and applies the
 * day/night mode; the outside SDKs (initThirdSdk) start only once the user has agreed to the
 * privacy terms, on this start or an earlier one.
 */
abstract class BaseApplication : Application() {

    private var thirdSdkReady = false

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so code run from the hooks can already call getApplication.
        application = this
        // Needed before initNormalSdk and the consent read, because MmkvUtils reaches its storage
        // through Utils.getApp.
        Utils.init(this)
        initNormalSdk()
        AppCompatDelegate.setDefaultNightMode(getDayNightMode())
        // The privacy dialog's agree button writes this key. On a first start the key is absent
        // and reads false, so the outside SDKs wait.
        if (MmkvUtils.get(PRIVACY_AGREED_KEY, false)) {
            initThirdSdk()
        }
    }

    /** Settings and storage that need no consent. */
    open fun initNormalSdk() {
    }

    /** The SDKs that may start only after consent; runs once however often it is called. */
    open fun initThirdSdk() {
        if (thirdSdkReady) return
        thirdSdkReady = true
    }

    /** An AppCompatDelegate night mode; 1 is MODE_NIGHT_NO. */
    open fun getDayNightMode(): Int = AppCompatDelegate.MODE_NIGHT_NO

    open fun appIsDebug(): Boolean = false

    open fun getChannel(): String = ""

    open fun getHttpHost(): String = ""

    abstract fun onPay(money: Double)

    abstract fun onOpen()

    abstract fun onRegister()

    companion object {
        /** Where the launcher stores that the user agreed to the privacy terms. */
        const val PRIVACY_AGREED_KEY = "privacyDialogIsShow"

        // Set in onCreate; calling getApplication before then throws
        // UninitializedPropertyAccessException.
        private lateinit var application: BaseApplication

        @JvmStatic
        fun getApplication(): BaseApplication = application
    }
}
