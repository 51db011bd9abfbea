/*
 * Writes a diary entity through the database's DAO on the IO dispatcher, then flags completion
 * through a LiveData that the screen observes; inserting and updating share this path and the same
 * flag.
 */
package com.zaltabex.module_nemt.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.module_nemt.db.AppDatabase
import com.zaltabex.module_nemt.db.StudyDiaryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Stores diary entries off the main thread; finishActivityData tells when one is stored. */
class NoteModel : BaseViewModel2() {
    /**
     * Only ever set to true, so observers learn that a write finished, not which one.
     */
    private val _finishActivityData = MutableLiveData<Boolean>()
    val finishActivityData: LiveData<Boolean> get() = _finishActivityData

    fun saveStudyDiary(context: Context, entity: StudyDiaryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance(context).studyDiaryDao().insert(entity)
            // postValue is used because this runs off the main thread; it is reached only after
            // insert returns, so a failing insert posts nothing.
            _finishActivityData.postValue(true)
        }
    }

    fun modifyStudyDiary(context: Context, entity: StudyDiaryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance(context).studyDiaryDao().update(entity)
            _finishActivityData.postValue(true)
        }
    }
}
