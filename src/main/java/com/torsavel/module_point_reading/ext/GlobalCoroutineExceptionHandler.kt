/*
 * Logs failures of the coroutines it is installed in, with the given error code and message.
 */
package com.torsavel.module_point_reading.ext

import com.blankj.utilcode.util.LogUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * @Description: 全局协程异常捕获
 */
class GlobalCoroutineExceptionHandler(private val errCode: Int, private val errMsg: String = "") : CoroutineExceptionHandler {
    /**
     * This key lets the coroutine context find this element as its exception handler.
     */
    override val key = CoroutineExceptionHandler
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // With an empty errMsg only the code precedes the stack trace.
        LogUtils.e("errCode：$errCode $errMsg", exception.stackTraceToString())
    }
}
