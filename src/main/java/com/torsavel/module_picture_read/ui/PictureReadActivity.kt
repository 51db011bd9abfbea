/*
 * Shows one theme of picture books as swipeable category pages under a tab strip. initView reads
 * the theme from the intent and wires the header, pager and indicator. It then starts collecting
 * the view model's catalogue before asking it to load. Each catalogue replaces the pages and the
 * tab titles from the same list, so tab i names page i. Tapping a book opens its detail screen.
 */
package com.torsavel.module_picture_read.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.adapter.BookShelfNaviAdapter
import com.torsavel.module_picture_read.adapter.CategoryViewPagerAdapter
import com.torsavel.module_picture_read.databinding.ActivityPictureReadLayoutBinding
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.entity.PictureReadThemeEntity
import com.torsavel.module_picture_read.ext.hide
import com.torsavel.module_picture_read.model.PictureReadViewModel
import com.torsavel.module_picture_read.ui.fragment.CategoryItemFragment
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * A theme's picture books: its categories as tabs, each a grid (or list) of books that open
 * their detail. A collection tapped under a book's detail opens one of these for its theme.
 */
class PictureReadActivity : BaseViewModelActivity2<PictureReadViewModel, ActivityPictureReadLayoutBinding>() {

    private val viewPagerAdapter by lazy {
        // Only the page on screen is resumed; the others stay started.
        CategoryViewPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    }

    private val navigatorAdapter by lazy {
        BookShelfNaviAdapter(binding.viewPager, R.layout.item_tab_title_layout)
    }

    override fun createViewModel(): PictureReadViewModel {
        return ViewModelProvider(this, defaultViewModelProviderFactory)[PictureReadViewModel::class.java]
    }

    override fun createViewBinding(): ActivityPictureReadLayoutBinding {
        return ActivityPictureReadLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Without a theme in the intent, the entry under key 1 of THEMES is used.
        val theme = intent.getParcelableExtra<PictureReadThemeEntity>(THEME_KEY) ?: THEMES.getValue(1)
        binding.backImg.setOnClickListener { finish() }
        binding.topTv.text = theme.title
        binding.tipTv.text = theme.desc
        // The tip icon and text are removed from the layout when the theme has no tip.
        if (!theme.showTip) {
            binding.tipImg.hide()
            binding.tipTv.hide()
        }
        binding.changMangerImg.setOnClickListener {
            // There is nothing to switch until the catalogue has filled the pager.
            if (viewPagerAdapter.count > 0) {
                viewPagerAdapter.getItem(binding.viewPager.currentItem).changeManger()
            }
        }
        binding.viewPager.adapter = viewPagerAdapter
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = navigatorAdapter
        binding.indicator.navigator = commonNavigator
        // Binding makes the tab strip follow the pager's scrolls and selection.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

        lifecycleScope.launch {
            // filterNotNull skips the empty start, and the collector stops with the activity's
            // lifecycle scope.
            model.childCatalogueEntity.filterNotNull().collect { catalogue ->
                viewPagerAdapter.setData(catalogue.data, object : CategoryItemFragment.ICategoryFragmentListener {
                    override fun onUseCategoryItem(data: ChildMaterialData) {
                        PictureReadDetailActivity.start(this@PictureReadActivity, data)
                    }
                })
                navigatorAdapter.setData(catalogue.data.map { it.category_name })
            }
        }
        // The request goes out only after the collector is set up, and it carries the app's
        // package name.
        model.getChildCatalogue(theme.requestNetId, packageName)
    }

    companion object {
        private const val THEME_KEY = "THEME_KEY"

        /** The collections under a book's detail, by the code it posts. */
        val THEMES = mapOf(
            1 to PictureReadThemeEntity("热门主题", "大家都在读的绘本", false, "1001"),
            2 to PictureReadThemeEntity("阅读能力", "按阅读等级挑选绘本，等级越高越难", true, "1002"),
            3 to PictureReadThemeEntity("趣味课程", "边读边玩的绘本课", false, "1003")
        )

        @JvmStatic
        fun start(context: Context, theme: PictureReadThemeEntity) {
            // The theme travels as a parcelable extra under THEME_KEY, which initView reads back.
            context.startActivity(Intent(context, PictureReadActivity::class.java).putExtra(THEME_KEY, theme))
        }
    }
}
