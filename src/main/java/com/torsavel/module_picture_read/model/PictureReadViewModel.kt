/*
 * Loads the picture-book catalogue and a picture-book's material for the UI through two read-only
 * state flows that hold null until the first successful load. Both fetches follow the same path:
 * show the loading text, run inside requestIO, call the service with the ids, a fresh timestamp
 * and a random string, emit the result into the matching flow, then hide loading. On any failure a
 * short toast shows the error message, and the flow keeps whatever value it held before.
 */
package com.torsavel.module_picture_read.model

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.torsavel.module_picture_read.entity.ChildCatalogueEntity
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import com.torsavel.module_picture_read.ext.requestIO
import com.torsavel.module_picture_read.utils.PictureReadRequestUtils
import com.torsavel.module_picture_read.utils.StringUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PictureReadViewModel : BaseViewModel2() {

    private val _childCatalogueEntity : MutableStateFlow<ChildCatalogueEntity?> = MutableStateFlow(null)
    /**
     * Collectors get a read-only view, so only this class can emit into the flow.
     */
    val childCatalogueEntity : StateFlow<ChildCatalogueEntity?> get() = _childCatalogueEntity.asStateFlow()

    private val _childMaterial : MutableStateFlow<ChildMaterialEntity?> = MutableStateFlow(null)
    val childMaterial : StateFlow<ChildMaterialEntity?> get() = _childMaterial.asStateFlow()

    /**
     * 获取绘本素材列表
     */
    fun getChildCatalogue(category_id : String, app_id : String) {
        showLoading("加载中...")
        requestIO {
            // runCatching wraps the service call, the emit and the log together, so any throwable
            // from any of them becomes a failure result instead of escaping requestIO.
            val result = runCatching {
                // The millisecond timestamp and the 64-character random string are created anew on
                // each call, so repeated requests never reuse the same pair.
                val entity = PictureReadRequestUtils.instance.pictureReadService.getChildCatalogue(category_id, app_id, System.currentTimeMillis().toString(), StringUtil.getRandomString(64))
                _childCatalogueEntity.emit(entity)
                LogUtils.d("getChildCatalogue：" + entity)
                hideLoading()
            }
            // Loading is hidden on both the success path and the failure path, so the indicator is
            // cleared whichever way the request ends.
            result.exceptionOrNull()?.let{
                ToastUtils.showShort(it.message)
                hideLoading()
            }
        }
    }

    /**
     * 获取绘本素材
     */
    fun getChildMaterial(category_id : String, app_id : String) {
        showLoading("加载中...")
        requestIO {
            val result = runCatching {
                val entity = PictureReadRequestUtils.instance.pictureReadService.getChildMaterial(category_id, app_id, System.currentTimeMillis().toString(), StringUtil.getRandomString(64))
                _childMaterial.emit(entity)
                LogUtils.d("getChildMaterial：" + entity)
                hideLoading()
            }
            result.exceptionOrNull()?.let{
                ToastUtils.showShort(it.message)
                hideLoading()
            }
        }
    }
}
