/*
 * Builds the consent dialog from a chain of setters. Each setter stores a field and returns the
 * builder, and build reads them all at once to assemble the message with two clickable spans and
 * an AlertDialog with refuse and agree buttons. Agreeing stores PRIVACY_AGREED_KEY, which
 * BaseApplication reads on later starts, before the listener is told.
 */
package com.zaltabex.libbasecoreui.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.BaseApplication

/**
 * The consent dialog shown before the app may start its outside SDKs: the app's and company's
 * names, links to the user agreement and the privacy policy, refuse and agree. Agreeing is stored,
 * so the dialog is not shown again.
 */
class PrivacyDialogBuilder private constructor(private val activity: Activity) {
    private var style = PrivacyDialogConfig.DIALOG_STYLE_WHITE_1
    private var cancelName = "不同意"
    private var confirmName = "同意"
    private var title = ""
    private var companyName = ""
    private var appName = ""
    private var customJump = false
    private var listener: PrivacyDialogConfig.PrivacyDialogListener? = null

    fun setDialogStyle(style: Int) = apply { this.style = style }
    fun setCancelName(name: String) = apply { cancelName = name }
    fun setConfirmName(name: String) = apply { confirmName = name }
    fun setDialogTitle(title: String) = apply { this.title = title }
    fun setReplayCompanyName(name: String) = apply { companyName = name }
    fun setReplayAppName(name: String) = apply { appName = name }

    /** true: the listener opens the agreement and policy pages itself; false: this dialog does. */
    fun setCustomJump(customJump: Boolean) = apply { this.customJump = customJump }
    fun setPrivacyDialogListener(listener: PrivacyDialogConfig.PrivacyDialogListener) = apply { this.listener = listener }

    /**
     * Values are read only here, so setters called after build don't change the returned dialog.
     */
    fun build(): Dialog {
        // appName and companyName are spliced into the sentence exactly as set, so set them before
        // build.
        val text = SpannableStringBuilder("欢迎使用$appName！$appName 由$companyName 提供。我们依据法律法规收集、使用您的个人信息，" +
            "请您在使用前仔细阅读")
        // link appends the name and makes just that stretch clickable, so spans are added in
        // reading order as the text grows.
        link(text, "《用户协议》") {
            listener?.clickAgreementText()
            if (!customJump) showAgreement()
        }
        text.append("和")
        link(text, "《隐私政策》") {
            listener?.clickPrivacyText()
            if (!customJump) ARouter.getInstance().build(PRIVACY_ROUTE).navigation()
        }
        text.append("。点击“$confirmName”即表示您已阅读并同意上述条款。")
        val message = TextView(activity).apply {
            setText(text)
            setTextColor(Color.parseColor("#333333"))
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            val padding = (20 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, 0)
        }
        // Refusing stores nothing, so consent stays absent. Both buttons close the dialog, as
        // AlertDialog's buttons do.
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(message)
            .setNegativeButton(cancelName) { _, _ -> listener?.cancel() }
            .setPositiveButton(confirmName) { _, _ ->
                MmkvUtils.save(BaseApplication.PRIVACY_AGREED_KEY, true)
                // Runs after consent is stored, so a listener that goes on to start the outside
                // SDKs already finds it saved.
                listener?.confirm()
            }
            .create()
    }

    private fun link(text: SpannableStringBuilder, name: String, onClick: () -> Unit) {
        // The span covers exactly the appended name; exclusive ends keep text appended afterwards
        // out of the link.
        val start = text.length
        text.append(name)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Shows a fixed agreement text in a plain dialog over the consent dialog, with appName and
     * companyName filled in.
     */
    private fun showAgreement() {
        AlertDialog.Builder(activity)
            .setTitle("用户协议")
            .setMessage("$appName 由$companyName 提供，供儿童学习英语使用。学习记录、日记和字帖保存在您的设备上；" +
                "请在家长陪同下使用，不得将本应用用于违法用途。$companyName 可能更新本协议，更新后将在应用内告知。")
            .setPositiveButton("知道了", null)
            .show()
    }

    companion object {
        /**
         * ARouter path opened by the privacy link; its target page must be registered under this
         * path.
         */
        private const val PRIVACY_ROUTE = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY"

        @JvmStatic
        fun create(activity: Activity) = PrivacyDialogBuilder(activity)
    }
}
