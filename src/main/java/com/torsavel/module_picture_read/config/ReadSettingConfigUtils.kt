/*
 * Stores the reader's settings as Gson JSON in MMKV under one key, and rebuilds the defaults on
 * every query until something is saved.
 */
package com.torsavel.module_picture_read.config

import com.hjq.gson.factory.GsonFactory
import com.torsavel.module_picture_read.entity.RateEntity
import com.torsavel.module_picture_read.entity.ReadSettingConfigEntity
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/** The reader's stored settings; the defaults until the settings dialog saves them. */
object ReadSettingConfigUtils {
    private const val KEY = "picture_read_setting_config"

    fun querySettingConfig(): ReadSettingConfigEntity? {
        val saved = MmkvUtils.get(KEY, "")
        if (saved.isEmpty()) {
            // The rates 1, 3, 5, 7 and 9, only 3 flagged true.
            return ReadSettingConfigEntity(listOf(1, 3, 5, 7, 9).map { RateEntity(it, it == 3) }, true, 0, 1, 2)
        }
        // Gson throws if the stored text is not valid JSON.
        return GsonFactory.getSingletonGson().fromJson(saved, ReadSettingConfigEntity::class.java)
    }

    fun saveSettingConfig(configEntity: ReadSettingConfigEntity) {
        MmkvUtils.save(KEY, GsonFactory.getSingletonGson().toJson(configEntity))
    }
}
