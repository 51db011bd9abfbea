/*
 * Shared screen plumbing for view models: LiveData that screens observe for the loading dialog and
 * two timers, a SharedFlow for error text, and toasts. Each timer runs as a coroutine in
 * viewModelScope and is held in its own Job, so a restart or cancel stops the earlier run.
 * onCleared stops both timers.
 */
package com.zaltabex.libbasecoreui.viewmodel

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The loading state a screen shows: status 1001 shows the loading dialog with loadingTips, 1002
 * hides it.
 */
data class LoadingViewData(val status: Int, val loadingTips: String = "")

/**
 * Base of the app's view models: loading state, toasts, a timer counting up and one counting
 * down, and error messages. Every member may be called from any thread.
 */
open class BaseViewModel2 : ViewModel() {

    private val _loadingViewData = MutableLiveData<LoadingViewData>()
    /**
     * Screens observe this read-only view; only this class posts to it.
     */
    val loadingViewData: LiveData<LoadingViewData> get() = _loadingViewData

    private val _timeData = MutableLiveData<Long>()

    /** Milliseconds since startTime, once a second. */
    val timeData: LiveData<Long> get() = _timeData

    private val _countDownData = MutableLiveData<Int>()

    /** Seconds left of startCountDownTime, once a second down to 0. */
    val countDownData: LiveData<Int> get() = _countDownData

    /**
     * Room for eight buffered messages keeps emitters from suspending while collectors lag. With
     * no collector at all, emissions are dropped.
     */
    private val _errorMsg = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val errorMsg: Flow<String> get() = _errorMsg

    private var timeJob: Job? = null
    private var countDownJob: Job? = null

    fun showLoading(tips: String = "加载中...") {
        // Uses postValue, so it can be called off the main thread. Several quick posts may reach
        // the observer only as the last one.
        _loadingViewData.postValue(LoadingViewData(STATUS_SHOW, tips))
    }

    fun hideLoading() {
        _loadingViewData.postValue(LoadingViewData(STATUS_HIDE))
    }

    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    fun startTime() {
        // Cancelled first, so calling startTime again restarts the count from zero instead of
        // running two timers.
        timeJob?.cancel()
        timeJob = viewModelScope.launch {
            // Each value is measured from start, so delay's lateness doesn't accumulate. Values
            // run about 0, 1000, 2000 ms, unaffected by wall-clock changes.
            val start = SystemClock.elapsedRealtime()
            while (isActive) {
                _timeData.postValue(SystemClock.elapsedRealtime() - start)
                delay(1000)
            }
        }
    }

    fun cancelTime() {
        timeJob?.cancel()
        timeJob = null
    }

    fun startCountDownTime(seconds: Int) {
        countDownJob?.cancel()
        countDownJob = viewModelScope.launch {
            // Posts seconds down to 0 with no wait after 0. For example, startCountDownTime(3)
            // posts 3, 2, 1, 0 over about three seconds, and a negative count posts nothing.
            for (left in seconds downTo 0) {
                _countDownData.postValue(left)
                if (left > 0) delay(1000)
            }
        }
    }

    fun cancelDownTime() {
        countDownJob?.cancel()
        countDownJob = null
    }

    /**
     * viewModelScope is cancelled on clearing anyway; these calls also reset the Job fields.
     */
    override fun onCleared() {
        cancelTime()
        cancelDownTime()
        super.onCleared()
    }

    companion object {
        const val STATUS_SHOW = 1001
        const val STATUS_HIDE = 1002
    }
}
