/*
 * Drives a paged reading screen: it opens a book unpacked at a path passed in the intent, shows
 * its pages in a ViewPager and reads the current page aloud through the view model's speech calls,
 * while a second view model records the user's voice and plays it back. Page selection, the play
 * button and the autoplay switch all lead into playCurrent, which picks English or Chinese text by
 * the checkEnglishBook flag that getExtra reads. Speech listener callbacks only swap the play
 * button icon through changePlayStyle. Autoplay depends on the setting config in mConfigEntity, so
 * handlerAutoplay does nothing until handlerSettingConfig has stored one, and onDestroy stops
 * recording, playback, speech and autoplay.
 */
package com.torsavel.module_picture_read.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.renmeno.voice.listener.CommonSpeechSynthesizerListener
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.libbasecoreui.utils.TimeUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.ll.permission.AllowPermissionUseCase
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.adapter.ReadViewPagerAdapter
import com.torsavel.module_picture_read.databinding.ActivityStartReadLayoutBinding
import com.torsavel.module_picture_read.dialog.StartReadSettingDialog
import com.torsavel.module_picture_read.entity.ReadSettingConfigEntity
import com.torsavel.module_picture_read.entity.SpeakStatus
import com.torsavel.module_picture_read.entity.UnZipEntity
import com.torsavel.module_picture_read.ext.hide
import com.torsavel.module_picture_read.ext.show
import com.torsavel.module_picture_read.model.RecordNoteViewModel
import com.torsavel.module_picture_read.model.StartReadViewModel
import kotlinx.coroutines.launch
import me.leefeng.promptlibrary.PromptDialog

/**
 * model and binding, used throughout, are the instances built by the two overrides below.
 */
class StartReadActivity : BaseViewModelActivity2<StartReadViewModel, ActivityStartReadLayoutBinding>() {

    companion object {

        /**
         * Intent keys written in start and read back in getExtra; both sides must use the same
         * constants.
         */
        private const val UNZIP_PATH = "UNZIP_PATH"

        private const val CHECK_ENGLISH_BOOK = "CHECK_ENGLISH_BOOK"

        @JvmStatic
        fun start(context: Context, unzipPath: String, checkEnglishBook: Boolean) {
            val intent = Intent(context, StartReadActivity::class.java)
            intent.putExtra(UNZIP_PATH, unzipPath)
            intent.putExtra(CHECK_ENGLISH_BOOK, checkEnglishBook)
            context.startActivity(intent)
        }

    }

    /**
     * When true, the English text is spoken and the Chinese translation is shown beside it; when
     * false, the Chinese text is both spoken and shown. It is set only from the intent.
     */
    private var checkEnglishBook = false

    /**
     * Mirrors the autoplay switch. While it is true, playCurrent skips empty pages instead of
     * resetting the icon.
     */
    private var mAutoplay = false

    /**
     * Holds the last non-null config. It is null until the first one arrives, and while it is null
     * handlerAutoplay does nothing and getCurrentRate receives null.
     */
    private var mConfigEntity : ReadSettingConfigEntity ? = null

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page fragment in the resumed
     * state.
     */
    private val mViewPager2Adapter : ReadViewPagerAdapter by lazy { ReadViewPagerAdapter(supportFragmentManager,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) }

    private val mRecordViewModel by viewModels<RecordNoteViewModel>()

    private var mPiCupPromptDialog : PromptDialog ?= null

    /**
     * Only onPageSelected updates this value. It starts at 0, so before any swipe the play button
     * targets the first page.
     */
    private var mSelectCurrentPos = 0

    override fun createViewModel(): StartReadViewModel {
       return ViewModelProvider(this, defaultViewModelProviderFactory).get(StartReadViewModel::class.java)
    }

    override fun createViewBinding(): ActivityStartReadLayoutBinding {
        return ActivityStartReadLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // <editor-fold defaultState="collapsed" desc="列表页面">
        binding.viewpage.adapter = mViewPager2Adapter

        binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Fires for swipes and for setCurrentItem calls from handlerNextPage, so each newly
            // selected page is handed to playCurrent at once. ViewPager does not fire it when the
            // target equals the current page.
            override fun onPageSelected(position: Int) {
                mSelectCurrentPos = position
                playCurrent(mViewPager2Adapter.getPosData(position))
            }

        })
        // </editor-fold>

        initClick()

        // The speech listener and the observers are registered first, so they are in place before
        // getExtra and querySettingConfig start their work.
        initData()
    }

    private fun initData() {
        initBaiduTtsListener()

        setObserver()

        setRecordObserver()

        getExtra()

        model.querySettingConfig()

    }

    private fun initClick() {

        binding.backImg.setOnClickListener {
            finish()
        }

        binding.settingImg.setOnClickListener {
            // The dialog reports a Boolean, and on false the config is queried again so the screen
            // picks up changed settings.
            StartReadSettingDialog(checkEnglishBook).setOnClickListener {
                if (!it){
                    model.querySettingConfig()
                }
            }.show(supportFragmentManager,"StartReadSettingDialog")
        }

        binding.recordStatusImg.setOnClickListener {
            // Drops rapid repeat taps so the recording toggle is not run twice.
            if (QuickClickUtils.isFastClick()){
                return@setOnClickListener
            }
            // The recording toggle runs only inside the permission callback, that is, once
            // RECORD_AUDIO has been granted.
            AllowPermissionUseCase.requestWithPreviewDialog(this, Manifest.permission.RECORD_AUDIO, "AllowPermissionTag", "请先申请必要权限!"){
                mRecordViewModel.handlerRecord(this@StartReadActivity)
            }
        }

        binding.historyImg.setOnClickListener {
            mRecordViewModel.handlerPlayAction(this@StartReadActivity)
        }

        binding.playStatusImg.setOnClickListener {
            // Acts on the page at mSelectCurrentPos, and manualPlayCurrent turns the tap into
            // play, pause or resume.
            manualPlayCurrent(mViewPager2Adapter.getPosData(mSelectCurrentPos))
        }

        binding.passiveListeningSwitch.setOnCheckedChangeListener { _, isChecked ->
             mAutoplay = isChecked
            binding.viewpage.setSlide(!mAutoplay)
            handlerAutoplay()
        }

    }

    private fun setObserver() {
        // STATUS_SHOW shows the loading dialog and STATUS_HIDE hides it. Any other value is ignored.
        model.loadingViewData.observe(this) {
            when (it.status) {
                BaseViewModel2.STATUS_SHOW -> {
                    showLoading(it.loadingTips)
                }
                BaseViewModel2.STATUS_HIDE -> {
                    hideLoading()
                }
            }
        }

        // Each collector runs in its own child coroutine so they do not block one another, and
        // lifecycleScope cancels them all when the activity is destroyed.
        lifecycleScope.launch {
            launch {
                collectStateOne(this@StartReadActivity)
            }

            launch {
                collectStateTwo(this@StartReadActivity)
            }

            launch {
                collectStateThree(this@StartReadActivity)
            }

            launch {
                collectStateFour(this@StartReadActivity)
            }
        }
    }

    /**
     * Ignores null. The translation panel is hidden only for English books whose config turns the
     * Chinese translation off; Chinese books always keep it, because their spoken text is shown
     * there. Autoplay is applied again so that a switch turned on earlier now takes effect.
     */
    internal fun handlerSettingConfig(configEntity: ReadSettingConfigEntity?){
        configEntity?.let {
            mConfigEntity = configEntity
            if (!configEntity.chineseTranslation && checkEnglishBook){
                binding.translateResultCl.hide()
            }else{
                binding.translateResultCl.show()
            }
            handlerAutoplay()
        }
    }

    private fun initBaiduTtsListener() {
        // Speech events set the icon: progress selects the playing style, while finish or error
        // select the stopped style. The other callbacks are left empty.
        model.initBaiduYunListener(object : CommonSpeechSynthesizerListener {
            override fun onSpeechFinish(p0: String?) {
                changePlayStyle(false)
            }

            override fun onError() {
                changePlayStyle(false)
            }

            override fun onSpeechProgressChanged(p0: String?, p1: Int) {
                changePlayStyle(true)
            }

            override fun onSpeechStart(p0: String?) {
            }

            override fun onSynthesizeDataArrived(p0: String?, p1: ByteArray?, p2: Int, p3: Int) {
            }

            override fun onSynthesizeFinish(p0: String?) {
            }

            override fun onSynthesizeStart(p0: String?) {
            }
        })
    }

    private fun setRecordObserver(){

        // true shows the recording panel with a zeroed timer and hides the history button; false
        // does the reverse.
        mRecordViewModel.recordStatusData.observe(this){
            if (it){
                binding.recordStatusCl.background = ContextCompat.getDrawable(this@StartReadActivity, R.drawable.shape_sel_record_bg)
                binding.recordStatusImg.setImageResource(R.mipmap.ic_ly_sel)
                binding.recordStatusTv.text = "正在录音：00:00"
                binding.historyImg.hide()
                binding.recordStatusCl.show()
            }else{
                binding.recordStatusCl.background = ContextCompat.getDrawable(this@StartReadActivity, R.drawable.shape_un_sel_record_bg)
                binding.recordStatusImg.setImageResource(R.mipmap.ic_ly)
                binding.recordStatusTv.text = "录音完毕"
                binding.historyImg.show()
                binding.recordStatusCl.hide()
            }
        }

        mRecordViewModel.timeData.observe(this){
            // The value is in milliseconds. At 300000 ms, 300 >= 300, so recording stops at five
            // minutes; integer division means 299999 ms gives 299 and recording goes on.
            if (it/1000 >= 60 * 5){
                mRecordViewModel.stopRecord()
            }
            // The label is still updated on the tick that stops recording.
            binding.recordStatusTv.text =  "正在录音：${TimeUtils.msecToTime(it)}"
        }

    }

    private fun getExtra(){
        checkEnglishBook = intent.getBooleanExtra(CHECK_ENGLISH_BOOK,false)
        // With no path, nothing is unpacked.
        intent.getStringExtra(UNZIP_PATH)?.let {
            model.handlerUnZipData(this, it,checkEnglishBook)
        }
    }


    /***
     *  handlerNextPage
     *
     *  @description    播放下一页
     *
     **/
    internal fun handlerNextPage(){
        // With 5 pages: at index 4, 5 == 4 + 1, so the pager wraps to 0; at index 2 it moves to 3.
        // With zero pages, 0 > 0 fails and nothing happens. With one page, setCurrentItem(0)
        // targets the current page, so no new playback is triggered.
        if (mViewPager2Adapter.count > mSelectCurrentPos){
            if (mViewPager2Adapter.count == (mSelectCurrentPos + 1)){
                // 当前页是最后一页则跳转第一页
                binding.viewpage.setCurrentItem(0)
            }else{
                // 当前页不是最后一页则跳转下一页
                binding.viewpage.setCurrentItem(mSelectCurrentPos + 1)
            }
        }
    }

    /***
     *  handlerAutoplay
     *
     *  @description   设置开启自动播放
     *
     **/
    private fun handlerAutoplay(){
        // The play button is hidden while autoplay drives playback and shown again when autoplay
        // stops.
        mConfigEntity?.let { it ->
            if (mAutoplay){
                binding.playStatusImg.hide()
                model.startAutoplay(it)
            }else{
                binding.playStatusImg.show()
                model.stopAutoplay()
            }
        }
    }

    /***
     *  playCurrent
     *
     *  @description   播放当前项
     *
     **/
    internal fun playCurrent(unZipEntity:UnZipEntity?){
        if (unZipEntity == null) return
        // A null text in any branch means nothing is spoken and the translation view is left
        // unchanged.
        if (mAutoplay){
            if (checkEnglishBook){
                // <editor-fold defaultState="collapsed" desc="英文读物">

                unZipEntity.english_translation?.let {
                    // During autoplay an empty page advances the pager. Because setCurrentItem
                    // fires onPageSelected, the next page is then played by the same method, and
                    // nothing more is done for this one.
                    if (it.isEmpty()){
                        handlerNextPage()
                        return
                    }
                    // The speech rate comes from the current config, which may still be null here.
                    model.speakTTS(it,model.getCurrentRate(mConfigEntity))
                    // English books show the Chinese translation, with fixed fallback text when it
                    // is empty; a null translation sets the text to null.
                    binding.translateResultTv.text = unZipEntity.chinese_translation?.ifEmpty { "当前页暂无翻译" }
                }
                // </editor-fold>
            }else{
                // <editor-fold defaultState="collapsed" desc="中文读物">
                unZipEntity.chinese_translation?.let {
                    if (it.isEmpty()){
                        handlerNextPage()
                        return
                    }
                    model.speakTTS(it,model.getCurrentRate(mConfigEntity))
                    // Chinese books show the spoken text itself.
                    binding.translateResultTv.text = it.takeIf { !it.isNullOrEmpty() } ?: "当前页暂无翻译"
                }
                // </editor-fold>
            }
        }else{
            if (checkEnglishBook){
                // <editor-fold defaultState="collapsed" desc="英文读物">
                unZipEntity.english_translation?.let {
                    if (it.isEmpty()){
                        // An empty page resets the icon to the stopped style before speakTTS is
                        // called with it.
                        changePlayStyle(false)
                    }
                    model.speakTTS(it,model.getCurrentRate(mConfigEntity))
                    binding.translateResultTv.text = unZipEntity.chinese_translation?.ifEmpty { "当前页暂无翻译" }
                }
                // </editor-fold>
            }else{
                // <editor-fold defaultState="collapsed" desc="中文读物">
                unZipEntity.chinese_translation?.let {
                    if (it.isEmpty()){
                        changePlayStyle(false)
                    }
                    model.speakTTS(it,model.getCurrentRate(mConfigEntity))
                    binding.translateResultTv.text = it.takeIf { !it.isNullOrEmpty() } ?: "当前页暂无翻译"
                }
                // </editor-fold>
            }

        }
    }

    /***
     *  manualPlayCurrent
     *
     *  @description   手动触发播放当前项
     *
     **/
    private fun manualPlayCurrent(unZipEntity:UnZipEntity?){
        unZipEntity?.let {
            // 播放状态处理
            if (checkEnglishBook){
                // <editor-fold defaultState="collapsed" desc="英文读物">
                val isTranslation = unZipEntity.english_translation?.isNotEmpty()
                // The status is read once, so exactly one branch runs for a given status: NONE or
                // FINISH plays the page from the start, START or RESUME pauses, and PAUSE resumes.
                val speakerStatus = model.querySpeakStatus()
                if (speakerStatus == SpeakStatus.NONE || speakerStatus == SpeakStatus.FINISH){

                    playCurrent(unZipEntity)
                }

                if (speakerStatus == SpeakStatus.START || speakerStatus == SpeakStatus.RESUME){
                    model.pauseTTS()
                    // The icon is set here directly because pausing does not come back through the
                    // speech listener in this class.
                    changePlayStyle(false)
                }

                if (speakerStatus == SpeakStatus.PAUSE){
                    model.resumeTTS()
                    changePlayStyle(true)
                }
                // </editor-fold>
            }else{
                // <editor-fold defaultState="collapsed" desc="中文读物">
                val isTranslation = unZipEntity.chinese_translation?.isNotEmpty()
                val speakerStatus = model.querySpeakStatus()

                if (speakerStatus == SpeakStatus.NONE || speakerStatus == SpeakStatus.FINISH){

                    playCurrent(unZipEntity)
                }

                if (speakerStatus == SpeakStatus.START || speakerStatus == SpeakStatus.RESUME){
                    model.pauseTTS()
                    changePlayStyle(false)
                }

                if (speakerStatus == SpeakStatus.PAUSE){
                    model.resumeTTS()
                    changePlayStyle(true)
                }
                // </editor-fold>
            }
        }
    }

    /***
     *  changePlayStyle
     *
     *  @description   改变播放状态样式
     *
     **/
    fun changePlayStyle(isPlay: Boolean){
        // It is public so the speech callbacks can reach it. true selects the icon shown while
        // speaking.
        if (isPlay){
            binding.playStatusImg.setImageResource(R.mipmap.ic_ztd)
        }else{
            binding.playStatusImg.setImageResource(R.mipmap.ic_bfd)
        }
    }

    private fun showLoading(text: String) {
        // The dialog is created on first use and then reused, so repeated loading states share one
        // instance.
        if (mPiCupPromptDialog == null) {
            mPiCupPromptDialog = PromptDialog(this)
        }
        mPiCupPromptDialog?.showLoading(text)
    }

    private fun hideLoading() {
        mPiCupPromptDialog?.dismissImmediately()
    }

    override fun onDestroy() {
        // After the superclass teardown, voice playback and recording are stopped, speech is
        // released and autoplay is stopped, so none of them continues after the screen is gone.
        super.onDestroy()
        mRecordViewModel.pauseAudio()
        mRecordViewModel.stopRecord()
        model.releaseTTS()
        model.stopAutoplay()
    }


}
