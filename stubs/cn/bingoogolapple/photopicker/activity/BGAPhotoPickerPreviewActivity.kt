/*
 * Stand-in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity (cn.bingoogolapple), which no
 * registry serves: shows one photo of the previewed ones with a check to keep or drop it, and
 * hands back the photos still selected.
 */
package cn.bingoogolapple.photopicker.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout

class BGAPhotoPickerPreviewActivity : Activity() {
    private lateinit var selected: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val previews = intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS) ?: arrayListOf()
        selected = intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS) ?: arrayListOf()
        // Only the photo at the current position is shown, with no swiping to the other previews
        // as in BGAPhotoPicker's preview pager.
        val path = previews.getOrNull(intent.getIntExtra(EXTRA_CURRENT_POSITION, 0)) ?: return finish()
        val check = CheckBox(this).apply {
            text = "选择"
            isChecked = path in selected
            setOnCheckedChangeListener { _, checked -> if (checked) selected.add(path) else selected.remove(path) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { setImageBitmap(BitmapFactory.decodeFile(path)) },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(check)
        })
    }

    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected))
        super.onBackPressed()
    }

    class IntentBuilder(context: Context) {
        private val intent = Intent(context, BGAPhotoPickerPreviewActivity::class.java)

        fun previewPhotos(photos: ArrayList<String>) = apply { intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos) }

        fun selectedPhotos(photos: ArrayList<String>) = apply { intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos) }

        /**
         * The count is kept in the intent but never read, so any number of photos can be checked
         * here, unlike BGAPhotoPicker, which refuses picks beyond the maximum.
         */
        fun maxChooseCount(count: Int) = apply { intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count) }

        fun currentPosition(position: Int) = apply { intent.putExtra(EXTRA_CURRENT_POSITION, position) }

        fun isFromTakePhoto(fromTakePhoto: Boolean) = apply { intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, fromTakePhoto) }

        fun build(): Intent = intent
    }

    companion object {
        private const val EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS"
        private const val EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS"
        private const val EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT"
        private const val EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION"
        private const val EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO"

        @JvmStatic
        fun getSelectedPhotos(intent: Intent?): ArrayList<String> =
            intent?.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS) ?: arrayListOf()
    }
}
