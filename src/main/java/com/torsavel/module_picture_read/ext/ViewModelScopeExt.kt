package com.torsavel.module_picture_read.ext

import androidx.lifecycle.ViewModel
import com.torsavel.module_point_reading.ext.requestIO as pointReadRequestIO
import kotlinx.coroutines.CoroutineScope

//启动io线程协程: the same as point reading's
fun ViewModel.requestIO(errCode: Int = -1, errMsg: String = "", block: suspend CoroutineScope.() -> Unit) =
    pointReadRequestIO(errCode, errMsg, block)
