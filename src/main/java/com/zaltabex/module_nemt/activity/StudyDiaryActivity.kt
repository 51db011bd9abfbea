/*
 * Screen for writing a study diary entry made of text and up to nine photos, either new or as an
 * edit of a StudyDiaryEntity passed in the "note" extra. The photo paths live in the nine-photo
 * layout, whose delegate callbacks add, remove and preview them, and they are stored as a JSON
 * array string in picPathStr. Saving goes through NoteModel, and the screen closes only when
 * finishActivityData emits.
 */
package com.zaltabex.module_nemt.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.widget.doAfterTextChanged
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_nemt.databinding.ActivityStudyDiaryBinding
import com.zaltabex.module_nemt.db.StudyDiaryEntity
import com.zaltabex.module_nemt.model.NoteModel
import com.google.gson.reflect.TypeToken
import com.ll.permission.AllowPermissionUseCase

class StudyDiaryActivity : BaseViewModelActivity2<NoteModel, ActivityStudyDiaryBinding>(),
    BGASortableNinePhotoLayout.Delegate {

    /**
     * Null when the "note" extra is missing or is not a StudyDiaryEntity; that null is what marks
     * the screen as creating rather than editing.
     */
    private val studyDiaryEntity by lazy {
        intent.getSerializableExtra("note") as? StudyDiaryEntity
    }

    override fun createViewModel(): NoteModel {
        return NoteModel()
    }

    override fun createViewBinding(): ActivityStudyDiaryBinding {
        return ActivityStudyDiaryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.nplPics.delegate = this

        studyDiaryEntity?.let {
            // picPathStr holds the paths as a JSON array, so "[\"/a.jpg\",\"/b.jpg\"]" becomes a
            // two-item list for the photo layout.
            val list: ArrayList<String> = GsonUtils.fromJson(
                it.picPathStr, object : TypeToken<ArrayList<String>>() {}.type
            )
            binding.nplPics.addMoreData(list)
            binding.etContent.setText(it.content)
        }

        binding.myActionBar.setLeftIconClick {
            finish()
        }

        binding.btnSave.setOnClickListener {
            // A new entry is built from the current photos, the trimmed text and the current time
            // in milliseconds, and is saved inside the callback given to
            // AllowPermissionUseCase.useGalleryImages, so it is saved only if that callback runs.
            if (studyDiaryEntity == null) {
                AllowPermissionUseCase.useGalleryImages(this) {
                    model.saveStudyDiary(
                        this, StudyDiaryEntity(
                            GsonUtils.toJson(binding.nplPics.data),
                            binding.etContent.text.toString().trim(),
                            System.currentTimeMillis()
                        )
                    )
                }
            } else {
                // Editing writes into the same entity object the lazy field holds, so a second
                // save sends the already updated instance again.
                studyDiaryEntity!!.content = binding.etContent.text.toString().trim()
                studyDiaryEntity!!.picPathStr = GsonUtils.toJson(binding.nplPics.data)
                model.modifyStudyDiary(this, studyDiaryEntity!!)
            }
        }
        binding.etContent.doAfterTextChanged {
            binding.btnSave.isEnabled = true
        }


        // Closing waits for this signal from NoteModel rather than happening on the save click
        // itself.
        model.finishActivityData.observe(this) {
            ToastUtils.showShort("日记保存成功")
            finish()
        }
    }


    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout,
        view: View,
        position: Int,
        models: ArrayList<String>
    ) {
        // The picker may return at most the slots left out of nine: with four photos shown, up to
        // five more can be chosen.
        PhotoSelectorBuilder.builder(this).mode(PhotoConfig.Mode.PHOTO)
            .minCount(1)
            .maxCount(9 - binding.nplPics.itemCount)
            .listener {
                // A null or empty selection changes nothing; otherwise each result's targetPath is
                // appended.
                if (null != it && it.isNotEmpty()) {
                    val list = arrayListOf<String>()
                    it.forEach {
                        list.add(it.targetPath)
                    }
                    binding.nplPics.addMoreData(list)
                    binding.btnSave.isEnabled = true
                }
            }
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout,
        view: View,
        position: Int,
        model: String,
        models: ArrayList<String>
    ) {
        binding.nplPics.removeItem(position)
        binding.btnSave.isEnabled = true
    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout,
        view: View,
        position: Int,
        model: String,
        models: ArrayList<String>
    ) {
        // The current list is passed as both the previewed and the selected photos, opening at the
        // tapped position; request code 1 ties the result to onActivityResult.
        val photoPickerPreviewIntent: Intent = BGAPhotoPickerPreviewActivity.IntentBuilder(this)
            .previewPhotos(models).selectedPhotos(models).maxChooseCount(binding.nplPics.maxItemCount)
            .currentPosition(position).isFromTakePhoto(false).build()
        startActivityForResult(photoPickerPreviewIntent, 1)
    }

    /**
     * Left empty, because save reads binding.nplPics.data at click time.
     */
    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout,
        fromPosition: Int,
        toPosition: Int,
        models: ArrayList<String>
    ) {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Replaces the whole list with what stayed selected in the preview, so photos deselected
        // there are dropped.
        if (Activity.RESULT_OK == resultCode && requestCode == 1) {
            binding.nplPics.data = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)
        }
    }

}
