/*
 * Starts screens from any context through goNormalActivity, which adds the new-task flag outside
 * an activity. AboutUsActivity is one such screen, built in code with the app name, installed
 * version and company.
 */
package com.zaltabex.libbasecoreui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltabex.libbasecoreui.constants.AppConfigInfo

object JumpActivityUtils {
    @JvmStatic
    fun goAboutUsActivity(context: Context) = goNormalActivity(context, AboutUsActivity::class.java)

    /** Opens a screen; from outside an activity it starts a new task. */
    @JvmStatic
    fun goNormalActivity(context: Context, screen: Class<*>) {
        // The class must be an activity; the intent targets it directly by class.
        context.startActivity(Intent(context, screen).apply {
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}

/** The app's name, version and company. */
class AboutUsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "关于我们"
        // Taken from the installed package, not from AppConfigInfo.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            listOf(AppConfigInfo.APP_NAME, "版本 $version", AppConfigInfo.APP_COMPANY).forEach { line ->
                addView(TextView(context).apply { text = line; textSize = 16f })
            }
        })
    }
}
