package com.torsavel.module_point_reading.model

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.torsavel.module_point_reading.config.PointReadConfigUtils
import com.torsavel.module_point_reading.entity.AreaEntity
import com.torsavel.module_point_reading.entity.ContinuouslyStatus
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.ext.requestIO
import com.torsavel.module_point_reading.utils.MediaPlayerUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MediaPlayerViewModel : BaseViewModel2() {

    private var areaEntity: AreaEntity? = null //已经选择区域的数据
    private var autoTask: ContinuouslyStatus = ContinuouslyStatus.CANCEL
    /**
     * Capacity -1 makes a conflated channel: send never suspends and a slow reader sees only the
     * latest value.
     */
    var playStatus = Channel<Boolean>(-1)                    //播放列表是否暂停
    var nextPage = Channel<Boolean>(-1)                      //播放列表完成后是否要跳转下一页面
    private var selectPos = -1
    private var pausedSound = false                          //暂停时是否正在播放某个区域
    /**
     * -1 means no area is selected; a StateFlow does not re-deliver a value equal to the current
     * one.
     */
    private val _currentPos = MutableStateFlow(-1)
    val currentPos: StateFlow<Int>
        get() = _currentPos.asStateFlow()

    /**
     * 初始化播放器生命周期
     */
    fun initMediaPlayerListener() {
        MediaPlayerUtils.setMediaPlayerListener(object : MediaPlayerUtils.MediaPlayerListener {
            override fun onStart() {
                requestIO {
                    playStatus.send(true)
                }
            }

            override fun onContinue() {
                requestIO {
                    playStatus.send(true)
                }
            }

            override fun onPause() {
                requestIO {
                    playStatus.send(false)
                }
            }

            override fun onPrepared() {
                requestIO {
                    playStatus.send(true)
                }
            }

            override fun onStop() {
                requestIO {
                    playStatus.send(false)
                }
            }

            override fun onError() {
                requestIO {
                    playStatus.send(false)
                }
            }

            /**
             * 播放完成
             */
            override fun onCompletion() {
                requestIO {
                    playNext()
                }
            }
        })
    }

    /**
     * 连续播放时切到下一个区域，全部播完后跳转下一页
     * Areas advance only while continuous playback is running, not when paused or cancelled.
     */
    private suspend fun playNext() {
        val area = areaEntity ?: return
        if (autoTask != ContinuouslyStatus.START) return
        // With 3 areas, finishing index 2 gives 3, which is not below size, so the next page is
        // requested.
        val current = _currentPos.value
        val next = current + 1
        if (next < area.size) {
            // The stored pause between areas, as the settings popup shows it.
            delay(PointReadConfigUtils.settingConfig().playInterval)
            // A pause, or a resume that already went on, ends this wait.
            if (autoTask != ContinuouslyStatus.START || _currentPos.value != current) return
            _currentPos.emit(next)
        } else {
            // Back to -1 first, so that area 0 of the next page is a new value.
            _currentPos.emit(-1)
            nextPage.send(true)
        }
    }

    /**
     * 处理连续播放
     * @param pos 选中父类项
     * @param data 选中的父类数据
     */
    fun handlerContinuously(pos: Int, data: PointReadEntity) {
        data.toAreaEntity()?.let {
            if (it.size == 0) { //数据为空跳转下一页
                requestIO {
                    nextPage.send(true)
                }
            } else if (autoTask == ContinuouslyStatus.PAUSE && selectPos == pos) {
                autoTask = ContinuouslyStatus.START
                // Paused between two areas, it goes on with the next one.
                if (pausedSound) MediaPlayerUtils.continuePlay() else requestIO { playNext() }
            } else {
                areaEntity = it
                autoTask = ContinuouslyStatus.START
                requestIO {
                    _currentPos.emit(0)
                }
            }
            selectPos = pos
        }
    }

    /**
     * 暂停自动连续播放
     */
    fun pauseAutoContinuously(pos: Int) {
        autoTask = ContinuouslyStatus.PAUSE
        // Remembering pos lets handlerContinuously resume this item rather than restart it.
        selectPos = pos
        pausedSound = MediaPlayerUtils.queryPlayStatus()
        MediaPlayerUtils.pause()
        requestIO {
            playStatus.send(false)
        }
    }

    /**
     * 取消自动播放
     */
    fun cancelAutoContinuously() {
        // Set at once, so that it can't land after a later start's 0.
        _currentPos.value = -1
        areaEntity = null
        autoTask = ContinuouslyStatus.CANCEL
        selectPos = -1
        stopPlayer()
    }

    /** True while a continuous run goes on, also in the pause between two areas. */
    fun isContinuouslyRunning() = autoTask == ContinuouslyStatus.START

    /**
     * 切换暂停/播放 状态
     */
    fun changePlayStatus() {
        // queryPlayStatus is true while playing, so this switches to the opposite state.
        if (queryPlayStatus()) {
            MediaPlayerUtils.pause()
        } else {
            MediaPlayerUtils.continuePlay()
        }
    }

    /**
     * 查询是否在暂停状态
     * true/播放状态 false/暂停状态
     */
    fun queryPlayStatus(): Boolean {
        return MediaPlayerUtils.queryPlayStatus()
    }

    /**
     * 开始播放
     * @param audioUrl 播放的song 地址
     */
    fun startPlayer(audioUrl: String) {
        MediaPlayerUtils.start(audioUrl)
    }


    /**
     * 停止播放
     */
    fun stopPlayer() {
        MediaPlayerUtils.stop()
    }

    /**
     * 设置是否单曲循环
     * @param autoReplay ture/单曲循环 false/单曲播放完成后停止播放
     */
    fun setAutoReplay(autoReplay: Boolean) {
        MediaPlayerUtils.setAutoReplay(autoReplay)
    }
}
