/*
 * Builds point-reading book lists from the records in the local database plus the records parsed
 * from the bundled update_data.json asset, then filters them by classify, book name and unit. Each
 * query reloads every record inside requestIO, filters in memory and emits a new list to one of
 * four state flows. Each flow starts as null until its first query finishes. observeClassify
 * collects the cover flow and pushes each list into the activity's grid. Collapsing only looks at
 * neighbouring records, so records with the same key are merged only when they sit next to each
 * other.
 */
package com.torsavel.module_point_reading.model

import android.content.Context

import com.blankj.utilcode.util.GsonUtils
import com.torsavel.module_point_reading.PointReadActivity
import com.torsavel.module_point_reading.adapter.CoverGridAdapter
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.torsavel.module_point_reading.db.PointReadDataBase
import com.torsavel.module_point_reading.entity.PointReadArrayEntity
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.ext.requestIO
import com.torsavel.module_point_reading.utils.AssetsUtils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

class PointReadViewModel : BaseViewModel2() {

    private val _classifyCoverData = MutableStateFlow<List<PointReadEntity>?>(null)
    private val _detailsData = MutableStateFlow<List<PointReadEntity>?>(null)
    private val _classifyData = MutableStateFlow<List<PointReadEntity>?>(null)
    private val _unitData = MutableStateFlow<List<Pair<PointReadEntity, Int>>?>(null)

    val classifyCoverData: StateFlow<List<PointReadEntity>?> get() = _classifyCoverData.asStateFlow()
    val detailsData: StateFlow<List<PointReadEntity>?> get() = _detailsData.asStateFlow()
    val classifyData: StateFlow<List<PointReadEntity>?> get() = _classifyData.asStateFlow()
    val unitData: StateFlow<List<Pair<PointReadEntity, Int>>?> get() = _unitData.asStateFlow()

    private fun loadUpdateData(context: Context): MutableList<PointReadEntity> {
        // A null result from loadAll gives an empty list, and null rows are dropped. Database rows
        // come first.
        val list = PointReadDataBase.getInstance(context).pointReadDao().loadAll()?.filterNotNull()?.toMutableList() ?: mutableListOf()
        val content = AssetsUtils.getAssetFileContent(context, "update_data.json")
        // If the asset can't be read, only the database rows are returned.
        if (content != null) {
            GsonUtils.fromJson(content, PointReadArrayEntity::class.java).forEach {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Shows each grade's covers in the activity's grid as they are queried, with the grade's name.
     */
    suspend fun observeClassify(activity: PointReadActivity) {
        // filterNotNull skips the initial null. collect keeps suspending the caller until its
        // coroutine is cancelled.
        classifyCoverData.filterNotNull().collect { list ->
            (activity.binding.recycler.adapter as CoverGridAdapter).setData(list)
            // An empty list leaves the grade view unchanged.
            list.firstOrNull()?.let { activity.updateGradeView(it.classify) }
        }
    }

    /**
     * 查询分类封面列表数据
     */
    fun queryClassifyCoverData(context: Context, classify: String) {
        requestIO {
            val list = ArrayList<PointReadEntity>()
            var temp: String? = null
            val loadUpdateData = loadUpdateData(context).filter { it.classify == classify }
            loadUpdateData.forEach {
                // Only the first record of each run of equal bookName values is kept. For example,
                // book names A, A, B, A give covers A, B, A.
                if (temp == null || !temp.equals(it.bookName)) {
                    list.add(it)
                }
                temp = it.bookName
            }
            _classifyCoverData.emit(list)
        }
    }

    /**
     * 查询详情数据
     */
    fun queryDetailsData(context: Context, classify: String, bookName: String) {
        requestIO {
            val list = loadUpdateData(context).filter { it.classify == classify && it.bookName == bookName }
            _detailsData.emit(list.toList())
        }
    }

    /**
     * 查询单元数据
     */
    fun queryUnitData(context: Context, classify: String, bookName: String) {
        requestIO {
            val list = ArrayList<Pair<PointReadEntity, Int>>()
            var temp: String? = null
            val loadUpdateData = loadUpdateData(context).filter { it.classify == classify && it.bookName == bookName }
            // The index is the position within this book's filtered list. For example, units U1,
            // U1, U2 give pairs (record 0, 0) and (record 2, 2).
            loadUpdateData.forEachIndexed { index, pointReadEntity ->
                if (temp == null || !temp.equals(pointReadEntity.unit)) {
                    list.add(Pair(pointReadEntity, index))
                }
                temp = pointReadEntity.unit
            }
            _unitData.emit(list)
        }
    }

    /**
     * 查询分类数据
     */
    fun queryClassifyData(context: Context) {
        requestIO {
            val list = ArrayList<PointReadEntity>()
            var hasAdd = false
            var temp: String? = null
            loadUpdateData(context).forEach {
                if (temp == null || !temp.equals(it.classify)) {
                    // This one classify value is kept once across the whole list, even when its
                    // records appear in separate runs. Any other classify value is kept once per
                    // run.
                    if (it.classify == "人教PEP（新版）") {
                        if (!hasAdd) {
                            hasAdd = true
                            list.add(it)
                        }
                    } else {
                        list.add(it)
                    }
                }
                temp = it.classify
            }
            _classifyData.emit(list)
        }
    }
}
