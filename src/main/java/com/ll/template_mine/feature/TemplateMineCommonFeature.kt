/*
 * Mine-screen actions that each take only a Context, the shape the content lists reference, and
 * most simply open one screen. Clearing the cache instead runs a confirm flow through two dialogs
 * and a background coroutine.
 */
package com.ll.template_mine.feature

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.feedback.ReportFeedbackActivity
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import com.zaltabex.libbasecoreui.widget.CustomProgressDialog
import com.zaltabex.module_user.ui.helpcenter.HelpCenterActivity
import com.sy.module_permission_center_hmy.PrivacySettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun jumpFeedback(context: Context){
    // 意见反馈
    HelpCenterActivity.start(context)
}

fun jumpPrivacySetting(context: Context){
    // 隐私设置
    JumpActivityUtils.goNormalActivity(context, PrivacySettingActivity::class.java)
}

fun jumpClearCache(context: Context){
    // 清理缓存
    val tipDialog = CommonTipsDialog(context, "你确定要清除缓存吗？")
    tipDialog.show()
    // The listener is attached after show(). On confirm, the prompt is hidden and the current
    // thread is logged, then a progress dialog is shown before the work leaves this thread.
    tipDialog.setConfirmListener {
        tipDialog.hide()
        val loadingDialog = CustomProgressDialog(context)
        LogUtils.d(Thread.currentThread())
        loadingDialog.show()
        // Each confirm creates a new scope on Dispatchers.Default, which runs clearCacheTask off
        // the main thread and hands it the loading dialog.
        CoroutineScope(Dispatchers.Default).launch {
            clearCacheTask(loadingDialog)
        }
    }
}

fun jumpAboutUs(context: Context){
    // 关于我们
    JumpActivityUtils.goAboutUsActivity(context)
}

fun jumpContactService(context: Context){
    // 联系客服
    CustomerServiceActivity.start(context)
}

fun jumpReportFeedback(context: Context){
    // 举报反馈
    JumpActivityUtils.goNormalActivity(context, ReportFeedbackActivity::class.java)
}
