/*
 * Reads the two stored book lists off the main thread and publishes each whole list on its own
 * flow whenever a load is asked for.
 */
package com.torsavel.module_picture_read.model

import android.content.Context
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.ext.requestIO
import com.torsavel.module_picture_read.utils.ReadRecordUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The bookshelf's two lists: recent reads and my collections. */
class BookshelfViewModel : BaseViewModel2() {

    /**
     * A replay of one keeps the last list, so a collector that subscribes after the load, or again
     * after a rotation, still gets it.
     */
    private val _readData = MutableSharedFlow<List<ChildMaterialData>>(replay = 1)
    val readData: Flow<List<ChildMaterialData>> get() = _readData

    private val _collectionData = MutableSharedFlow<List<ChildMaterialData>>(replay = 1)
    val collectionData: Flow<List<ChildMaterialData>> get() = _collectionData

    /**
     * Each call reads the stored list again, and the flow emits even when the list has not
     * changed.
     */
    fun loadAllReadData(context: Context) {
        requestIO {
            _readData.emit(ReadRecordUtils.query(context, ReadRecordUtils.READ))
        }
    }

    fun loadAllCollection(context: Context) {
        requestIO {
            _collectionData.emit(ReadRecordUtils.query(context, ReadRecordUtils.COLLECTION))
        }
    }
}
