/*
 * Reads a whole asset file as one string.
 */
package com.torsavel.module_point_reading.utils

import android.content.Context

object AssetsUtils {
    /** The text of an asset, or null when it can't be read. */
    fun getAssetFileContent(context: Context, fileName: String): String? {
        return try {
            // use closes the reader even when readText throws, before the catch turns the failure
            // into null.
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            null
        }
    }
}
