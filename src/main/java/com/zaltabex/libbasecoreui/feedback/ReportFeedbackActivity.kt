/*
 * Builds the feedback form in code and posts it with FormPoster to the feedback path under
 * AppConfigInfo.baseUrl. Subclasses change only kind and heading. Submit stays disabled while a
 * post is in flight and is re-enabled when FormPoster answers on the main thread.
 */
package com.zaltabex.libbasecoreui.feedback

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_net.FormPoster
import com.zaltabex.libbasecoreui.constants.AppConfigInfo

/**
 * A form that sends what the user writes to the app's server under the given kind; an empty form
 * is refused. Used as the report form, and by the help center for feedback.
 */
open class ReportFeedbackActivity : Activity() {
    /**
     * Sent as the form's type field, for example type=report.
     */
    protected open val kind = "report"
    protected open val heading = "举报反馈"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = heading
        val content = EditText(this).apply { hint = "请描述您要反馈的问题"; minLines = 4 }
        val contact = EditText(this).apply { hint = "联系方式（选填）"; inputType = InputType.TYPE_CLASS_PHONE }
        val submit = Button(this).apply { text = "提交" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = heading; textSize = 18f })
            addView(content)
            addView(contact)
            addView(submit)
        })
        submit.setOnClickListener {
            // Trimmed, so input of only spaces counts as empty and nothing is sent.
            val text = content.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showShort("请填写反馈内容")
                return@setOnClickListener
            }
            // Disabled so repeated taps can't send the same feedback twice while waiting.
            submit.isEnabled = false
            // Fields are type, content, contact and the application id. The contact is sent even
            // when left empty.
            FormPoster.post(AppConfigInfo.baseUrl() + "feedback",
                mapOf("type" to kind, "content" to text, "contact" to contact.text.toString().trim(), "app" to AppConfigInfo.APPLICATION_ID)) { ok ->
                submit.isEnabled = true
                if (ok) {
                    ToastUtils.showShort("提交成功，感谢您的反馈")
                    // Only a 2xx answer closes the form. On failure the typed text stays for a
                    // retry.
                    finish()
                } else {
                    ToastUtils.showShort("提交失败，请检查网络后重试")
                }
            }
        }
    }
}
