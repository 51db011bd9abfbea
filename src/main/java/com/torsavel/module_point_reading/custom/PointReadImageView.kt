/*
 * Draws tappable areas over an image and shows the translation of the selected area. getPointRect
 * turns each area's position string into a rectangle in view pixels, and both the touch hit test
 * and onDraw use it. A touch down selects the first area under the finger, tells the listener and
 * redraws; notifyPosDraw and resetPos change the selection from outside. onDraw reads the current
 * settings each time to decide whether to paint all areas and whether to paint a translation box
 * below, or above, the selected one.
 */
package com.torsavel.module_point_reading.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.LogUtils
import com.torsavel.module_point_reading.config.PointReadConfigUtils
import com.torsavel.module_point_reading.entity.AreaEntity
import com.torsavel.module_point_reading.entity.AreaEntityItem

import java.util.Locale

class PointReadImageView : AppCompatImageView {

    private var mSelectPaint = Paint()
    private var mTranslateBgPaint = Paint()
    private var mTranslateTvPaint = TextPaint()
    private var mAreaEntity: AreaEntity? = null
    private var mIClickListener: IClickListener? = null
    /**
     * Pixels per percent of the view's size, cached on first use. They must first be read after
     * layout, because a zero width or height cached here stays for the life of the view, and later
     * size changes are not seen.
     */
    private val mWidthRatio by lazy {
        width.toFloat() / 100
    }
    private val mHeightRatio by lazy {
        height.toFloat() / 100
    }
    /**
     * Index of the selected area in mAreaEntity, or -1 for none; onDraw skips the translation
     * while it is -1.
     */
    private var mCurrentPos = -1
    private var mAnswerDownEvent = true

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        mSelectPaint.isAntiAlias = true
        mSelectPaint.style = Paint.Style.FILL_AND_STROKE
        mSelectPaint.color = Color.parseColor("#70bfe434")

        mTranslateTvPaint.color = Color.WHITE
        mTranslateTvPaint.textSize = sp2px(14f)
        mTranslateTvPaint.textLocale = Locale.CHINA

        mTranslateBgPaint.color = Color.parseColor("#99000000")
        mTranslateBgPaint.style = Paint.Style.FILL_AND_STROKE
        mTranslateBgPaint.isAntiAlias = true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When disabled, every event goes to the image view's default handling.
        if (!mAnswerDownEvent) {
            return super.onTouchEvent(event)
        } else {
            event?.let { e ->
                when (e.action) {
                    // A down event is consumed even when it hits no area, so this view receives
                    // the rest of the gesture. The listener is called before the selection
                    // changes.
                    MotionEvent.ACTION_DOWN -> {
                        isTouchPointZone(e.x, e.y)?.let {
                            mIClickListener?.click(mAreaEntity!![it])
                            mCurrentPos = it
                            invalidate()
                        }
                        return true
                    }
                    else -> {

                    }
                }
            }
        }

        return super.onTouchEvent(event)
    }

    private fun isTouchPointZone(x: Float, y: Float): Int? {
        mAreaEntity?.let {
            // Edges count as inside, and with overlapping areas the first one in list order wins.
            it.forEachIndexed { index, item ->
                val rect = getPointRect(item)
                if (y <= rect.bottom && y >= rect.top && x >= rect.left && x <= rect.right) {
                    return index
                }
            }
        }
        return null
    }

    /**
     * The selected index is kept, so it now points into the new list.
     */
    fun setAreaData(areaEntity: AreaEntity) {
        mAreaEntity = areaEntity
        invalidate()
    }

    /**
     * 更新当前绘制内容
     */
    fun notifyPosDraw(drawPos: Int) {
        mCurrentPos = drawPos
        invalidate()
    }

    /**
     * 配置更新，进行界面重绘
     */
    fun notifyConfig() {
        invalidate()
    }

    fun resetPos() {
        mCurrentPos = -1
        invalidate()
    }

    private fun getPointRect(data: AreaEntityItem): RectF {
        // The string is read as top|left|width|height in percent of the view. Example:
        // "10|20|30|5" on a 400x800 view gives ratios 4 and 8 and the rectangle from 80,80 to
        // 200,120. Fewer than four fields throws.
        val strings = data.position.split("|")
        return RectF(
            strings[1].toFloat() * mWidthRatio,
            strings[0].toFloat() * mHeightRatio,
            (strings[1].toFloat() + strings[2].toFloat()) * mWidthRatio,
            (strings[0].toFloat() + strings[3].toFloat()) * mHeightRatio
        )
    }

    /**
     * Example: 14sp with a scaledDensity of 2 gives 28.5px.
     */
    private fun sp2px(spValue: Float): Float {
        val fontScale: Float = resources.displayMetrics.scaledDensity
        return spValue * fontScale + 0.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no stored settings nothing is drawn over the image.
        PointReadConfigUtils.querySettingConfig()?.let { setting ->
            // 是否显示划区
            if (setting.isShowZone) {
                mAreaEntity?.let { list ->
                    list.forEach {
                        val rect = getPointRect(it)
                        canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, mSelectPaint)
                    }
                }
            }
            // 是否显示翻译
            try {
                // Failures in this block, such as a malformed position string, are logged and
                // skipped, leaving the zones already drawn.
                if (setting.isShowTranslate && mCurrentPos != -1) {
                    mAreaEntity?.let {
                        it[mCurrentPos]?.let { item ->
                            val strings = item.position.split("|")
                            val translation = item.translation
                            val tvTranslation = if (translation.trim().isEmpty()) "暂无翻译" else translation
                            // The text wraps at the area's width in pixels and is centred within
                            // it.
                            val staticLayout = StaticLayout(
                                tvTranslation,
                                mTranslateTvPaint,
                                (strings[2].toFloat() * mWidthRatio).toInt(),
                                Layout.Alignment.ALIGN_CENTER,
                                1.0f,
                                0.0f,
                                true
                            )
                            val fontMetrics = staticLayout.paint.fontMetrics
                            val textHeight = fontMetrics.descent - fontMetrics.ascent

                            val rect = getPointRect(item)
                            // The box is as tall as the wrapped lines. Example: three lines of
                            // 20px need 60px; with 40px left below the area, the box goes above
                            // it, from top minus 60 to top.
                            if ((staticLayout.lineCount * textHeight) > (height - rect.bottom)) {
                                canvas.drawRect(
                                    rect.left,
                                    rect.top - (staticLayout.lineCount * textHeight),
                                    rect.right,
                                    rect.top,
                                    mTranslateBgPaint
                                )
                                // Saving before the translate and restoring after drawing keeps
                                // the shift from affecting anything drawn later.
                                canvas.save()
                                canvas.translate(
                                    rect.left, rect.top - (textHeight * staticLayout.lineCount)
                                )
                            } else {
                                canvas.drawRect(
                                    rect.left,
                                    rect.bottom,
                                    rect.right,
                                    rect.bottom + (textHeight * staticLayout.lineCount),
                                    mTranslateBgPaint
                                )
                                canvas.save()
                                canvas.translate(rect.left, rect.bottom)
                            }
                            staticLayout.draw(canvas)
                            canvas.restore()
                        }
                    }
                }
            } catch (e: Throwable) {
                LogUtils.d("onFailure：${e.message}")
            }
        }
    }

    fun setAnswerDownEvent(answer: Boolean) {
        mAnswerDownEvent = answer
    }

    fun setIClickListener(listener: IClickListener) {
        mIClickListener = listener
    }

    interface IClickListener {
        fun click(data: AreaEntityItem)
    }
}
