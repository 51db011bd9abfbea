package com.torsavel.module_picture_read.entity

/** A theme's categories. */
data class ChildCatalogueEntity(val code: Int, val msg: String?, val data: List<Directory>)
