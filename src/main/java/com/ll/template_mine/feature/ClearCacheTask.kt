/*
 * Empties the app's cache folders, then closes a progress dialog and shows a toast. clearCacheDirs
 * deletes the contents of each folder but keeps the folders themselves. A missing external cache,
 * or a folder whose listing fails, is skipped.
 */
package com.ll.template_mine.feature

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.widget.CustomProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes what the app's cache folders hold, internal and external. */
fun clearCacheDirs(context: Context) {
    listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}

/** Deletes the app's cache folders, then closes the progress dialog and says so. */
suspend fun clearCacheTask(loadingDialog: CustomProgressDialog) {
    clearCacheDirs(loadingDialog.context)
    // Only the dialog and the toast move to the main thread; the deletion above runs on the
    // caller's dispatcher.
    withContext(Dispatchers.Main) {
        loadingDialog.dismiss()
        ToastUtils.showShort("缓存已清理")
    }
}
