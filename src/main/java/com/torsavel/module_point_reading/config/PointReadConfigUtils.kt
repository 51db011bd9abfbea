/*
 * Loads the reader settings from SPUtils as JSON once, keeps them in memory, and writes each
 * change back. Every change goes through change, which edits the settings in force and stores them
 * only when the edit reports a change.
 */
package com.torsavel.module_point_reading.config

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.torsavel.module_point_reading.entity.IntervalEnum
import com.torsavel.module_point_reading.entity.SpeedEnum

/**
 * The reader's stored settings: speed, interval between areas, and whether the areas and the
 * translation are drawn.
 */
data class PointReadSettingConfig(
    var speakSpeed: Float = SpeedEnum.SLOW.value,
    var playInterval: Long = IntervalEnum.SLOW.value,
    var isShowZone: Boolean = false,
    var isShowTranslate: Boolean = false
)

object PointReadConfigUtils {
    private const val KEY = "point_read_setting_config"

    private var cache: PointReadSettingConfig? = null

    /** The stored settings, or null while nothing is stored; read once, then kept. */
    fun querySettingConfig(): PointReadSettingConfig? {
        // While nothing is stored, each call reads storage again, because only a stored value
        // fills the cache.
        if (cache == null) {
            val json = SPUtils.getInstance().getString(KEY, "")
            if (json.isNotEmpty()) {
                cache = GsonUtils.fromJson(json, PointReadSettingConfig::class.java)
            }
        }
        return cache
    }

    /** The settings in force: the stored ones, or the defaults that the settings popup marks. */
    fun settingConfig(): PointReadSettingConfig = querySettingConfig() ?: PointReadSettingConfig()

    /** True when the speed changed and was stored. */
    fun changeSpeakSpeed(speed: Float) = change { if (it.speakSpeed == speed) false else { it.speakSpeed = speed; true } }

    /** True when the interval changed and was stored. */
    fun changePlayInterval(interval: Long) = change { if (it.playInterval == interval) false else { it.playInterval = interval; true } }

    /**
     * Always stores and returns true, even when the value is unchanged.
     */
    fun changeShowZone(show: Boolean) = change { it.isShowZone = show; true }

    fun changeShowTranslate(show: Boolean) = change { it.isShowTranslate = show; true }

    private fun change(edit: (PointReadSettingConfig) -> Boolean): Boolean {
        // When settings are cached, this is that same object, so the edit changes the cache in
        // place. Otherwise fresh defaults are edited and become the cache.
        val config = settingConfig()
        if (!edit(config)) return false
        cache = config
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(config))
        return true
    }
}
