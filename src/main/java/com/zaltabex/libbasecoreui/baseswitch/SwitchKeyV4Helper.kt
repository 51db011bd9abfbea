/*
 * Stores and reads back the V4 ad switch through MmkvUtils. save writes the on/off flag and both
 * configs as Gson JSON under switch_key_v4-prefixed keys, and the getters turn them back into
 * objects.
 */
package com.zaltabex.libbasecoreui.baseswitch

import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/** The V4 ad switch as the launcher last cached it: off until a switch says otherwise. */
object SwitchKeyV4Helper {
    const val KEY = "switch_key_v4"

    /** The open-screen mode of the V4 switch. */
    data class AdModeConfig(val open_screen: String?)

    @JvmStatic
    fun save(adSwitch: Boolean, adTypeConfig: AdTypeConfig?, modeConfig: AdModeConfig?) {
        MmkvUtils.save("${KEY}_switch", adSwitch)
        /**
         * A null config is stored as an empty string, which the getter turns back into null, so
         * saving null clears an earlier config.
         */
        MmkvUtils.save("${KEY}_config", adTypeConfig?.let { GsonUtils.toJson(it) } ?: "")
        MmkvUtils.save("${KEY}_mode", modeConfig?.let { GsonUtils.toJson(it) } ?: "")
    }

    @JvmStatic fun getAdSwitch() = MmkvUtils.get("${KEY}_switch", false)

    @JvmStatic fun getAdTypeConfig(): AdTypeConfig? =
        MmkvUtils.get("${KEY}_config", "").takeIf { it.isNotEmpty() }?.let { GsonUtils.fromJson(it, AdTypeConfig::class.java) }

    @JvmStatic fun getAdModeConfig(): AdModeConfig? =
        MmkvUtils.get("${KEY}_mode", "").takeIf { it.isNotEmpty() }?.let { GsonUtils.fromJson(it, AdModeConfig::class.java) }

    /**
     * save doesn't write this key, so it reads empty until something stores it.
     */
    @JvmStatic fun getLocalToponAppkey() = MmkvUtils.get("${KEY}_toponAppkey", "")
}
