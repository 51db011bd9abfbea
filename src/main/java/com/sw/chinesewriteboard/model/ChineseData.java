/*
 * Fills the MyData settings for the Chinese copybook from app resources and assets: two named
 * colours, the first FONTS entry loaded from assets, text size 36 and the grid drawable.
 */
package com.sw.chinesewriteboard.model;

import android.content.Context;
import android.graphics.Typeface;

import com.sw.chinesewriteboard.R;

/**
 * The look of a Chinese copybook: the Tian grid, black strokes and the bundled Chinese font.
 */
public class ChineseData extends MyData {
    /** The Chinese faces in assets/fonts, by name. */
    public static final String[][] FONTS = {{"微米黑", "fonts/microhei.ttc"}, {"无衬线", "fonts/classic"}};

    public ChineseData(Context context) {
        setBackgroundColor(new MyColor("红色", context.getColor(R.color.colorRed)));
        setFontColor(new MyColor("黑色", context.getColor(R.color.colorBlack)));
        // FONTS[0] gives both the typeface's name and its asset path, so reordering FONTS changes
        // the default font.
        setMyTypeface(new MyTypeface(FONTS[0][0], Typeface.createFromAsset(context.getAssets(), FONTS[0][1])));
        setTextSize(36);
        setDrwId(R.drawable.tianzige_background);
    }
}
