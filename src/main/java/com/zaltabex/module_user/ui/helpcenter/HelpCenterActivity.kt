/*
 * Reuses the base feedback screen with kind "feedback" and its own heading, then inserts three
 * question-and-answer text views above the form's existing fields.
 */
package com.zaltabex.module_user.ui.helpcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltabex.libbasecoreui.feedback.ReportFeedbackActivity

/** Common questions with their answers, over the feedback form. */
class HelpCenterActivity : ReportFeedbackActivity() {
    override val kind = "feedback"
    override val heading = "意见反馈"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assumes the base layout's root is a LinearLayout; any other root makes this cast throw.
        val form = findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        // Each item goes in at its own index 0, 1, 2, so the questions keep list order ahead of
        // the form's own children.
        FAQ.forEachIndexed { index, (question, answer) ->
            form.addView(TextView(this).apply { text = "$question\n$answer"; setPadding(0, 16, 0, 16) }, index)
        }
    }

    companion object {
        private val FAQ = listOf(
            "怎么开始背单词？" to "在首页进入背单词，先选好书，再点开始学习。",
            "学习计划怎么改？" to "在背单词页点学习计划，可以重新制定计划。",
            "保存的字帖在哪里？" to "字帖保存在本应用的图片文件夹里，可在字帖列表中查看。"
        )

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HelpCenterActivity::class.java).apply {
                // A non-Activity context, such as the Application, needs FLAG_ACTIVITY_NEW_TASK to
                // start an activity.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
