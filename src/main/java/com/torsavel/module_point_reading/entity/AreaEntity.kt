package com.torsavel.module_point_reading.entity

/**
 * The areas of one page, parsed from PointReadEntity.areaList.
 */
class AreaEntity : ArrayList<AreaEntityItem>()

/**
 * One area of a page: position is "top|left|width|height" in percent of the page, audio_url the
 * sound played for it and translation the text shown under it.
 */
data class AreaEntityItem(
    val position: String,
    val audio_url: String,
    val translation: String
)
