/*
 * Builds a picture book's pages from an unpacked folder and reads their text aloud, with optional
 * autoplay. handlerUnZipData pairs each spreadsheet row with an image file and publishes the list
 * through unzipEntityLists, and querySettingConfig publishes stored reading settings. speakTTS
 * queues text segments and records their count in mSpeakPlayCount. The listener wrapper from
 * initBaiduYunListener counts those segments down as they finish. At zero, if autoplay is on, it
 * uses mPlaySpace as the remaining repeats to signal either speakChannel (read the page again) or
 * nextPageChannel (turn the page). startAutoplay seeds mPlaySpace, and stopAutoplay clears it.
 */
package com.torsavel.module_picture_read.model

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.renmeno.voice.listener.CommonSpeechSynthesizerListener
import com.renmeno.voice.util.VoicecompoundTool
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.torsavel.module_picture_read.config.AutoConfigManger
import com.torsavel.module_picture_read.config.ReadSettingConfigUtils
import com.torsavel.module_picture_read.entity.ReadSettingConfigEntity
import com.torsavel.module_picture_read.entity.SpeakStatus
import com.torsavel.module_picture_read.entity.UnZipEntity
import com.torsavel.module_picture_read.ext.getImgFiles
import com.torsavel.module_picture_read.ext.getTargetFile
import com.torsavel.module_picture_read.ext.getXlsxFile
import com.torsavel.module_picture_read.ext.requestIO
import com.torsavel.module_picture_read.utils.ExcelUtils
import com.torsavel.module_picture_read.utils.StringSplitUtils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class StartReadViewModel : BaseViewModel2() {
    /**
     * Stays null until a load succeeds, so observers can tell "not loaded yet" from an empty book.
     */
    private val _unzipEntityLists = MutableStateFlow<List<UnZipEntity>?>(null)

    val unzipEntityLists get() = _unzipEntityLists.asStateFlow()

    private val _readSettingConfigEntity = MutableStateFlow<ReadSettingConfigEntity?>(null)

    val readSettingConfigEntity get() = _readSettingConfigEntity.asStateFlow()

    /**
     * Conflated, so several sends before a receive collapse into one pending signal rather than
     * queueing repeated reads.
     */
    val speakChannel = Channel<Boolean>(Channel.CONFLATED)

    val nextPageChannel = Channel<Boolean>(Channel.CONFLATED)

    /**
     * Holds the autoplay flag and its config: startAutoplay and stopAutoplay write it, and
     * onSpeechFinish reads it before every repeat or page turn.
     */
    var mAutoConfigManger = AutoConfigManger()

    /**
     * Remaining repeats of the current page during autoplay; null while autoplay is stopped, which
     * makes onSpeechFinish skip its repeat and page-turn logic.
     */
    val mPlaySpace = MutableStateFlow<Int?>(null)

    /**
     * Number of queued speech segments not yet finished; speakTTS sets it and each onSpeechFinish
     * decrements it.
     */
    var mSpeakPlayCount = MutableStateFlow<Int?>(null)

    private val mSpeakStatus = MutableStateFlow(SpeakStatus.NONE)


    /**
     * The row index is kept even for skipped rows, so indices can have gaps. For example, if row 1
     * has an empty image name, the entries get indices 0 and 2.
     */
    fun handlerUnZipData(context: Context, unzipPath: String,checkEnglishBook: Boolean) {
        showLoading("加载中...")
        requestIO {
            try {
                val unZipFiles = File(unzipPath)
                val xlsxFie = context.getXlsxFile(unZipFiles)
                val imgFiles = context.getImgFiles(unZipFiles)
                val unZipEntityLists = mutableListOf<UnZipEntity>()
                if(checkEnglishBook){
                    // In the English layout the image name is looked up exactly as written, and
                    // both text columns are kept.
                    ExcelUtils.readExcel(xlsxFie, arrayOf("页码","图片名称", "英语文本", "中文翻译"))
                        .forEachIndexed { index, map ->
                            map["图片名称"]?.let { imgFileName ->
                                if(imgFileName.isEmpty()) return@let
                                val targetFile = imgFiles.getTargetFile(imgFileName)
                                unZipEntityLists.add(
                                    UnZipEntity(
                                        index,
                                        targetFile,
                                        map["英语文本"].toString(),
                                        map["中文翻译"].toString()
                                    )
                                )
                            }
                        }
                }else{
                    ExcelUtils.readExcel(xlsxFie, arrayOf("页码","图片名称", "中文文本"))
                        .forEachIndexed { index, map ->
                            map["图片名称"]?.let { imgFileName ->
                                if(imgFileName.isEmpty()) return@let
                                // Strips the extension before lookup, e.g. "p1.jpg" becomes "p1", and
                                // keeps a name without one; the English branch looks up the full name.
                                val fileName = imgFileName.let {
                                    val filePostionIndex = it.lastIndexOf(".")
                                    if (filePostionIndex < 0) it else it.substring(0, filePostionIndex)
                                }
                                val targetFile = imgFiles.getTargetFile(fileName)
                                unZipEntityLists.add(
                                    UnZipEntity(
                                        index,
                                        targetFile,
                                        null,
                                        map["中文文本"].toString()
                                    )
                                )
                            }
                        }
                }
                // Published only after every row is processed; on failure nothing is emitted and
                // the previous value stays.
                _unzipEntityLists.emit(unZipEntityLists)
                hideLoading()
            } catch (t: Throwable) {
                LogUtils.e("handlerUnZipData fail："+t.message)
                hideLoading()
            }
        }
    }


    fun querySettingConfig() {
        requestIO {
            // A null result from the query emits nothing, leaving the previous settings in place.
            ReadSettingConfigUtils.querySettingConfig()?.apply {
                _readSettingConfigEntity.emit(this)
            }
        }
    }

    /**
     * Returns the rate of the first selected entry, or 3 when the config or its list is null or
     * nothing is selected.
     */
    fun getCurrentRate(configEntity: ReadSettingConfigEntity?): Int {
        for (entity in configEntity?.rateEntityData ?: return 3) {
            if (entity.select) {
                return entity.speakRate
            }
        }
        return 3
    }

    /**
     * The manager is updated before the coroutine starts, so checkAutoPlay is already true when
     * the first speech finishes.
     */
    fun startAutoplay(configEntity: ReadSettingConfigEntity) {
        mAutoConfigManger.notifyData(true, configEntity)
        requestIO {
            mAutoConfigManger.getConfigEntity()?.run {
                // Starts the repeat counter at the configured playSpace, then asks for the current
                // page to be spoken.
                mPlaySpace.emit(playSpace)
                speakChannel.send(true)
            }
        }
    }

    fun stopAutoplay() {
        // Clearing the flag makes any delayed repeat or page turn already waiting in
        // onSpeechFinish return after its delay.
        mAutoConfigManger.notifyData(false, null)
        requestIO {
            mPlaySpace.emit(null)
        }
    }

    fun initBaiduYunListener(listener: CommonSpeechSynthesizerListener) {

        // Every callback is forwarded to the caller's listener; only speech start and finish also
        // update the status and drive autoplay.
        VoicecompoundTool.getInstance().initBdyKey(object : CommonSpeechSynthesizerListener {
            override fun onSynthesizeStart(utteranceId: String?) {
                listener.onSynthesizeStart(utteranceId)
            }

            override fun onSynthesizeDataArrived(
                utteranceId: String?,
                data: ByteArray?,
                offset: Int,
                length: Int
            ) {
                listener.onSynthesizeDataArrived(utteranceId,data,offset,length)
            }

            override fun onSynthesizeFinish(utteranceId: String?) {
                listener.onSynthesizeFinish(utteranceId)
            }

            override fun onSpeechProgressChanged(utteranceId: String?, progress: Int) {
                listener.onSpeechProgressChanged(utteranceId,progress)
            }

            override fun onSpeechStart(utteranceId: String?) {
                changeSpeakStatus(SpeakStatus.START)
                listener.onSpeechStart(utteranceId)
            }

            override fun onSpeechFinish(utteranceId: String?) {
                // Only react once every split segment of the text has been spoken
                mSpeakPlayCount.apply { value = value?.minus(1) }.value?.apply {
                    if(this <= 0){
                        if (mAutoConfigManger.checkAutoPlay()) {
                            mAutoConfigManger.getConfigEntity()?.run {
                                requestIO {
                                    mPlaySpace.value?.apply {
                                        // With playSpace 2 the counter goes 2 to 1 (repeat), 1 to
                                        // 0 (repeat), then 0 turns the page and resets to 2, so
                                        // each page is read playSpace + 1 times.
                                        if (this < 1) {
                                            // Repeats used up: turn the page and reset the repeat count
                                            delay(this@run.pageTurningSpace * 1000L)
                                            if (!mAutoConfigManger.checkAutoPlay()) {
                                                return@requestIO
                                            }
                                            nextPageChannel.send(true)
                                            mPlaySpace.emit(this@run.playSpace)
                                        } else{
                                            mPlaySpace.emit(mPlaySpace.value?.minus(1))
                                            // The counter is lowered before the wait, and the flag
                                            // is checked again after it, so stopping during the
                                            // pause cancels the repeat.
                                            delay(this@run.reportSpace * 1000L)
                                            if (!mAutoConfigManger.checkAutoPlay()) {
                                                return@requestIO
                                            }
                                            speakChannel.send(true)
                                        }
                                    }
                                }
                            }
                        }
                        // Runs as soon as the last segment finishes, whether or not autoplay is
                        // on, before any delayed repeat or page turn.
                        changeSpeakStatus(SpeakStatus.FINISH)
                        listener.onSpeechFinish(utteranceId)
                    }
                }
            }


            override fun onError() {
                listener.onError()
            }

        })
    }


    /**
     * Any current speech is paused first. The count is set before the speak calls so that each
     * finish callback decrements the right total. Empty text only resets the status and leaves the
     * count unchanged.
     */
    fun speakTTS(text: String, speakRate: Int) {
        pauseTTS()
        if (text.isNotEmpty()) {
            // Text over 100 characters is split into pieces, and each piece is queued with the
            // same rate.
            if (text.length > 100) {
                val stringArray = StringSplitUtils.stringToStringArray(text, 100)
                mSpeakPlayCount.apply { value = stringArray.size }
                stringArray.forEach {
                    VoicecompoundTool.getInstance().speak(it, speakRate)
                }
            } else {
                mSpeakPlayCount.apply { value = 1 }
                VoicecompoundTool.getInstance().speak(text, speakRate)
            }
        } else {
            changeSpeakStatus(SpeakStatus.NONE)
        }
    }

    fun resumeTTS() {
        VoicecompoundTool.getInstance().resume()
        changeSpeakStatus(SpeakStatus.RESUME)
    }

    fun pauseTTS() {
        VoicecompoundTool.getInstance().pause()
        changeSpeakStatus(SpeakStatus.PAUSE)
    }

    /**
     * The status is emitted inside requestIO rather than set directly, so querySpeakStatus called
     * right after may not yet see the new value.
     */
    fun changeSpeakStatus(status: SpeakStatus) {
        requestIO {
            mSpeakStatus.emit(status)
        }
    }

    fun querySpeakStatus(): SpeakStatus {
        return mSpeakStatus.value
    }

    /**
     * Releases the shared speech engine instance; speak, pause and resume all go through that same
     * instance.
     */
    fun releaseTTS() {
        VoicecompoundTool.getInstance().release()
    }
}
