/* Stand-in for the ad display helper (com.sy.module_ad_switch_manager), an ad service not rebuilt here: no ad may show. */
package com.sy.module_ad_switch_manager

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper

object AdShowHelper {
    @JvmStatic
    fun checkTimeCanShowAd(debug: Boolean, adSwitch: Boolean, key: String, label: String, openScreen: String?,
                           callback: (Boolean) -> Unit) {
        callback(false)
    }

    @JvmStatic
    fun getAdModeConfig(): SwitchKeyV4Helper.AdModeConfig? = SwitchKeyV4Helper.getAdModeConfig()
}
