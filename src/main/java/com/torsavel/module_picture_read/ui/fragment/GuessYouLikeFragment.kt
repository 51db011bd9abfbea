/*
 * Shows a three-column grid of child material items handed in through the fragment arguments, and
 * opens the detail screen for a tapped item. onCreateView sets up the recycler first, with its
 * layout manager, spacing, click handling and adapter. It then reads the parcelable from the
 * arguments, passes its list to the adapter and returns the root view. The binding and the adapter
 * are lazy and live as long as the fragment, so both are built on the first onCreateView and
 * reused after that.
 */
package com.torsavel.module_picture_read.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.widget.GridSpacingItemDecoration
import com.torsavel.module_picture_read.adapter.ChildMaterialGridAdapter
import com.torsavel.module_picture_read.databinding.FragmentGuessYouLikeLayoutBinding
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import com.torsavel.module_picture_read.ui.PictureReadDetailActivity

class GuessYouLikeFragment : Fragment() {

    /**
     * Built on first access with the fragment's own layoutInflater rather than the inflater passed
     * to onCreateView, so a later onCreateView returns this same view tree.
     */
    private val binding by lazy {
        FragmentGuessYouLikeLayoutBinding.inflate(layoutInflater)
    }

    /**
     * First touched in initView; requireContext() means this must not be read before the fragment
     * is attached.
     */
    private val mAdapter by lazy {
        ChildMaterialGridAdapter(requireContext())
    }

    companion object {
        /**
         * Key under which the caller stores a ChildMaterialEntity parcelable in the arguments.
         */
        const val GUESS_YOU_LIKE_DATA_KEY = "GUESS_YOU_LIKE_DATA_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initView()
        initBundle()
        return binding.root
    }

    private fun initBundle() {
        // With no arguments or nothing under the key, data is null and nothing is given to the
        // adapter.
        val data = arguments?.getParcelable<ChildMaterialEntity?>(GUESS_YOU_LIKE_DATA_KEY)
        if (data != null) {
            mAdapter.setData(data.data)
        }
    }

    private fun initView() {
        // The span count here must match the 3 given to the spacing decoration below, or the
        // spacing will not line up with the columns.
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 3)
        // The binding outlives the fragment's view, so its decoration is added once.
        if (binding.recycler.itemDecorationCount == 0) binding.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ConvertUtils.dp2px(12f),
                true
            )
        )
        mAdapter.setOnItemClickListener(object : ChildMaterialGridAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Only a non-null item starts the detail screen; a null result ignores the tap.
                mAdapter.getPosData(position)?.let {
                    PictureReadDetailActivity.start(requireContext(), it)
                }
            }

        })
        binding.recycler.adapter = mAdapter
    }

}
