/*
 * Shows the child materials of one category and can switch between a three-column grid and a
 * single-column list. initData starts a collector on the ViewModel's childMaterial flow, then
 * requests the category given to setCategoryId. Every non-null result goes into both adapters, so
 * the hidden one is already filled when changeManger swaps the layout manager and adapter. Clicks
 * from either adapter resolve the item by position and go to the listener set with setListeners.
 */
package com.torsavel.module_picture_read.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.torsavel.module_picture_read.adapter.ChildMaterialAdapter
import com.torsavel.module_picture_read.adapter.ChildMaterialGridAdapter
import com.torsavel.module_picture_read.databinding.FragmentCategoryItemLayoutBinding
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.model.PictureReadViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class CategoryItemFragment : BaseViewModelFragment2<PictureReadViewModel, FragmentCategoryItemLayoutBinding>() {

    /**
     * false means grid and true means list; it starts false to match the grid set up in initView.
     */
    private var mChangeManger = false

    private var mCategoryId: String? = null
    private var mListener: ICategoryFragmentListener? = null

    companion object{
        @JvmStatic
        fun newInstance(): CategoryItemFragment{
            return CategoryItemFragment()
        }

    }

    // 适配器 ↓↓↓
    internal val mGridAdapter by lazy {
        ChildMaterialGridAdapter(context)
    }

    // 适配器 ↓↓↓
    internal val mLinearAdapter by lazy {
        ChildMaterialAdapter(context)
    }

    override fun createViewModel(): PictureReadViewModel {
        return ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        )[PictureReadViewModel::class.java]
    }

    override fun createViewBinding(): FragmentCategoryItemLayoutBinding {
        return FragmentCategoryItemLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        // 创建布局管理器 ↓↓↓
        val gridLayoutManager = GridLayoutManager(context,3)
        binding.rvContainer.layoutManager = gridLayoutManager
        binding.rvContainer.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // 使用用回调
        mGridAdapter.setOnItemClickListener(object : ChildMaterialGridAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                mGridAdapter.getPosData(position)?.also { data ->
                    mListener?.onUseCategoryItem(data)
                }
            }
        })

        // 使用用回调
        mLinearAdapter.setOnItemClickListener(object : ChildMaterialAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                mLinearAdapter.getPosData(position)?.also { data ->
                    mListener?.onUseCategoryItem(data)
                }
            }
        })

        binding.rvContainer.adapter = mGridAdapter
    }


    override fun initData() {
        // setCategoryId must have run before this; with a null id nothing is requested and both
        // adapters stay empty.
        setObserver()
        mCategoryId?.also {
            model.getChildMaterial(it, "com.huiben.fz")
        }
    }

    private fun setObserver(){
        lifecycleScope.launch {
            // filterNotNull keeps null values out of the adapters. Both adapters get the same
            // list, so a later switch between grid and list needs no reload.
            model.childMaterial.filterNotNull().collectLatest {
                mGridAdapter.setData(it)
                mLinearAdapter.setData(it)
            }
        }
    }

    /**
     * 切换管理者
     * 列表，网格
     */
    fun changeManger(){
        binding?.apply {
            // Each call flips the mode: the first call turns the starting grid into a list, and
            // the second returns it to the grid. Each branch builds a fresh layout manager and
            // sets it before the matching adapter.
            mChangeManger = !mChangeManger
            if(mChangeManger){
                // 列表模式
                val linearLayoutManager = LinearLayoutManager(context)
                rvContainer.layoutManager = linearLayoutManager
                rvContainer.adapter = mLinearAdapter
            }else{
                // 网格模式
                val gridLayoutManager = GridLayoutManager(context,3)
                rvContainer.layoutManager = gridLayoutManager
                rvContainer.adapter = mGridAdapter
            }
        }
    }

    /**
     * 设置加载数据的Id
     */
    fun setCategoryId(categoryId: String): CategoryItemFragment {
        // Read only in initData, so calling this later does not start a new load by itself.
        mCategoryId = categoryId
        return this
    }

    /**
     * 设置点击回调
     */
    fun setListeners(listener: ICategoryFragmentListener): CategoryItemFragment {
        // Both adapters forward to this one listener, so grid and list clicks reach the same
        // callback.
        mListener = listener
        return this
    }


    interface ICategoryFragmentListener{
        fun onUseCategoryItem(data: ChildMaterialData)
    }

}
