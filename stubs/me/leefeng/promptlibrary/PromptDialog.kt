/* Stand-in for me.leefeng.promptlibrary's PromptDialog (not served here): a modal loading dialog with a text. */
package me.leefeng.promptlibrary

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import android.widget.LinearLayout
import android.widget.TextView

class PromptDialog(private val activity: Activity) {
    private var dialog: Dialog? = null
    private var textView: TextView? = null

    fun showLoading(text: String) {
        if (activity.isFinishing) return
        val current = dialog ?: Dialog(activity).also { created ->
            val text = TextView(activity)
            textView = text
            created.setContentView(LinearLayout(activity).apply {
                setPadding(48, 48, 48, 48)
                addView(ProgressBar(activity))
                addView(text)
            })
            created.setCancelable(false)
            dialog = created
        }
        textView?.text = text
        current.show()
    }

    fun dismissImmediately() {
        dialog?.dismiss()
    }
}
