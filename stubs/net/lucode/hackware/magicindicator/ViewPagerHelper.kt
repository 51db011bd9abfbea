/* Stand-in for MagicIndicator's ViewPagerHelper (not served here): follows the pager's selected page. */
package net.lucode.hackware.magicindicator

import androidx.viewpager.widget.ViewPager

object ViewPagerHelper {
    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        // Only onPageSelected is passed on, unlike the library's bind, which also forwards
        // onPageScrolled and onPageScrollStateChanged.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
    }
}
