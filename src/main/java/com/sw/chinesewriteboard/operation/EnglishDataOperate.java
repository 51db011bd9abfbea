/*
 * Builds the English copybook's cell string with ChineseDataOperate's helpers: joined entries,
 * blank rows after every row of EnglishDataConfig.TOTAL_LENGTH_COLUMN cells, then padding to whole
 * pages of EnglishDataConfig.TOTAL_LENGTH.
 */
package com.sw.chinesewriteboard.operation;

import com.sw.chinesewriteboard.config.EnglishDataConfig;

import java.util.List;

/**
 * Lays out the English copybook's text: the entries joined, with the blank rows asked for, padded
 * with spaces to whole pages.
 */
public class EnglishDataOperate {
    public enum ArrangeType {
        CHARACTER, PRACTISE, WORD
    }

    private ArrangeType arrangeType = ArrangeType.CHARACTER;
    private int blankRows;

    public void setArrangeType(ArrangeType arrangeType) {
        this.arrangeType = arrangeType;
    }

    /** Empty rows after each written row. */
    public void setBlankRows(int blankRows) {
        this.blankRows = blankRows;
    }

    /** The entries joined and padded with spaces to a whole number of pages, at least one. */
    public String listToString(List<String> list) {
        // Unlike the Chinese layout, spaces inside entries are kept and take cells of their own.
        String cells = ChineseDataOperate.withBlankRows(String.join("", list), EnglishDataConfig.TOTAL_LENGTH_COLUMN, blankRows);
        return ChineseDataOperate.padToPages(cells, EnglishDataConfig.TOTAL_LENGTH);
    }
}
