/*
 * ViewModel extensions that launch a block in viewModelScope, so it ends when the ViewModel is
 * cleared, each with a handler that logs failures under errCode and errMsg. requestMain and
 * delayMain keep the scope's main dispatcher, requestIO runs on Dispatchers.IO, and delayMain
 * waits first.
 */
package com.torsavel.module_point_reading.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//启动ui线程协程
fun ViewModel.requestMain(errCode: Int = -1,errMsg:String="", block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch(GlobalCoroutineExceptionHandler(errCode,errMsg)) {
        block()
    }
}

//启动io线程协程
fun ViewModel.requestIO(errCode: Int =  -1,errMsg:String="",block: suspend CoroutineScope.() -> Unit) {
    // Joining with + keeps both the IO dispatcher and the handler in one context.
    viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(errCode,errMsg)) {
        block()
    }
}


/**
 * 启动主线程延时函数
 * block 挂起函数
 * delayTime 延时时间/毫秒
 */
fun ViewModel.delayMain(errCode: Int = -1,errMsg:String="",delayTime: Long, block: (suspend CoroutineScope.() -> Unit)) {
    viewModelScope.launch(GlobalCoroutineExceptionHandler(errCode,errMsg)) {
        // Suspends without blocking the main thread; if the ViewModel is cleared meanwhile, the
        // block never runs.
        delay(delayTime)
        block()
    }
}
