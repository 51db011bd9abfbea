/*
 * Splits text into fixed-size pieces; "abcde" split by 2 gives ab, cd, e.
 */
package com.torsavel.module_picture_read.utils

object StringSplitUtils {
    /** The text in pieces of at most size characters, in order. */
    fun stringToStringArray(text: String, size: Int): List<String> {
        return text.chunked(size)
    }
}
