/*
 * Holds the grid cell size in millimetres and the column and row counts as shared mutable statics,
 * and converts millimetre sizes to pixels using the display metrics. For cell sizes 13, 15 or 17,
 * setGridWidth picks a matching column and row layout. setRow overrides only the row count. Both
 * recompute TOTAL_LENGTH as columns times rows.
 */
package com.sw.chinesewriteboard.config;

import android.content.Context;
import android.util.DisplayMetrics;

public class ChineseDataConfig {

    public static int GRID_WIDTH = 15;
    public static int TOTAL_LENGTH_COLUMN = 12;
    public static int TOTAL_LENGTH_ROW = 16;
    public static int TOTAL_LENGTH = TOTAL_LENGTH_COLUMN * TOTAL_LENGTH_ROW;

    public static final int A4WIDTH = 210;
    public static final int A4HEIGHT = 297;

    //将毫米转换为像素
    public static int getGridWidth(Context context){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 0.0393700787… is inches per millimetre, so 15 mm at an xdpi of 320 gives 15 * 320 / 25.4
        // ≈ 188.98, truncated to 188 pixels.
        return (int) (GRID_WIDTH * metrics.xdpi * 0.03937007874015748);
    }

    public static int getA4width(Context mContext){
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // Uses densityDpi rather than xdpi; at 160 dpi, the 210 mm width gives 160 * 210 / 25.4 ≈
        // 1322.8, truncated to 1322.
        return (int) (metrics.densityDpi * A4WIDTH * 0.03937007874015748);
    }

    public static int getA4height(Context mContext){
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        return (int) (metrics.densityDpi * A4HEIGHT * 0.03937007874015748);
    }

    //将毫米转换为像素
    public static int mm2px(Context context, int num){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (num * metrics.xdpi * 0.03937007874015748);
    }

    public static void setGridWidth(int gridWidth, boolean isLandscape){
        // Any other width updates only GRID_WIDTH and leaves the previous column, row and total
        // counts in place.
        ChineseDataConfig.GRID_WIDTH = gridWidth;

        if(gridWidth == 13){
            ChineseDataConfig.TOTAL_LENGTH_COLUMN = 14;
            ChineseDataConfig.TOTAL_LENGTH_ROW = isLandscape ? 12 : 17;
            ChineseDataConfig.TOTAL_LENGTH = ChineseDataConfig.TOTAL_LENGTH_COLUMN * ChineseDataConfig.TOTAL_LENGTH_ROW;
        }
        if(gridWidth == 15){
            ChineseDataConfig.TOTAL_LENGTH_COLUMN = 12;
            // For example, 15 mm in portrait gives 12 columns by 16 rows, so TOTAL_LENGTH is 192;
            // landscape gives 120.
            ChineseDataConfig.TOTAL_LENGTH_ROW = isLandscape ? 10 : 16;
            ChineseDataConfig.TOTAL_LENGTH = ChineseDataConfig.TOTAL_LENGTH_COLUMN * ChineseDataConfig.TOTAL_LENGTH_ROW;
        }
        if(gridWidth == 17){
            ChineseDataConfig.TOTAL_LENGTH_COLUMN = 10;
            ChineseDataConfig.TOTAL_LENGTH_ROW = isLandscape ? 9 : 14;
            ChineseDataConfig.TOTAL_LENGTH = ChineseDataConfig.TOTAL_LENGTH_COLUMN * ChineseDataConfig.TOTAL_LENGTH_ROW;
        }

    }

    public static void setRow(int row){
        // The column count stays as last set, and a later setGridWidth call with 13, 15 or 17
        // replaces this row count.
        TOTAL_LENGTH_ROW = row;
        TOTAL_LENGTH = TOTAL_LENGTH_COLUMN * TOTAL_LENGTH_ROW;
    }
}
