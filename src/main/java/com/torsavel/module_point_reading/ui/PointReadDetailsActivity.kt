/*
 * Shows a book's pages in a ViewPager and lets the user tap areas to hear audio, in one of three
 * play modes: point reading, continuous, or repeat. The launching entity is read in initData and
 * passed to PointReadViewModel, which loads the pages and unit list; setObserver feeds these into
 * the pager and page-list adapters. MediaPlayerViewModel plays audio and sends play-state and
 * next-page events back over channels. mSelectCurrentPos and mPlayModel are shared by the click
 * handlers, the page listener and the lifecycle callbacks, and each decides what it does from
 * them. Two popups pick a page or change the speech speed, play interval and display options.
 */
package com.torsavel.module_point_reading.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.torsavel.module_point_reading.R
import com.torsavel.module_point_reading.adapter.DetailsViewPagerAdapter
import com.torsavel.module_point_reading.adapter.IntervalAdapter
import com.torsavel.module_point_reading.adapter.PageSelectAdapter
import com.torsavel.module_point_reading.adapter.SpeedAdapter
import com.torsavel.module_point_reading.config.PointReadConfigUtils
import com.torsavel.module_point_reading.databinding.ActivityDetailsLayoutBinding
import com.torsavel.module_point_reading.databinding.DialogPageLayoutBinding
import com.torsavel.module_point_reading.databinding.DialogSettingLayoutBinding
import com.torsavel.module_point_reading.entity.AreaEntityItem
import com.torsavel.module_point_reading.entity.IntervalEnum
import com.torsavel.module_point_reading.entity.PlayModel
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.entity.SpeedEnum
import com.torsavel.module_point_reading.ext.hide
import com.torsavel.module_point_reading.ext.show
import com.torsavel.module_point_reading.model.MediaPlayerViewModel
import com.torsavel.module_point_reading.model.PointReadViewModel
import com.torsavel.module_point_reading.ui.fragment.PointReadDetailsFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PointReadDetailsActivity : BaseViewModelActivity2<PointReadViewModel, ActivityDetailsLayoutBinding>() {
    /**
     * Index of the page on screen. It changes only in onPageSelected and is read by the play
     * button, handlerNextPage and continuous playback.
     */
    private var mSelectCurrentPos = 0

    private val mViewPagerAdapter by lazy {
        DetailsViewPagerAdapter(supportFragmentManager, 1)
    }

    private val mPageSelectAdapter by lazy {
        PageSelectAdapter(this)
    }

    private val mSpeedAdapter by lazy {
        SpeedAdapter(this)
    }

    private val mIntervalAdapter by lazy {
        IntervalAdapter(this)
    }

    /**
     * Current play mode. handlerPlay sets it, and the play button, page popup, page listener,
     * onPause and onDestroy all branch on it.
     */
    private var mPlayModel: PlayModel = PlayModel.POINT_READING

    /**
     * Scoped to this activity, so its player and continuous-play state last as long as the screen
     * does.
     */
    private val mediaPlayerViewModel: MediaPlayerViewModel by viewModels()

    override fun createViewModel() = ViewModelProvider(this, defaultViewModelProviderFactory)[PointReadViewModel::class.java]

    override fun createViewBinding() = ActivityDetailsLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF")
        binding?.ivBack?.setOnClickListener {
            finish()
        }
        // In continuous mode, the button pauses a running sequence, resumes a paused one, or starts
        // it from the current page. In the other modes, it only toggles the player.
        binding?.imgStatus?.setOnClickListener {
            binding?.run {
                if (mPlayModel == PlayModel.CONTINUOUSLY) {
                    if (mediaPlayerViewModel.isContinuouslyRunning()) {
                        mediaPlayerViewModel.pauseAutoContinuously(mSelectCurrentPos)
                    } else {
                        mViewPagerAdapter.getData(mSelectCurrentPos)?.run {
                            mediaPlayerViewModel.handlerContinuously(mSelectCurrentPos, this)
                        }
                    }
                } else {
                    mediaPlayerViewModel.changePlayStatus()
                }
            }
        }

        binding?.tvPoint?.setOnClickListener {
            handlerPlay(PlayModel.POINT_READING, true, true, false, false)
        }
        binding?.tvContinuously?.setOnClickListener {
            handlerPlay(PlayModel.CONTINUOUSLY, false, false, false, true)
        }
        binding?.tvRepeat?.setOnClickListener {
            handlerPlay(PlayModel.REPEAT, true, true, true, true)
        }
        initPagePopView()
        initSettingPopView()
        initViewPagerAdapter()
        setObserver()
        initData()
    }

    /**
     * Switches mode. Each switch resets the pager adapter's position and cancels any continuous
     * run, so playback from the previous mode does not carry over. The flags differ per mode:
     * point reading allows swiping and area taps without auto replay; continuous blocks both and
     * shows the play button; repeat turns everything on. mPlayModel must be set before
     * updatePlayModelStyle, which reads it.
     */
    private fun handlerPlay(playModel: PlayModel, slide: Boolean, answer: Boolean, autoReplay: Boolean, showPlayImg: Boolean) {
        mPlayModel = playModel
        updatePlayModelStyle()
        binding?.run {
            viewPager.setSlide(slide)
            mViewPagerAdapter.resetPos()
            mViewPagerAdapter.setAnswerDownEvent(answer)
            mediaPlayerViewModel.setAutoReplay(autoReplay)
            mediaPlayerViewModel.cancelAutoContinuously()
            if (showPlayImg) {
                imgStatus.show()
            } else {
                imgStatus.hide()
            }
        }
    }

    private fun initPagePopView() {
        val window = PopupWindow(this)
        val pageBinding = DialogPageLayoutBinding.inflate(layoutInflater)
        window.contentView = pageBinding.root
        window.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Fixed height taken from a dimension resource, so a long unit list scrolls inside the
        // popup instead of growing it.
        window.height = resources.getDimension(R.dimen.dp_300).toInt()
        // Focusable and outside-touchable with a background set, so a tap outside the popup closes
        // it.
        window.isFocusable = true
        window.isOutsideTouchable = true

        window.animationStyle = R.style.AnimDown
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val manager = LinearLayoutManager(this)
        pageBinding.recycler.layoutManager = manager
        mPageSelectAdapter.setOnItemClickListener(object : PageSelectAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Changing the current item fires onPageSelected, which updates the position, the
                // highlight and the player.
                binding.viewPager.currentItem = position
            }
        })
        pageBinding.recycler.adapter = mPageSelectAdapter
        binding?.imgMore?.setOnClickListener {
            // Picking a page by hand is refused while continuous play owns page turning; a toast
            // explains why.
            if (mPlayModel == PlayModel.CONTINUOUSLY) {
                ToastUtils.showShort(R.string.change_page_tip)
                return@setOnClickListener
            }
            window.showAsDropDown(binding.line)
        }
    }

    private fun initSettingPopView() {
        val window = PopupWindow(this)
        val settingBinding = DialogSettingLayoutBinding.inflate(layoutInflater)
        window.contentView = settingBinding.root
        window.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.isFocusable = true
        window.isOutsideTouchable = true

        window.animationStyle = R.style.AnimDown
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        settingBinding.rcSpeakSpeed.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        settingBinding.rcPlayInterval.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        mSpeedAdapter.setOnItemClickListener(object : SpeedAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                mSpeedAdapter.getPosData(position)?.run {
                    // Shows the toast only when the config helper reports the change was applied.
                    // Any other result passes silently.
                    if (PointReadConfigUtils.changeSpeakSpeed(this.value)) {
                        ToastUtils.showShort(R.string.speak_setting_success_tip)
                    }
                }
            }
        })
        mIntervalAdapter.setOnItemClickListener(object : IntervalAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                mIntervalAdapter.getPosData(position)?.run {
                    if (PointReadConfigUtils.changePlayInterval(this.value)) {
                        ToastUtils.showShort(R.string.interval_setting_success_tip)
                    }
                }
            }
        })
        settingBinding.rcSpeakSpeed.adapter = mSpeedAdapter
        settingBinding.rcPlayInterval.adapter = mIntervalAdapter
        // Item order must match the indices chosen below: slow 0, middle 1, fast 2.
        mSpeedAdapter.setData(arrayOf(SpeedEnum.SLOW, SpeedEnum.MIDDLE, SpeedEnum.FAST).toList())
        mIntervalAdapter.setData(listOf(IntervalEnum.SLOW, IntervalEnum.MIDDLE, IntervalEnum.FAST))
        val entity = PointReadConfigUtils.querySettingConfig()
        // Maps the stored speed value to its list index. A missing config or an unknown value
        // selects index 0 (slow).
        mSpeedAdapter.setPos(
            when (entity?.speakSpeed) {
                SpeedEnum.SLOW.value -> 0
                SpeedEnum.MIDDLE.value -> 1
                SpeedEnum.FAST.value -> 2
                else -> 0
            }
        )
        // Same mapping for the interval. For example, a stored IntervalEnum.FAST.value selects
        // index 2, and null selects 0.
        mIntervalAdapter.setPos(
            when (entity?.playInterval) {
                IntervalEnum.SLOW.value -> 0
                IntervalEnum.MIDDLE.value -> 1
                IntervalEnum.FAST.value -> 2
                else -> 0
            }
        )
        // 是否显示设置
        settingBinding.swShowZone.isChecked = entity?.isShowZone == true
        settingBinding.swShowTranslate.isChecked = entity?.isShowTranslate == true
        // 操作事件
        settingBinding.swShowZone.setOnCheckedChangeListener { _, isChecked ->
            PointReadConfigUtils.changeShowZone(isChecked)
            mViewPagerAdapter.notifyConfig()
        }
        settingBinding.swShowTranslate.setOnCheckedChangeListener { _, isChecked ->
            PointReadConfigUtils.changeShowTranslate(isChecked)
            mViewPagerAdapter.notifyConfig()
        }
        binding?.imgSetting?.setOnClickListener {
            window.showAsDropDown(binding.line)
        }
    }

    /**
     * 初始化ViewPager 的适配器
     */
    private fun initViewPagerAdapter() {
        binding.viewPager.adapter = mViewPagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Each page change stops the current audio. In continuous mode it then restarts the
            // sequence on the new page, whether the user or handlerNextPage turned it. If the
            // adapter has no data for that position, nothing starts.
            override fun onPageSelected(position: Int) {
                mSelectCurrentPos = position
                mPageSelectAdapter.notifyPos(position)
                mediaPlayerViewModel.stopPlayer()
                if (mPlayModel == PlayModel.CONTINUOUSLY) {
                    mViewPagerAdapter.getData(mSelectCurrentPos)?.run {
                        mediaPlayerViewModel.handlerContinuously(mSelectCurrentPos, this)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        mViewPagerAdapter.setListener(object : PointReadDetailsFragment.IClickListener {
            override fun onClick(data: AreaEntityItem) {
                // A tapped area plays its own audio URL. Whether taps arrive at all is set per
                // mode by setAnswerDownEvent in handlerPlay.
                mediaPlayerViewModel.startPlayer(data.audio_url)
            }
        })
    }

    /**
     * 设置观察者
     */
    private fun setObserver() {
        // The five collectors run as children of the lifecycle scope and end when the activity is
        // destroyed.
        lifecycleScope.launch {
            launch {
                model.detailsData.collect { mViewPagerAdapter.setData(it) }
            }
            launch {
                model.unitData.filterNotNull().collect { mPageSelectAdapter.setData(it) }
            }
            launch {
                // playStatus and nextPage are channels read through receiveAsFlow, so each value
                // is delivered once. The selected state of the play icon shows whether audio is
                // playing.
                mediaPlayerViewModel.playStatus.receiveAsFlow().collect { binding.imgStatus.isSelected = it }
            }
            launch {
                // A next-page event from the player turns the page, and onPageSelected then
                // continues the sequence there.
                mediaPlayerViewModel.nextPage.receiveAsFlow().collect { handlerNextPage() }
            }
            launch {
                model.errorMsg.collect { ToastUtils.showShort(it) }
            }
        }
    }

    private fun initData() {
        // From API 33 the typed overload is used; older versions fall back to the deprecated
        // untyped call.
        val entity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(POINT_READ_ENTITY, PointReadEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<PointReadEntity>(POINT_READ_ENTITY)
        }
        // Without an entity nothing is loaded and the title stays empty. The player listener is
        // set up before the two queries that fill the pager and the unit list.
        entity?.run {
            binding.tvBookName.text = this.bookName
            mediaPlayerViewModel.initMediaPlayerListener()
            model.queryDetailsData(this@PointReadDetailsActivity, this.classify, this.bookName)
            model.queryUnitData(this@PointReadDetailsActivity, this.classify, this.bookName)
        }
    }

    /**
     * Moves to the next page and wraps from the last page to the first. For example, with 5 pages,
     * position 2 goes to 3 and position 4 goes to 0. With 0 pages the outer check fails and
     * nothing happens.
     */
    fun handlerNextPage() {
        if (mViewPagerAdapter.count > mSelectCurrentPos) {
            if (mViewPagerAdapter.count == mSelectCurrentPos + 1) {
                binding.viewPager.setCurrentItem(0)
            } else {
                binding.viewPager.setCurrentItem(mSelectCurrentPos + 1)
            }
        }
    }

    private fun updatePlayModelStyle() {
        binding.run {
            PointReadConfigUtils.querySettingConfig()
            // Highlights the chosen mode's icon with its _sel image and shows the other two with
            // _nor images.
            when (mPlayModel) {
                PlayModel.POINT_READING -> {
                    tvPoint.setTopDrawable(R.mipmap.ic_dd_sel)
                    tvContinuously.setTopDrawable(R.mipmap.ic_ld_nor)
                    tvRepeat.setTopDrawable(R.mipmap.ic_fd_nor)
                }
                PlayModel.CONTINUOUSLY -> {
                    tvPoint.setTopDrawable(R.mipmap.ic_dd_nor)
                    tvContinuously.setTopDrawable(R.mipmap.ic_ld_sel)
                    tvRepeat.setTopDrawable(R.mipmap.ic_fd_nor)
                }
                PlayModel.REPEAT -> {
                    tvPoint.setTopDrawable(R.mipmap.ic_dd_nor)
                    tvContinuously.setTopDrawable(R.mipmap.ic_ld_nor)
                    tvRepeat.setTopDrawable(R.mipmap.ic_fd_sel)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Bounds must be set because setCompoundDrawables draws at the drawable's own bounds. Here
     * they come from its minimum size. If the resource cannot be loaded, the icon is left
     * unchanged.
     */
    private fun TextView.setTopDrawable(id: Int) {
        ContextCompat.getDrawable(this@PointReadDetailsActivity, id)?.run {
            this.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
            this@setTopDrawable.setCompoundDrawables(null, this, null, null)
        }
    }


    /**
     * Leaving the screen stops audio. In continuous mode it also clears the pager position and
     * cancels the sequence, so nothing keeps turning pages in the background. The mode itself
     * stays continuous, and the play button starts again from the current page.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayerViewModel.stopPlayer()
        if (mPlayModel == PlayModel.CONTINUOUSLY) {
            mViewPagerAdapter.resetPos()
            mediaPlayerViewModel.cancelAutoContinuously()
        }
    }

    /**
     * Repeats the pause cleanup and also turns off auto replay, so no replay remains set in the
     * view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerViewModel.stopPlayer()
        mediaPlayerViewModel.setAutoReplay(false)
        if (mPlayModel == PlayModel.CONTINUOUSLY) {
            mViewPagerAdapter.resetPos()
            mediaPlayerViewModel.cancelAutoContinuously()
        }
    }

    companion object {
        /**
         * Intent key shared by start, which writes the entity, and initData, which reads it back
         * as a Parcelable.
         */
        private const val POINT_READ_ENTITY = "POINT_READ_ENTITY"

        @JvmStatic
        fun start(context: Context, entity: PointReadEntity) {
            val intent = Intent(context, PointReadDetailsActivity::class.java)
            intent.putExtra(POINT_READ_ENTITY, entity)
            context.startActivity(intent)
        }
    }
}
