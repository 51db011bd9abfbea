package com.torsavel.module_picture_read.entity

/**
 * A book's note, shipped in its zip: level "0".."4" for English books (null for Chinese ones)
 * and its description.
 */
data class ConfigNoteEntity(val level: String?, val description: String?)
