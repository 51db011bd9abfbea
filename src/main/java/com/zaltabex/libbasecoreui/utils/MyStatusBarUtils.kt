/*
 * Sets the status bar colour and picks the icon contrast from that same colour in one call.
 */
package com.zaltabex.libbasecoreui.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

object MyStatusBarUtils {

    /**
     * Colours the status bar with a "#AARRGGBB" or "#RRGGBB" colour; over a light or transparent
     * colour its icons turn dark.
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: String) {
        // An unparsable string makes Color.parseColor throw IllegalArgumentException.
        val parsed = Color.parseColor(color)
        val window = activity.window
        window.statusBarColor = parsed
        // Alpha below 128 counts as light. So #00000000 and #FFFFFF (luminance 1) both get dark
        // icons, while #000000 (luminance 0) gets light icons.
        val light = Color.alpha(parsed) < 0x80 || ColorUtils.calculateLuminance(parsed) > 0.5
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
