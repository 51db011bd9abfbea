/*
 * Shows a horizontal list of three collection entries and turns a tap on one into an event on the
 * default EventBus. initView sets up the list and the click handling and attaches the adapter,
 * then initData gives the adapter its (image resource, label) pairs. Each label constant is both
 * the item's data and the key that picks the event code, so a tap on the first, second or third
 * entry posts HbEventEntity with 1, 2 or 3.
 */
package com.torsavel.module_picture_read.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.adapter.MoreCollectionsAdapter
import com.torsavel.module_picture_read.databinding.FragmentMoreCollectionsLayoutBinding
import com.torsavel.module_picture_read.event.HbEventEntity

import org.greenrobot.eventbus.EventBus

class MoreCollectionsFragment:Fragment() {

    /**
     * Inflated lazily from the fragment's own layoutInflater with no parent, so the inflater and
     * container passed to onCreateView go unused and every call returns this same root.
     */
    private val binding by lazy { FragmentMoreCollectionsLayoutBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { MoreCollectionsAdapter(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        initData()
        return binding.root
    }

    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mAdapter.setOnItemClickListener(object :MoreCollectionsAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // getPosData may return null for a position with no data, and such a tap posts
                // nothing.
                val posData = mAdapter.getPosData(position)
                if (posData != null) {
                    // The match is on the label string, so a label equal to none of the three
                    // constants posts no event.
                    when(posData.second){
                        collections_01->{//热门主题
                            EventBus.getDefault().post(HbEventEntity(1, null))
                        }
                        collections_02->{//阅读能力
                            EventBus.getDefault().post(HbEventEntity(2, null))
                        }
                        collections_03->{//趣味课程
                            EventBus.getDefault().post(HbEventEntity(3, null))
                        }
                    }
                }
            }
        })
        binding.recycler.adapter = mAdapter
    }

    private fun initData() {
        val list = ArrayList<Pair<Int,String>>()
        // Insertion order is display order, and each label must equal a companion constant for the
        // click mapping in initView to fire.
        list.add(Pair(R.mipmap.icon_img_01,collections_01))
        list.add(Pair(R.mipmap.icon_img_02,collections_02))
        list.add(Pair(R.mipmap.icon_img_03,collections_03))
        mAdapter.setData(list)
    }

    companion object{
        private const val collections_01 = "热门主题"
        private const val collections_02 = "阅读能力"
        private const val collections_03 = "趣味课程"
    }

}
