/*
 * Pages a ViewPager over shelf names, making a new BookShelfItemFragment for a name whenever the
 * pager asks for a page.
 */
package com.torsavel.module_picture_read.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torsavel.module_picture_read.ui.fragment.BookShelfItemFragment

/** One BookShelfItemFragment page per shelf name. */
class BookShelfViewPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {

    private var data: MutableList<String> = mutableListOf()
    private var listener: BookShelfItemFragment.IBookShelfItemFragmentListener? = null

    fun setListener(listener: BookShelfItemFragment.IBookShelfItemFragmentListener) {
        this.listener = listener
    }

    fun setData(data: MutableList<String>) {
        // Keeps the caller's list, not a copy.
        this.data = data
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Fragment {
        val page = BookShelfItemFragment.newInstance().setData(data[position])
        // Only pages created after setListener get the listener, so it should be set before pages
        // are built.
        listener?.let { page.setListeners(it) }
        return page
    }
}
