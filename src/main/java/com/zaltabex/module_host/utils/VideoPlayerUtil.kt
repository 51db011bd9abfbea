/*
 * Starts a bare video screen from anywhere: play puts the id into an intent extra, and the
 * activity looks that id up in VideoCatalogue. It then plays the found entry's url as a resource
 * of this package. An unknown id shows a short toast and closes the screen.
 */
package com.zaltabex.module_host.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.xikunlun.module_article_video_first_style.data.VideoCatalogue

object VideoPlayerUtil {
    /** Plays a video of the catalogue, given as "<source>_<id>", in the player screen. */
    fun play(videoId: String) {
        val app = Utils.getApp()
        // The intent is started from the application context, not an activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        app.startActivity(Intent(app, VideoPlayerActivity::class.java)
            .putExtra(VideoPlayerActivity.VIDEO_ID, videoId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** A plain player: the video's address from the catalogue in a VideoView with its controls. */
class VideoPlayerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = VideoCatalogue.find(this, intent.getStringExtra(VIDEO_ID).orEmpty())
        if (video == null) {
            ToastUtils.showShort("视频不存在")
            finish()
            return
        }
        title = video.title
        val player = VideoView(this)
        setContentView(player)
        player.setMediaController(MediaController(this))
        player.setVideoURI(Uri.parse("android.resource://$packageName/${video.url}"))
        player.start()
    }

    companion object {
        const val VIDEO_ID = "video_id"
    }
}
