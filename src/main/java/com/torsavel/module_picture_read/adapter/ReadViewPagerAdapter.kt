/*
 * Pages through a book's unzipped entries, making a StartReadItemFragment for each entry from its
 * image file's path.
 */
package com.torsavel.module_picture_read.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torsavel.module_picture_read.entity.UnZipEntity
import com.torsavel.module_picture_read.ui.fragment.StartReadItemFragment

/** The book's pages, one image each. */
class ReadViewPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    private var data: List<UnZipEntity> = emptyList()

    fun setData(data: List<UnZipEntity>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Returns null for any position outside the list.
     */
    fun getPosData(pos: Int): UnZipEntity? = data.getOrNull(pos)

    override fun getCount(): Int = data.size

    /**
     * The path is null when the entry has no image_file.
     */
    override fun getItem(position: Int): Fragment = StartReadItemFragment.newInstance(data[position].image_file?.path)
}
