/*
 * Pairs a font's display name with its loaded Typeface through plain getters and setters; both
 * start null and are set independently, so nothing ties one to the other.
 */
package com.sw.chinesewriteboard.model;

import android.graphics.Typeface;

public class MyFontFamily {
    private String fontFamilyName; // 字体名称
    private Typeface fontFamily; // 字体

    public Typeface getFontFamily() {
        return fontFamily;
    }

    public String getFontFamilyName() {
        return fontFamilyName;
    }

    public void setFontFamily(Typeface fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setFontFamilyName(String fontFamilyName) {
        this.fontFamilyName = fontFamilyName;
    }
}
