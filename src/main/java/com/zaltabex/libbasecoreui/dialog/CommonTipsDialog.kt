/*
 * Builds a small two-button dialog in code on top of AlertDialog. The init block lays out the
 * message and buttons, and the setters supply the listeners that each button looks up when
 * pressed.
 */
package com.zaltabex.libbasecoreui.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** Asks a question with cancel and confirm; each button runs its listener, if any, and closes the dialog. */
class CommonTipsDialog(context: Context, msg: String) : AlertDialog(context) {
    private var cancelListener: View.OnClickListener? = null
    private var confirmListener: View.OnClickListener? = null

    /**
     * Listeners are read at click time, so setting them after construction, even after show, still
     * takes effect.
     */
    init {
        // 16dp in pixels, for example 48px at density 3.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = msg })
            addView(LinearLayout(context).apply {
                addView(Button(context).apply {
                    text = "取消"
                    // The dialog closes before the listener runs, so the listener finds it already
                    // dismissed. With no listener set, a tap only closes the dialog.
                    setOnClickListener { dismiss(); cancelListener?.onClick(it) }
                })
                addView(Button(context).apply {
                    text = "确定"
                    setOnClickListener { dismiss(); confirmListener?.onClick(it) }
                })
            })
        })
    }

    fun setCancelListener(listener: View.OnClickListener) {
        cancelListener = listener
    }

    fun setConfirmListener(listener: View.OnClickListener) {
        confirmListener = listener
    }
}
