/*
 * Holds the last reported percentage so it survives until the view exists. setProgress then draws
 * it on the bar and the label. The dialog can't be cancelled by the user and must be dismissed by
 * code.
 */
package com.torsavel.module_picture_read.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.torsavel.module_picture_read.R

/** The download's progress; it can't be closed while the book downloads. */
class TipFileDownDialog : DialogFragment() {

    /** Kept, since progress may arrive before the view exists. */
    private var progress = 0

    init {
        // Back presses and outside taps no longer dismiss it.
        isCancelable = false
    }

    /** Shown at once, so even a download that ends quickly is seen. */
    override fun show(manager: FragmentManager, tag: String?) {
        // showNow commits the fragment transaction synchronously instead of queueing it.
        showNow(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_file_down_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Draws any progress that arrived before the view existed.
        setProgress(progress)
    }

    /**
     * Before the view exists the value is only stored. For example, setProgress(40) later shows a
     * bar at 40 and the label 40%. No clamping is applied.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        view?.let {
            it.findViewById<ProgressBar>(R.id.progress_pb).progress = progress
            it.findViewById<TextView>(R.id.progress_tv).text = "$progress%"
        }
    }
}
