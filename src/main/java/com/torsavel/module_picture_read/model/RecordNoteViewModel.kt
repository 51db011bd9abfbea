/*
 * Records microphone audio into a new file and plays the latest recording back, using the recorder
 * and player singletons. handlerRecord and handlerPlayAction are toggles driven by the isRecord
 * and isPlay flags. Each start and stop of recording posts the new state to recordStatusData.
 * mAudioFile is shared by both sides: starting a recording deletes the previous file and replaces
 * it, and playback always uses the current one. getDuration reads a media length through a
 * MediaPlayer that is created only when first needed.
 */
package com.torsavel.module_picture_read.model

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.github.piasy.rxandroidaudio.AudioRecorder
import com.github.piasy.rxandroidaudio.PlayConfig
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.torsavel.module_picture_read.ext.createMP3File
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

class RecordNoteViewModel: BaseViewModel2() {
    /**
     * Holds the latest recording, and stays null until the first recording starts or after the
     * file has been deleted.
     */
    private var mAudioFile: File? = null
    private var isPlay: Boolean = false
    private val mAudioRecorder = AudioRecorder.getInstance()
    private val mAudioPlayer = RxAudioPlayer.getInstance()

    val STOP_RECORD = 0
    val RUN_RECORD = 1

    private var isRecord: Boolean = false
    private var curState = STOP_RECORD


    /**
     * Exposed as a plain field for Java callers and posts true on start and false on stop.
     * postValue lets it be set from any thread.
     */
    @JvmField
    val recordStatusData = MutableLiveData<Boolean>()

    /**
     * Created lazily, reset for each getDuration and, once created, released when the view model
     * is cleared.
     */
    private val mediaPlayerHolder = lazy { MediaPlayer() }
    private val mediaPlayer by mediaPlayerHolder

    /**
     * 处理录音：正在录制则停止，否则开始
     */
    fun handlerRecord(context: Context) {
        // The first call starts recording and the next one stops it, because stopRecord clears
        // isRecord.
        if (isRecord) {
            stopRecord()
        } else {
            startRecord(context)
        }
    }

    /**
     * 开始录音
     */
    private fun startRecord(context: Context) {
        if (mAudioRecorder.isStarted) {
            return
        }
        // This runs while isRecord is still false, so the old file is really deleted. If isRecord
        // were set first, the helper would refuse with a toast and leave the old file in place.
        deleteCurrentRecordFile()
        mAudioFile = createMP3File(context) //创建文件路径
        //初始化录音：音频源、输出格式、编码器及录音文件
        mAudioRecorder.prepareRecord(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC, mAudioFile)
        isRecord = true
        mAudioRecorder.startRecord() //开始录音
        startTime()
        recordStatusData.postValue(isRecord)
    }

    /**
     * 停止录音
     */
    fun stopRecord() {
        showLoading()
        cancelTime()
        mAudioRecorder.stopRecord()
        isRecord = false
        recordStatusData.postValue(isRecord)
        hideLoading()
    }

    fun checkPermission(context: AppCompatActivity) {

    }


    fun getDuration(url: String): Long {
        var duration: Long
        try {
            // Calling reset first lets the single shared player be reused for each new URL.
            // prepare blocks until the source is ready, and duration is in milliseconds.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepare()
            duration = mediaPlayer.duration.toLong()
        } catch (e: IOException) {
            duration = 0
        }
        return duration
    }

    override fun onCleared() {
        // The isInitialized check avoids creating a MediaPlayer only to release it.
        if (mediaPlayerHolder.isInitialized()) mediaPlayer.release()
        super.onCleared()
    }


    /**
     * 删除原有的录音文件
     */
    private fun deleteCurrentRecordFile(): Boolean {
        // Returns false without deleting anything if recording is in progress or there is no
        // earlier file.
        if (isRecord) {
            showToast("当前正在录制中！")
            return false
        }
        if (mAudioFile == null) {
            return false
        }
        FileUtils.delete(mAudioFile!!.path)
        mAudioFile = null
        isRecord = false
        return true
    }

    /**
     * 播放录音文件
     */
    private fun playAudio(context: Context, file: File) {
        mAudioPlayer?.let {
            val observable = it.play(PlayConfig.uri(context, Uri.fromFile(file)).looping(false).build()).subscribeOn(Schedulers.io())
            observable.subscribe(object : Observer<Boolean> {
                // Clearing isPlay here means the next handlerPlayAction starts playback again
                // instead of pausing.
                override fun onComplete() {
                    isPlay = false
                    cancelDownTime()
                }

                //播放出错
                override fun onError(e: Throwable) {
                    showToast("文件可能被删除或移动，播放失败！")
                }

                override fun onNext(t: Boolean) {
                    isPlay = true
                    mAudioPlayer.mediaPlayer?.let {
                        // Integer division drops the fraction, so a 4500 ms clip starts a
                        // countdown of 4.
                        val curTimer = it.duration / 1000
                        LogUtils.d("当前的时长为${it.duration / 1000} 秒")
                        startCountDownTime(curTimer)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
        }
    }

    fun handlerPlayAction(context: Context) {
        // There is no recording to play yet, so the user is told and nothing starts.
        if (null === mAudioFile) {
            showToast("文件可能被删除或移动，播放失败！")
            return
        }
        if (isPlay) {
            pauseAudio()
        } else {
            playAudio(context, mAudioFile!!)
        }
    }

    /**
     * 暂停播放
     */
    fun pauseAudio() {
        mAudioPlayer?.let {
            it.mediaPlayer?.let {
                // stopPlay is called only if the clip is actually playing. The countdown is
                // cancelled and isPlay is reset either way, as long as the player has a
                // MediaPlayer.
                if (it.isPlaying) {
                    mAudioPlayer.stopPlay()
                }
                cancelDownTime()
                isPlay = false
            }
        }
    }
}
