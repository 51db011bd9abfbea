package com.ll.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

object AllowPermissionUseCase {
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
        val registry = activity.activityResultRegistry
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<String>
        launcher = registry.register("permission_${nextKey.incrementAndGet()}", ActivityResultContracts.RequestPermission()) { granted ->
            launcher.unregister()
            if (granted) onGranted()
        }
        launcher.launch(permission)
    }
}
