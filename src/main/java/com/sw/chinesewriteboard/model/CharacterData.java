/*
 * Holds the styling for a character: font and background colors plus a font name and its Typeface,
 * exposed both as public fields and through plain getters and setters.
 */
package com.sw.chinesewriteboard.model;

import android.graphics.Typeface;

public class CharacterData {

    public MyColor fontColor; // 字体颜色
    public MyColor backgroundColor; // 背景颜色
    /**
     * The name and the Typeface are set separately; nothing here keeps them matching each other.
     */
    public String fontFamilyName; // 字体名称
    public Typeface fontFamily; // 字体

    public MyColor getBackgroundColor() {
        return backgroundColor;
    }

    public MyColor getFontColor() {
        return fontColor;
    }

    public Typeface getFontFamily() {
        return fontFamily;
    }

    public String getFontFamilyName() {
        return fontFamilyName;
    }

    public void setBackgroundColor(MyColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setFontColor(MyColor fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontFamily(Typeface fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setFontFamilyName(String fontFamilyName) {
        this.fontFamilyName = fontFamilyName;
    }
}
