package com.torsavel.module_picture_read.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsavel.module_point_reading.ext.GlobalCoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//启动io线程协程
fun ViewModel.requestIO(errCode: Int = -1, errMsg: String = "", block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(errCode, errMsg)) {
        block()
    }
}
