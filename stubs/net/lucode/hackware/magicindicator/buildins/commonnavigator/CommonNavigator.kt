/*
 * Stand-in for MagicIndicator's CommonNavigator (not served here): a row of the adapter's title
 * views, the selected one marked with isSelected; in adjust mode they share the width equally.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

class CommonNavigator(context: Context) : HorizontalScrollView(context) {
    private val titles = LinearLayout(context)
    private var selected = 0
    var isAdjustMode = false

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field?.navigator = null
            field = value
            value?.navigator = this
            refresh()
        }

    init {
        addView(titles, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun refresh() {
        isFillViewport = isAdjustMode
        titles.removeAllViews()
        val current = adapter ?: return
        for (index in 0 until current.getCount()) {
            val view = current.getTitleView(context, index)
            val params = if (isAdjustMode) {
                LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            } else {
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            titles.addView(view, params)
        }
        onPageSelected(selected)
    }

    fun onPageSelected(position: Int) {
        selected = position
        for (index in 0 until titles.childCount) {
            // This only sets isSelected on each title, where CommonNavigator calls onSelected and
            // onDeselected on each IPagerTitleView and moves the adapter's indicator.
            titles.getChildAt(index).isSelected = index == position
        }
    }
}
