/*
 * Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout (cn.bingoogolapple), which no registry
 * serves: a grid of up to maxItemCount photos, each with a delete mark, and a "+" cell while
 * there is room. Taps go to the delegate.
 */
package cn.bingoogolapple.photopicker.widget

import android.content.Context
import android.graphics.Color
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * This is a GridLayout whose cells are all rebuilt on each change, where the library's layout is a
 * RecyclerView.
 */
class BGASortableNinePhotoLayout(context: Context, attrs: AttributeSet?) : GridLayout(context, attrs) {

    interface Delegate {
        fun onClickAddNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout, view: View, position: Int, models: ArrayList<String>)

        fun onClickDeleteNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout, view: View, position: Int, model: String, models: ArrayList<String>)

        fun onClickNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout, view: View, position: Int, model: String, models: ArrayList<String>)

        /**
         * Cells can't be dragged here, so this is never called, unlike the library, which lets the
         * user drag photos to reorder them and then reports the move.
         */
        fun onNinePhotoItemExchanged(sortableNinePhotoLayout: BGASortableNinePhotoLayout, fromPosition: Int, toPosition: Int, models: ArrayList<String>)
    }

    var delegate: Delegate? = null
    var maxItemCount = 9
    private val photos = ArrayList<String>()

    var data: ArrayList<String>
        get() = ArrayList(photos)
        set(value) {
            photos.clear()
            photos.addAll(value.take(maxItemCount))
            refresh()
        }

    val itemCount: Int get() = photos.size

    init {
        columnCount = 3
        refresh()
    }

    fun addMoreData(models: ArrayList<String>?) {
        models?.let { data = ArrayList(photos + it) }
    }

    fun removeItem(position: Int) {
        photos.removeAt(position)
        refresh()
    }

    private fun refresh() {
        removeAllViews()
        val size = (96 * resources.displayMetrics.density).toInt()
        photos.forEachIndexed { index, path ->
            val cell = FrameLayout(context)
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(Color.LTGRAY)
                setImageBitmap(BitmapFactory.decodeFile(path))
                setOnClickListener { delegate?.onClickNinePhotoItem(this@BGASortableNinePhotoLayout, it, index, path, data) }
            }
            val delete = TextView(context).apply {
                text = "×"
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#99000000"))
                gravity = Gravity.CENTER
                setOnClickListener { delegate?.onClickDeleteNinePhotoItem(this@BGASortableNinePhotoLayout, it, index, path, data) }
            }
            cell.addView(image, FrameLayout.LayoutParams(size, size))
            cell.addView(delete, FrameLayout.LayoutParams(size / 4, size / 4, Gravity.END))
            addView(cell)
        }
        if (photos.size < maxItemCount) {
            addView(TextView(context).apply {
                text = "+"
                textSize = 32f
                gravity = Gravity.CENTER
                setBackgroundColor(Color.parseColor("#EEEEEE"))
                setOnClickListener { delegate?.onClickAddNinePhotoItem(this@BGASortableNinePhotoLayout, it, photos.size, data) }
            }, LayoutParams().apply { width = size; height = size })
        }
    }
}
