/*
 * Supplies MagicIndicator's CommonNavigator with one title view per string, each wrapped in a
 * FrameLayout that moves the ViewPager to its index on tap and swaps its background with its
 * selected state.
 */
package com.torsavel.module_picture_read.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.torsavel.module_picture_read.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/** Tabs over a pager: a tap selects the page; the selected tab takes shape_tab_select_bg. */
class BookShelfNaviAdapter(
    private val viewPager: ViewPager,
    private val layoutId: Int = R.layout.item_bookshelf_tab_title_layout
) : CommonNavigatorAdapter() {

    private var data: List<String> = emptyList()

    fun setData(data: List<String>) {
        // Keeps the caller's list rather than a copy, then notifies the navigator.
        this.data = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getTitleView(context: Context, index: Int): View {
        // The layout must hold a TextView with id tvTitle, or setting its text fails.
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        val title = view.findViewById<TextView>(R.id.tvTitle)
        title.text = data[index]
        return object : android.widget.FrameLayout(context) {
            init {
                addView(view)
                setBackgroundResource(R.drawable.shape_tab_un_select_bg)
                setOnClickListener { viewPager.currentItem = index }
            }

            /**
             * Every tab starts unselected from init; each later setSelected call switches between
             * the two drawables.
             */
            override fun setSelected(selected: Boolean) {
                super.setSelected(selected)
                setBackgroundResource(if (selected) R.drawable.shape_tab_select_bg else R.drawable.shape_tab_un_select_bg)
            }
        }
    }
}
