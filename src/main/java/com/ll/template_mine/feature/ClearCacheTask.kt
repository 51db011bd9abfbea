package com.ll.template_mine.feature

import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.widget.CustomProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes the app's cache folders, then closes the progress dialog and says so. */
suspend fun clearCacheTask(loadingDialog: CustomProgressDialog) {
    val context = loadingDialog.context
    listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
    withContext(Dispatchers.Main) {
        loadingDialog.dismiss()
        ToastUtils.showShort("缓存已清理")
    }
}
