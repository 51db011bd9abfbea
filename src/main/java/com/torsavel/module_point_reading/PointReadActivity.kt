/*
 * Lists point-reading books by grade, with a grade picker in a drop-down popup and a three-column
 * grid of covers that opens the details screen on tap. initView builds the popup, sets up the
 * cover grid and starts the observers before initData asks PointReadViewModel for all grades, so
 * the collectors are already running when that query starts. Each non-null grade list fills the
 * popup grid and triggers a cover query for its first grade. Picking a grade in the popup triggers
 * the same query for that grade. The arrow icon in clGrade swaps when the popup opens and swaps
 * back in the popup's dismiss listener.
 */
package com.torsavel.module_point_reading

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.torsavel.module_point_reading.adapter.CoverGridAdapter
import com.torsavel.module_point_reading.adapter.GradeGridAdapter
import com.torsavel.module_point_reading.databinding.ActivityPointReadLayoutBinding
import com.torsavel.module_point_reading.databinding.DialogGradeLayoutBinding
import com.torsavel.module_point_reading.model.PointReadViewModel
import com.torsavel.module_point_reading.ui.PointReadDetailsActivity

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
* @desc 点读
*/
class PointReadActivity:BaseViewModelActivity2<PointReadViewModel,ActivityPointReadLayoutBinding>() {

    private val mGradeGridAdapter by lazy { GradeGridAdapter(this) }
    private val mPopupWindow by lazy { PopupWindow(this) }
    private val mPopupViewBinding by lazy { DialogGradeLayoutBinding.inflate(layoutInflater) }

    override fun createViewModel(): PointReadViewModel {
        return ViewModelProvider(this, defaultViewModelProviderFactory).get(PointReadViewModel::class.java)
    }

    override fun createViewBinding(): ActivityPointReadLayoutBinding {
        return ActivityPointReadLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF")
        initPopGradeView()
        initAdapter()
        setObserver()
        initData()
    }

    private fun initPopGradeView() {
        mPopupWindow.contentView = mPopupViewBinding.root
        mPopupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        mPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable together with outside-touchable lets a tap outside the popup close it, which
        // also runs the dismiss listener set below.
        mPopupWindow.isFocusable = true
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.animationStyle = R.style.AnimDown
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupViewBinding.recycler.layoutManager = GridLayoutManager(this,2)
        mPopupViewBinding.recycler.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // getChildAdapterPosition returns -1 for a view with no adapter position, and -1 %
                // 2 is -1 in Kotlin, so that view falls to the else branch and gets only the
                // bottom offset. Positions 0, 1, 2, 3 give 0 or 1 and get both the right and the
                // bottom offset.
                val chi = parent.getChildAdapterPosition(view)
                when(chi % 2){
                    0,1->{
                        outRect.set(0,0,resources.getDimension(R.dimen.dp_23).toInt(),resources.getDimension(R.dimen.dp_25).toInt())
                    }
                    else->{
                        outRect.set(0,0,0,resources.getDimension(R.dimen.dp_25).toInt())
                    }
                }
            }
        })
        mGradeGridAdapter.setOnItemClickListener(object :GradeGridAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                val posData = mGradeGridAdapter.getPosData(position)
                if (posData != null) {
                    model.queryClassifyCoverData(this@PointReadActivity,posData.classify)
                }
                // The popup closes even when getPosData returns null and no query is made.
                mPopupWindow.dismiss()
            }
        })
        mPopupViewBinding.recycler.adapter = mGradeGridAdapter
        binding?.apply {
            // Opens the popup below the line view with the up icon. The dismiss listener restores
            // the down icon however the popup is closed.
            clGrade.setOnClickListener {
                imgGrade.setImageResource(R.mipmap.ic_sl)
                mPopupWindow.showAsDropDown(line)
            }
            mPopupWindow.setOnDismissListener {
                imgGrade.setImageResource(R.mipmap.ic_xl)
            }
        }
    }



    private fun initAdapter() {
        binding.recycler.layoutManager = GridLayoutManager(this,3)
        binding.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mGridAdapter.setOnItemClickListener(object :CoverGridAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                val posData = mGridAdapter.getPosData(position)
                if (posData != null) {
                    PointReadDetailsActivity.start(this@PointReadActivity,posData)
                }
            }
        })
        binding.apply {
            recycler.adapter = mGridAdapter
        }
    }

    /**
    * @desc 更新对应年级
    */
    internal fun updateGradeView(classify: String) {
        binding?.apply {
            tvGrade.text = classify
            imgGrade.setImageResource(R.mipmap.ic_xl)
        }
    }

    /**
     * Because this is lazy, the adapter is built on first access in initAdapter, even though it is
     * declared after that method.
     */
    private val mGridAdapter by lazy { CoverGridAdapter(this) }

    /**
     * @desc 设置观察着
     */
    private fun setObserver() {
        // Both collectors are children of lifecycleScope, so they are cancelled with the
        // activity's lifecycle.
        lifecycleScope.launch {
            launch {
                //监听 年级
                model.observeClassify(this@PointReadActivity)
            }
            launch {
                //监听 年级列表
                model.classifyData.filterNotNull().collectLatest { list ->
                    mGradeGridAdapter.setData(list)
                    //加载默认选择第一个年级的 书籍列表
                    val first = list.firstOrNull()
                    // Each new grade list reloads covers for its first grade. An empty list
                    // queries nothing and leaves the covers already shown.
                    if (first != null) {
                        model.queryClassifyCoverData(this@PointReadActivity, first.classify)
                    }
                }
            }
        }
    }

    /**
     * This runs last in initView, after setObserver has launched the classifyData collector.
     */
    private fun initData() {
        //获取所有的年级，及封面列表
        model.queryClassifyData(this)
    }

    companion object{
        /**
         * @desc 启动点读
         */
        @JvmStatic
        fun start(context:Context){
            // Starts the screen with a plain Intent that carries no extras.
            context.startActivity(Intent(context,PointReadActivity::class.java))
        }
    }
}
