/*
 * Keeps each book list as one JSON array in private shared preferences, under READ or COLLECTION.
 * Every change reads the whole list, edits it and writes it back. Books are told apart by zip_path
 * only.
 */
package com.torsavel.module_picture_read.utils

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.torsavel.module_picture_read.entity.ChildMaterialData

/** The books read lately and the books collected, kept on the device, newest first. */
object ReadRecordUtils {
    const val READ = "recent_read"
    const val COLLECTION = "collection"

    fun query(context: Context, key: String): List<ChildMaterialData> {
        // Nothing stored yet gives an empty list.
        val saved = prefs(context).getString(key, null) ?: return emptyList()
        return GsonFactory.getSingletonGson().fromJson(saved, object : TypeToken<List<ChildMaterialData>>() {}.type)
    }

    fun contains(context: Context, key: String, data: ChildMaterialData): Boolean {
        return query(context, key).any { it.zip_path == data.zip_path }
    }

    /** Puts the book first, once. */
    fun add(context: Context, key: String, data: ChildMaterialData) {
        // Example: [B, A] plus A becomes [A, B].
        save(context, key, listOf(data) + query(context, key).filter { it.zip_path != data.zip_path })
    }

    fun remove(context: Context, key: String, data: ChildMaterialData) {
        save(context, key, query(context, key).filter { it.zip_path != data.zip_path })
    }

    private fun save(context: Context, key: String, list: List<ChildMaterialData>) {
        // apply writes to disk in the background, but the next query already sees the new list.
        prefs(context).edit().putString(key, GsonFactory.getSingletonGson().toJson(list)).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences("picture_read_records", Context.MODE_PRIVATE)
}
