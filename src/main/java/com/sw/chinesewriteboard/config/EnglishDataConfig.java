/*
 * Sizes the English sheet's page and cells. The millimetre sizes become pixels for the given
 * context through ChineseDataConfig.mm2px.
 */
package com.sw.chinesewriteboard.config;

import android.content.Context;

/**
 * The English copybook's page: 10 four-line cells a row, 12 rows, each cell 17 by 15 mm.
 */
public class EnglishDataConfig {
    public static int TOTAL_LENGTH_COLUMN = 10;
    public static int TOTAL_LENGTH_ROW = 12;
    /**
     * 10 × 12 = 120 cells per page. This is computed once when the class loads, so later changes
     * to the row or column count leave it unchanged.
     */
    public static int TOTAL_LENGTH = TOTAL_LENGTH_COLUMN * TOTAL_LENGTH_ROW;
    public static int GRID_WIDTH = 17;
    public static int GRID_HEIGHT = 15;

    public static int getGridWidth(Context context) {
        return ChineseDataConfig.mm2px(context, GRID_WIDTH);
    }

    public static int getGridHeight(Context context) {
        return ChineseDataConfig.mm2px(context, GRID_HEIGHT);
    }
}
