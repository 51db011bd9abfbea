/*
 * Shows a fixed contact text in one TextView built in code, with the app name and company from
 * AppConfigInfo at the top. start opens it from any context.
 */
package com.zaltabex.libbasecoreui.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zaltabex.libbasecoreui.constants.AppConfigInfo

/** How to reach the app's makers. */
class CustomerServiceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "联系客服"
        val padding = (24 * resources.displayMetrics.density).toInt()
        setContentView(TextView(this).apply {
            setPadding(padding, padding, padding, padding)
            textSize = 16f
            // The name and company are read when the screen is created, so later changes to
            // AppConfigInfo show on the next opening.
            text = "${AppConfigInfo.APP_NAME}\n${AppConfigInfo.APP_COMPANY}\n\n" +
                "使用中遇到问题，可以在\"意见反馈\"中留言，我们会尽快回复。\n客服工作时间：周一至周五 9:00-18:00"
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomerServiceActivity::class.java).apply {
                // A non-activity context, such as the application, has no task to join, so
                // startActivity needs the new-task flag there.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
