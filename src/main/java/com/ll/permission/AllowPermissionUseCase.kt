/*
 * Gets a runtime permission and then runs a callback; if the user refuses, nothing runs. Both
 * entry points first check the permission and run onGranted at once if it is already held.
 * Otherwise they call request, which registers a one-off launcher on the activity's result
 * registry, launches the system prompt and unregisters the launcher when the answer arrives.
 * requestWithPreviewDialog shows an explaining dialog before that prompt, and its cancel button
 * ends the flow.
 */
package com.ll.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

object AllowPermissionUseCase {
    /**
     * Counter that gives every registry key its own number, so two requests never share a key. For
     * example, the first gallery request uses "permission_1".
     */
    private val nextKey = AtomicInteger()

    /** Runs onGranted once the app may read the user's pictures, asking for that first if needed. */
    fun useGalleryImages(activity: AppCompatActivity, onGranted: () -> Unit) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
            return
        }
        request(activity, permission, "permission", onGranted)
    }

    /** Runs onGranted once permission is held; if it is not, first tells the user why (tip), then asks. */
    fun requestWithPreviewDialog(activity: AppCompatActivity, permission: String, tag: String, tip: String, onGranted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(tip)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> request(activity, permission, tag, onGranted) }
            .show()
    }

    private fun request(activity: AppCompatActivity, permission: String, tag: String, onGranted: () -> Unit) {
        val registry = activity.activityResultRegistry
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<String>
        // The callback reaches its own launcher through the lateinit variable so that it can
        // unregister it. A refusal unregisters the launcher and runs nothing.
        launcher = registry.register("${tag}_${nextKey.incrementAndGet()}", ActivityResultContracts.RequestPermission()) { granted ->
            launcher.unregister()
            if (granted) onGranted()
        }
        launcher.launch(permission)
    }
}
