/*
 * Feeds a ViewPager with one details fragment per point-read entity. It keeps a set of the
 * fragments now attached, so settings and commands can be pushed into them.
 */
package com.torsavel.module_point_reading.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.ui.fragment.PointReadDetailsFragment

/**
 * One PointReadDetailsFragment a page. The listener and the answer flag reach every page,
 * including those made later; resetPos and notifyConfig reach the pages that exist.
 */
class DetailsViewPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {

    private var data: List<PointReadEntity>? = null
    private var listener: PointReadDetailsFragment.IClickListener? = null
    private var answerDownEvent = true
    /**
     * Filled in instantiateItem and emptied in destroyItem, so it holds just the attached pages.
     */
    private val pages = HashSet<PointReadDetailsFragment>()

    fun setData(data: List<PointReadEntity>?) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * An out-of-range position, or a call before setData, gives null.
     */
    fun getData(pos: Int): PointReadEntity? = data?.getOrNull(pos)

    fun setListener(listener: PointReadDetailsFragment.IClickListener) {
        this.listener = listener
        pages.forEach { it.setListener(listener) }
    }

    fun setAnswerDownEvent(answer: Boolean) {
        answerDownEvent = answer
        pages.forEach { it.setAnswerDownEvent(answer) }
    }

    fun resetPos() = pages.forEach { it.resetPos() }

    fun notifyConfig() = pages.forEach { it.notifyConfig() }

    override fun getCount() = data?.size ?: 0

    /**
     * Only called for positions below getCount, where data is set.
     */
    override fun getItem(position: Int): Fragment = PointReadDetailsFragment.newInstance(data!![position])

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The super call may hand back a fragment the manager restored, so the settings are
        // applied on every call, not only when getItem made a new fragment.
        val page = super.instantiateItem(container, position) as PointReadDetailsFragment
        page.setListener(listener)
        page.setAnswerDownEvent(answerDownEvent)
        pages.add(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        pages.remove(item)
        super.destroyItem(container, position, item)
    }
}
