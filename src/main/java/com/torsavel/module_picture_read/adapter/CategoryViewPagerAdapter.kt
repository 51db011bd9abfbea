/*
 * Builds every category page up front in setData, each CategoryItemFragment given its Directory
 * _id and the listener, and the pager then takes pages from that list by position.
 */
package com.torsavel.module_picture_read.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torsavel.module_picture_read.entity.Directory
import com.torsavel.module_picture_read.ui.fragment.CategoryItemFragment

/** One CategoryItemFragment page per category of the theme. */
class CategoryViewPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    private var pages: List<CategoryItemFragment> = emptyList()

    fun setData(data: List<Directory>, listener: CategoryItemFragment.ICategoryFragmentListener) {
        // Each call replaces all fragments with new instances; an empty list leaves no pages.
        pages = data.map { CategoryItemFragment.newInstance().setCategoryId(it._id).setListeners(listener) }
        notifyDataSetChanged()
    }

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): CategoryItemFragment = pages[position]
}
