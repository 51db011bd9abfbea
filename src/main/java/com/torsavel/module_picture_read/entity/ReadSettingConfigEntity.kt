package com.torsavel.module_picture_read.entity

/** One speech rate the reader offers; speakRate runs 0..15 with 5 as the normal pace. */
data class RateEntity(val speakRate: Int, var select: Boolean)

/**
 * The reader's settings: speech rate, Chinese translation for English books, and for autoplay
 * the extra readings of each page, the seconds between readings and before the page turns.
 */
data class ReadSettingConfigEntity(
    var rateEntityData: List<RateEntity>?,
    var chineseTranslation: Boolean,
    var playSpace: Int,
    var reportSpace: Int,
    var pageTurningSpace: Int
)
