/*
 * A title bar view that inflates its own layout, reads its title from the XML attributes once at
 * construction, and leaves the back arrow's action to the screen.
 */
package com.zaltabex.module_nemt.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zaltabex.module_nemt.R
import com.zaltabex.module_nemt.databinding.ViewMyActionBarBinding

/** The title bar of this part's screens: a back arrow and the title given as android:text. */
class MyActionBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding = ViewMyActionBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MyActionBar)
        binding.tvActionBarTitle.text = array.getText(R.styleable.MyActionBar_android_text)
        // The typed array is handed back with recycle() once read; a missing android:text yields
        // null and so an empty title.
        array.recycle()
    }

    fun setLeftIconClick(click: () -> Unit) {
        binding.ivActionBarBack.setOnClickListener { click() }
    }
}
