/*
 * Carries the display settings for one English letter card: text, colors, font, size, image
 * resource and bitmap transparency. It keeps its own private copy of every MyData field and
 * overrides each MyData getter and setter, so values are read and written here rather than in
 * MyData's fields. Callers build it either from all values at once or from a Context alone, which
 * fills in defaults.
 */
package com.sw.chinesewriteboard.model;

import android.content.Context;
import android.graphics.Typeface;

import com.sw.chinesewriteboard.R;

public class EnglishData extends MyData{
    private int drwId; // 图片id
    /**
     * Stays 1.0F under the Context-only constructor, since that one never sets alpha.
     */
    private float alpha = 1.0F; // bitmap的透明度
    private String text; // 图片字母
    private MyColor fontColor; // 字体颜色
    private MyColor backgroundColor; // 背景颜色
    private MyTypeface myTypeface; // 字体的 名称 和 值
    private int textSize; // 字体大小

    /**
     * Fixed at 22 with no setter, separate from textSize.
     */
    private int fontTextSize = 22;

    private Context mContext;

    /**
     * Stores every argument as given, with no null or range checks.
     */
    public EnglishData(String text, MyTypeface myTypeface, MyColor backgroundColor, MyColor fontColor,int drwId, int textSize, float alpha, Context context) {
        this.text = text;
        this.myTypeface = myTypeface;
        this.backgroundColor = backgroundColor;
        this.fontColor = fontColor;
        this.drwId = drwId;
        this.textSize = textSize;
        this.alpha = alpha;
        this.mContext = context;
    }

    /*** 默认的图片数据**/
    public EnglishData(Context context) {
        // Text is left null here; the font is loaded from the asset path ASSET_FONT_FOLDER +
        // "classic", that is "fonts/classic", and the final constant is already set when this body
        // runs.
        this.mContext = context;
        setBackgroundColor(new MyColor("红色",context.getColor(R.color.colorRed)));
        setFontColor(new MyColor("黑色",context.getColor(R.color.colorBlack)));
        setMyTypeface(new MyTypeface("AaBb", Typeface.createFromAsset(mContext.getAssets(), ASSET_FONT_FOLDER + "classic")));
        setTextSize(25);
        setDrwId(R.mipmap.aa_gezi_english);
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public MyColor getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getDrwId() {
        return drwId;
    }

    @Override
    public MyColor getFontColor() {
        return fontColor;
    }

    public int getFontTextSize() {
        return fontTextSize;
    }

    @Override
    public MyTypeface getMyTypeface() {
        return myTypeface;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getTextSize() {
        return textSize;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setBackgroundColor(MyColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void setDrwId(int drwId) {
        this.drwId = drwId;
    }

    @Override
    public void setFontColor(MyColor fontColor) {
        this.fontColor = fontColor;
    }

    @Override
    public void setMyTypeface(MyTypeface myTypeface) {
        this.myTypeface = myTypeface;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    // fonts 在 assets 中的 文件夹名称
    private final String ASSET_FONT_FOLDER = "fonts/";
}
