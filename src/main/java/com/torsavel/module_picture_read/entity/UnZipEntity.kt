package com.torsavel.module_picture_read.entity

import java.io.File

/**
 *
 * @desc 图文解压后封装数据类
 */
data class UnZipEntity(
    val page_number: Int,
    val image_file: File?,
    val english_translation: String?,
    val chinese_translation: String?
)
