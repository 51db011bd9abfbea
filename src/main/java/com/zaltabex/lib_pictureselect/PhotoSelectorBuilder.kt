/*
 * Wraps the GetMultipleContents activity-result contract in a builder. Settings wait in fields
 * until listener registers a one-time launcher under a fresh key and launches the picker for
 * images. On return, each chosen content URI is copied into filesDir/photos before the callback
 * runs.
 */
package com.zaltabex.lib_pictureselect

import android.app.Activity
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** A picked photo, copied into the app's own files. */
class SelectedPhoto(val targetPath: String)

/**
 * Picks photos with the system picker: builder(activity).mode(..).minCount(..).maxCount(..)
 * .listener { photos -> } opens it, copies each picked picture into the app's files and hands
 * back the copies, at most maxCount of them; a cancelled pick or fewer than minCount gives null.
 */
class PhotoSelectorBuilder private constructor(private val activity: Activity) {
    private var mode = PhotoConfig.Mode.PHOTO
    private var minCount = 1
    private var maxCount = 9

    fun mode(mode: PhotoConfig.Mode) = apply { this.mode = mode }

    fun minCount(minCount: Int) = apply { this.minCount = minCount }

    fun maxCount(maxCount: Int) = apply { this.maxCount = maxCount }

    fun listener(listener: (List<SelectedPhoto>?) -> Unit) {
        // The activity must be a ComponentActivity, or this cast throws ClassCastException.
        val registry = (activity as ComponentActivity).activityResultRegistry
        lateinit var launcher: ActivityResultLauncher<String>
        // Registering on the registry directly, without a lifecycle owner, works even after the
        // activity has started, which is why the callback must unregister by hand. The counter
        // gives every pick its own key.
        launcher = registry.register("photo_select_${nextKey.incrementAndGet()}", ActivityResultContracts.GetMultipleContents()) { uris ->
            launcher.unregister()
            // Picks beyond maxCount are dropped before copying, and unreadable URIs are skipped.
            // With minCount 2, three picks with one failure return two photos, while two picks
            // with one failure give null. A cancel gives an empty list, which passes only when
            // minCount is 0.
            val photos = uris.take(maxCount).mapNotNull { copy(it) }
            listener(if (photos.size < minCount) null else photos)
        }
        launcher.launch("image/*")
    }

    private fun copy(uri: Uri): SelectedPhoto? {
        val dir = File(activity.filesDir, "photos").apply { mkdirs() }
        // The timestamp plus the shared counter keeps file names distinct even for copies made
        // within the same millisecond.
        val target = File(dir, "photo_${System.currentTimeMillis()}_${nextKey.incrementAndGet()}.jpg")
        val input = activity.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return SelectedPhoto(target.absolutePath)
    }

    companion object {
        /**
         * Shared by launcher keys and file names; it only ever grows.
         */
        private val nextKey = AtomicInteger()

        @JvmStatic
        fun builder(activity: Activity) = PhotoSelectorBuilder(activity)
    }
}
