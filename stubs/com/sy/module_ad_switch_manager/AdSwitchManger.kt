/* Stand-in for the ad SDK starter (com.sy.module_ad_switch_manager), an ad service not rebuilt here: it starts nothing and reports done at once. */
package com.sy.module_ad_switch_manager

import android.app.Application
import com.sy.lib_base_ad.AdConfig
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper

object AdSwitchManger {
    @JvmStatic
    fun initAdSdkV3(application: Application, debug: Boolean, adType: Int, config: AdConfig, modeConfig: String, done: () -> Unit) {
        done()
    }

    @JvmStatic
    fun initAdSdkV4Ad(application: Application, debug: Boolean, adType: Int, config: AdConfig,
                      modeConfig: SwitchKeyV4Helper.AdModeConfig?, done: () -> Unit) {
        done()
    }
}
