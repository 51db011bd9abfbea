/*
 * Read-only access to V3 ad settings through MmkvUtils, each stored under switch_key_v3_ followed
 * by its name.
 */
package com.zaltabex.libbasecoreui.baseswitch

import com.zaltabex.libbasecoreui.utils.MmkvUtils

/** The V3 ad switch as the launcher last cached it; empty ids while ads are off. */
object SwitchKeyV3Helper {
    const val KEY = "switch_key_v3"

    /**
     * An absent key reads as an empty string.
     */
    private fun get(name: String) = MmkvUtils.get("${KEY}_$name", "")

    /**
     * For example, getSplashIdV3 reads switch_key_v3_splashId.
     */
    @JvmStatic fun getAdAppIdV3() = get("adAppId")
    @JvmStatic fun getSplashIdV3() = get("splashId")
    @JvmStatic fun getInsertHalfIdV3() = get("insertHalfId")
    @JvmStatic fun getBannerIdV3() = get("bannerId")
    @JvmStatic fun getFullScreenVideoIdV3() = get("fullScreenVideoId")
    @JvmStatic fun getRewardIdV3() = get("rewardId")
    @JvmStatic fun getInfoFlowIdV3() = get("infoFlowId")
    @JvmStatic fun getLocalToponAppkey() = get("toponAppkey")

    /** 1 for mediation, 0 while ads are off. */
    @JvmStatic fun getAdType() = get("adType").toIntOrNull() ?: 0

    @JvmStatic fun getV3ModeConfig() = get("modeConfig")
}
