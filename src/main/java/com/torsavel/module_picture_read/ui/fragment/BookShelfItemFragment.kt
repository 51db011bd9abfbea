/*
 * Shows one bookshelf tab as a vertical list, picking recent reads or the collection by the label
 * stored through setData. Each onResume passes that label to BookShelfAdapter and asks this page's
 * BookshelfViewModel to reload the matching list. The collectors started in initData watch both
 * ViewModel flows, but each one writes to the adapter only when the label matches its own flow.
 * Taps resolve the item by position and go to the listener from setListeners.
 */
package com.torsavel.module_picture_read.ui.fragment

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.torsavel.module_picture_read.adapter.BookShelfAdapter
import com.torsavel.module_picture_read.databinding.FragmentBookShelfItemLayoutBinding
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.model.BookshelfViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import android.view.View

class BookShelfItemFragment : BaseViewModelFragment2<BookshelfViewModel, FragmentBookShelfItemLayoutBinding>() {

    // 主类型
    private var mData: String? = null
    private var mListener: IBookShelfItemFragmentListener? = null

    companion object{
        @JvmStatic
        fun newInstance(): BookShelfItemFragment{
            return BookShelfItemFragment()
        }

    }

    // 适配器 ↓↓↓
    internal val mLinearAdapter by lazy {
        // Built lazily from context; its first use is in initView, after the fragment is attached.
        BookShelfAdapter(context)
    }

    override fun createViewModel(): BookshelfViewModel {
        // The owner is this fragment, so each page gets its own ViewModel, and its flows carry
        // only what that page loaded.
        return ViewModelProvider(this, defaultViewModelProviderFactory)[BookshelfViewModel::class.java]
    }

    override fun createViewBinding(): FragmentBookShelfItemLayoutBinding {
        return FragmentBookShelfItemLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        // 创建布局管理器 ↓↓↓
        binding?.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            rvContainer.layoutManager = linearLayoutManager
            rvContainer.addItemDecoration(object : RecyclerView.ItemDecoration() {})

            // 使用用回调
            mLinearAdapter.setOnItemClickListener(object : BookShelfAdapter.OnItemClickListener{
                override fun onItemClick(position: Int) {
                    // When getPosData gives null, or no listener is set, the tap is dropped.
                    mLinearAdapter.getPosData(position)?.also { data ->
                        mListener?.onUseCategoryItem(data)
                    }
                }
            })

            rvContainer.adapter = mLinearAdapter
        }
    }

    override fun initData() {
        setObserver()
    }

    private fun setObserver(){
        lifecycleScope.launch {

            // 监听最近阅读
            launch {
                // collectLatest cancels an unfinished block when a newer list arrives. The label
                // check keeps collection data out of the recent-reads page, and the other way
                // round.
                model.readData.collectLatest { list ->
                    if (mData == "最近阅读") {
                        mLinearAdapter.setData(list)
                    }
                }
            }

            // 监听 我的收藏
            launch {
                model.collectionData.collectLatest { list ->
                    if (mData == "我的收藏") {
                        mLinearAdapter.setData(list)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // 刷新数据
        mData?.also { data ->
            mLinearAdapter.setTypeDta(data)
            // This runs on every resume, so returning from the detail screen shows fresh data. A
            // null label, or one matching neither string, loads nothing.
            if(data == "最近阅读"){
                model.loadAllReadData(requireContext())
            }

            if(data == "我的收藏"){
                model.loadAllCollection(requireContext())
            }
        }
    }

    /**
     * 设置数据
     */
    fun setData(data: String): BookShelfItemFragment {
        mData = data
        return this
    }

    /**
     * 设置点击回调
     */
    fun setListeners(listener: IBookShelfItemFragmentListener): BookShelfItemFragment {
        mListener = listener
        return this
    }

    interface IBookShelfItemFragmentListener{
        fun onUseCategoryItem(data: ChildMaterialData)
    }
}
