/*
 * Parses the bundled catalogue JSON with Gson on the first lookup and keeps the map in memory.
 * Lookups by category id or by video id are then answered from that cached map.
 */
package com.xikunlun.module_article_video_first_style.data

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

/** A video: its title, cover, id in the "<source>_<id>" form and address. */
class VideoItem(val title: String, val cover: String, val videoId: String, val url: String)

/** The videos of each category id, bundled as assets/video_catalogue.json. */
object VideoCatalogue {
    /**
     * Null until the first lookup; after that, every call reuses the parsed map for the rest of
     * the process's life.
     */
    private var catalogue: Map<String, List<VideoItem>>? = null

    private fun load(context: Context): Map<String, List<VideoItem>> = catalogue ?: run {
        val json = context.assets.open("video_catalogue.json").bufferedReader().use { it.readText() }
        GsonUtils.fromJson<Map<String, List<VideoItem>>>(json, object : TypeToken<Map<String, List<VideoItem>>>() {}.type)
            .also { catalogue = it }
    }

    /**
     * The first call to either lookup also reads and parses the asset file. An unknown category
     * gives an empty list, not null.
     */
    fun videos(context: Context, categoryId: String): List<VideoItem> = load(context)[categoryId].orEmpty()

    /**
     * Scans the categories in map order, so a video id listed under two categories returns its
     * first match. An unknown id gives null.
     */
    fun find(context: Context, videoId: String): VideoItem? = load(context).values.flatten().firstOrNull { it.videoId == videoId }
}
