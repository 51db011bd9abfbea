/*
 * With slide off, both touch hooks return false, so the pager neither takes nor handles drags, and
 * touches stay with the page's own views.
 */
package com.torsavel.module_point_reading.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be switched off; pages can still be set from code.
 */
class SlideViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Swiping is on by default.
     */
    private var slide = true

    fun setSlide(slide: Boolean) {
        this.slide = slide
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = slide && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = slide && super.onTouchEvent(ev)
}
