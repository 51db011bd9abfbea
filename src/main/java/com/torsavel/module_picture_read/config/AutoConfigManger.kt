/*
 * Shares the autoplay flag and its settings between threads.
 */
package com.torsavel.module_picture_read.config

import com.torsavel.module_picture_read.entity.ReadSettingConfigEntity

/** Whether autoplay runs, and the settings it runs with; read and written from several threads. */
class AutoConfigManger {
    @Volatile
    private var autoPlay = false

    @Volatile
    private var configEntity: ReadSettingConfigEntity? = null

    fun notifyData(autoPlay: Boolean, configEntity: ReadSettingConfigEntity?) {
        // The entity is written before the flag, so a thread that reads the new flag also sees
        // this entity or a later one.
        this.configEntity = configEntity
        this.autoPlay = autoPlay
    }

    fun getConfigEntity(): ReadSettingConfigEntity? = configEntity

    fun checkAutoPlay(): Boolean = autoPlay
}
