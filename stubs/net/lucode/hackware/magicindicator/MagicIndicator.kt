/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): a view that
 * holds one navigator and passes the pager's selection on to it.
 */
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MagicIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * This is typed as CommonNavigator here, where the library's MagicIndicator takes any
     * IPagerNavigator.
     */
    var navigator: CommonNavigator? = null
        set(value) {
            removeAllViews()
            field = value
            value?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
