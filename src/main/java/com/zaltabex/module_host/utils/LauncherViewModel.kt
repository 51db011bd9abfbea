/*
 * Asks the key service, once per getSwitchKey call, for the value stored under the app's package
 * name plus "_switch". It records the outcome twice: in SwitchKeyV4Helper for the rest of the app,
 * and in adSwitch for whoever waits on the launch screen.
 */
package com.zaltabex.module_host.utils

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.sy.lib_secretkey.BaseCallBackListener
import com.sy.lib_secretkey.SecretkeyUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig
import com.zaltabex.module_host.LauncherActivity
import kotlinx.coroutines.flow.MutableStateFlow

/** Fetches the ad switch from the key server and caches it; without an answer ads stay off. */
class LauncherViewModel : ViewModel() {

    /** null while the switch is asked for, then whether ads are on. */
    val adSwitch = MutableStateFlow<Boolean?>(null)

    fun getSwitchKey(activity: LauncherActivity) {
        SecretkeyUtils.getSecretkey(AppConfigInfo.HTTP_HOST, "${activity.packageName}_switch", object : BaseCallBackListener<String> {
            override fun onHandlerStart() {
            }

            override fun onSuccess(data: String) {
                // The answer is parsed as AdTypeConfig and saved before adSwitch changes, so an
                // observer reacting to true finds the config already stored.
                SwitchKeyV4Helper.save(true, GsonUtils.fromJson(data, AdTypeConfig::class.java), null)
                adSwitch.value = true
            }

            override fun onFailed(error: String) {
                SwitchKeyV4Helper.save(false, null, null)
                adSwitch.value = false
            }
        })
    }
}
