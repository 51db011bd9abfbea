/*
 * Shows a view, or hides it so it takes no layout space.
 */
package com.torsavel.module_picture_read.ext

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
