/*
 * Shows one page picture, loaded from a local file path passed in the fragment's arguments.
 */
package com.torsavel.module_picture_read.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.torsavel.module_picture_read.R
import java.io.File

/** One page of the book: its picture. */
class StartReadItemFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_item_start_read_layout, container, false)
        // With no path, the view is returned without an image.
        arguments?.getString(IMAGE_FILE)?.let {
            // Glide.with(this) ties the load to this fragment, so the load stops when the fragment
            // is destroyed.
            Glide.with(this).load(File(it)).into(view.findViewById<ImageView>(R.id.pictureImg))
        }
        return view
    }

    companion object {
        private const val IMAGE_FILE = "IMAGE_FILE"

        @JvmStatic
        fun newInstance(imageFile: String?): StartReadItemFragment {
            // The system keeps the arguments, so the path survives the fragment being recreated.
            return StartReadItemFragment().apply { arguments = Bundle().apply { putString(IMAGE_FILE, imageFile) } }
        }
    }
}
