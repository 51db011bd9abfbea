/* Stand-in for MagicIndicator's CommonNavigatorAdapter (not served here): the tab count and each tab's view. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

abstract class CommonNavigatorAdapter {
    internal var navigator: CommonNavigator? = null

    abstract fun getCount(): Int

    /**
     * This returns a plain View here, where the library's adapter returns an IPagerTitleView and
     * also supplies an indicator.
     */
    abstract fun getTitleView(context: Context, index: Int): View

    fun notifyDataSetChanged() {
        navigator?.refresh()
    }
}
