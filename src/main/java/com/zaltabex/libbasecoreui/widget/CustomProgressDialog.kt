/*
 * Builds its whole layout in code at construction, so callers only create, show and dismiss it.
 */
package com.zaltabex.libbasecoreui.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small loading dialog: a spinner over "加载中...". The back key does not close it.
 */
class CustomProgressDialog(context: Context) : Dialog(context) {
    init {
        // This is 24 dp converted to pixels. At a density of 2.0 it is 48 px, and toInt truncates
        // any fraction.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = "加载中..." })
        })
        setCancelable(false)
    }
}
