/*
 * Defines the common set of card attributes: text, alpha, font and background colors, typeface,
 * image resource id and text size, each with a plain getter and setter. Subclasses such as
 * EnglishData may override the accessors and keep the values in their own fields.
 */
package com.sw.chinesewriteboard.model;

public abstract class MyData {

    private String text;
    /**
     * Alpha starts at 1.0F; the other fields start at null or 0 until a setter runs.
     */
    private float alpha = 1.0F;
    private MyColor fontColor; // 字体颜色
    private MyColor backgroundColor; // 背景颜色
    private MyTypeface myTypeface; // 字体的 名称 和 值
    private int drwId; // 图片id
    private int textSize; // 字体大小

    public float getAlpha() {
        return alpha;
    }

    public MyColor getBackgroundColor() {
        return backgroundColor;
    }

    public int getDrwId() {
        return drwId;
    }

    public MyColor getFontColor() {
        return fontColor;
    }

    public MyTypeface getMyTypeface() {
        return myTypeface;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setBackgroundColor(MyColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDrwId(int drwId) {
        this.drwId = drwId;
    }

    public void setFontColor(MyColor fontColor) {
        this.fontColor = fontColor;
    }

    public void setMyTypeface(MyTypeface myTypeface) {
        this.myTypeface = myTypeface;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
