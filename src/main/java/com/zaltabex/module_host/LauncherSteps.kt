/*
 * Every step reads the switch by suspending until the activity's LauncherViewModel emits its first
 * non-null adSwitch value. Step 1 acts only when that value is false. Steps 2 and 3 act only when
 * it is true: step 2 when SwitchKeyV4Helper has a config and step 3 when it has none. In this way
 * the three steps split the cases between them.
 */
package com.zaltabex.module_host

import androidx.lifecycle.ViewModelProvider
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig
import com.zaltabex.module_host.utils.LauncherViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/* The launcher's steps once the ad switch is asked for; whichever applies leads on to the main screen. */

private suspend fun adSwitch(activity: LauncherActivity): Boolean =
    ViewModelProvider(activity)[LauncherViewModel::class.java].adSwitch.filterNotNull().first()

/** Ads off: straight to the main screen. */
suspend fun getSwitchKeyStep1(activity: LauncherActivity) {
    if (!adSwitch(activity)) activity.goMain()
}

/** Ads on with the V4 ids: start the ad SDK with them. */
suspend fun getSwitchKeyStep2(activity: LauncherActivity) {
    // A null V4 config makes this step do nothing, which leaves the case to step 3.
    if (adSwitch(activity)) SwitchKeyV4Helper.getAdTypeConfig()?.let { activity.initAdSdkV4(it) }
}

/** Ads on without V4 ids: start the ad SDK with the V3 ids. */
suspend fun getSwitchKeyStep3(activity: LauncherActivity) {
    if (adSwitch(activity) && SwitchKeyV4Helper.getAdTypeConfig() == null) activity.initAdSdkV3()
}

/** The V4 ad SDK is ready: on to the splash. */
fun initAdSdkV4Callback(adTypeConfig: AdTypeConfig, activity: LauncherActivity): () -> Unit = {
    activity.loadAd()
}

/** No ad component ships a splash screen in this build, so the splash ends at once. */
suspend fun loadSplashAd(activity: LauncherActivity) {
    activity.goMain()
}
