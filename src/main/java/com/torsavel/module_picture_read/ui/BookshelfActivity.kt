/*
 * Shows a two-tab bookshelf screen, with a MagicIndicator tab strip driven by BookShelfNaviAdapter
 * above a pager of BookShelfItemFragment pages driven by BookShelfViewPagerAdapter. initView
 * attaches both adapters first and then gives the same two-label list to each, so tab titles and
 * pages line up by index. A tap on an item in either page comes back through the listener set on
 * the pager adapter and opens PictureReadDetailActivity with that item.
 */
package com.torsavel.module_picture_read.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.torsavel.module_picture_read.adapter.BookShelfNaviAdapter
import com.torsavel.module_picture_read.adapter.BookShelfViewPagerAdapter
import com.torsavel.module_picture_read.databinding.ActivityBookshelfLayoutBinding
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.model.BookshelfViewModel
import com.torsavel.module_picture_read.ui.fragment.BookShelfItemFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class BookshelfActivity : BaseViewModelActivity2<BookshelfViewModel, ActivityBookshelfLayoutBinding>() {

    companion object{
        @JvmStatic
        fun start(context: Context){
            // Passes no extras, because the tab list is fixed in initView.
            context.startActivity(Intent(context,BookshelfActivity::class.java))
        }
    }


    private val navigatorAdapter by lazy {
        // Receives the pager. Because it is lazy, it is first built in initNavAdapter, after the
        // binding exists.
        BookShelfNaviAdapter(binding.viewPager)
    }

    private val viewPagerAdapter by lazy {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches onResume, which
        // is where BookShelfItemFragment reloads its list, so each page switch refreshes the shown
        // page.
        BookShelfViewPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT).apply {
            setListener(object : BookShelfItemFragment.IBookShelfItemFragmentListener {
                override fun onUseCategoryItem(data: ChildMaterialData) {
                    PictureReadDetailActivity.start(this@BookshelfActivity, data)
                }
            })
        }
    }

    override fun createViewModel(): BookshelfViewModel {
        return ViewModelProvider(this, defaultViewModelProviderFactory)[BookshelfViewModel::class.java]
    }

    override fun createViewBinding(): ActivityBookshelfLayoutBinding {
        return ActivityBookshelfLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding?.backImg?.setOnClickListener {
            finish()
        }
        initViewPager()
        initNavAdapter()

        // Both adapters get this one list, so index 0 and 1 mean the same tab in the strip and in
        // the pager; these labels must match the strings BookShelfItemFragment compares mData
        // against.
        val children = mutableListOf("最近阅读", "我的收藏")
        navigatorAdapter.setData(children)
        viewPagerAdapter.setData(children)
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * 初始化 导航适配器
     */
    private fun initNavAdapter() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles evenly across the strip width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = navigatorAdapter
        binding.indicator.navigator = commonNavigator
        // Links the indicator to the pager's scroll and selection, so the highlighted title
        // follows swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

}
