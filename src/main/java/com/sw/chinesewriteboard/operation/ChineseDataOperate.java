/*
 * Turns entries into one string with a character or a space per cell for the Chinese copybooks,
 * and maps letters to stroke-order pictures. listToString lays the cells out by ArrangeType,
 * withBlankRows adds the rows set by setBlankRows, and padToPages fills whole pages;
 * EnglishDataOperate reuses these two static steps.
 */
package com.sw.chinesewriteboard.operation;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.config.ChineseDataConfig;

import java.util.List;

/**
 * Lays out the Chinese copybooks' text and finds the stroke-order picture of a pinyin letter.
 */
public class ChineseDataOperate {
    public enum ArrangeType {
        NAME, PIN2WORD, SYMBOL, WORD
    }

    /**
     * Kept between calls and 0 by default, which leaves the cells as they are; a negative value
     * makes repeat throw.
     */
    private int blankRows;

    private static final int[] SYMBOLS = {
            R.mipmap.aa_bishun_a, R.mipmap.aa_bishun_b, R.mipmap.aa_bishun_c, R.mipmap.aa_bishun_d,
            R.mipmap.aa_bishun_e, R.mipmap.aa_bishun_f, R.mipmap.aa_bishun_g, R.mipmap.aa_bishun_h,
            R.mipmap.aa_bishun_i, R.mipmap.aa_bishun_j, R.mipmap.aa_bishun_k, R.mipmap.aa_bishun_l,
            R.mipmap.aa_bishun_m, R.mipmap.aa_bishun_n, R.mipmap.aa_bishun_o, R.mipmap.aa_bishun_p,
            R.mipmap.aa_bishun_q, R.mipmap.aa_bishun_r, R.mipmap.aa_bishun_s, R.mipmap.aa_bishun_t,
            R.mipmap.aa_bishun_u, R.mipmap.aa_bishun_v, R.mipmap.aa_bishun_w, R.mipmap.aa_bishun_x,
            R.mipmap.aa_bishun_y, R.mipmap.aa_bishun_z};

    /**
     * The text of the cells: a name fills its rows with its own characters over and over; the other
     * sheets give each character of the entries a row of its own. Padded with spaces to whole pages.
     */
    public String listToString(ArrangeType arrangeType, List<String> list) {
        String text = String.join("", list).replace(" ", "");
        int columns = ChineseDataConfig.TOTAL_LENGTH_COLUMN;
        StringBuilder cells = new StringBuilder();
        if (arrangeType == ArrangeType.NAME) {
            // Whole copies go in until TOTAL_LENGTH is reached, so the end can pass it by part of
            // a copy; without the isEmpty check empty text would loop forever.
            while (!text.isEmpty() && cells.length() < ChineseDataConfig.TOTAL_LENGTH) {
                cells.append(text);
            }
        } else if (arrangeType == ArrangeType.SYMBOL) {
            for (char letter : String.join("", list).toCharArray()) {
                if (letter != ' ') {
                    // Each letter takes a whole row: "a" with 4 columns gives "aaaa".
                    cells.append(String.valueOf(letter).repeat(columns));
                }
            }
        } else {
            for (char character : text.toCharArray()) {
                // Each character takes the first cell of its own row: "你好" with 4 columns gives
                // "你", 3 spaces, "好", 3 spaces.
                cells.append(character).append(" ".repeat(columns - 1));
            }
        }
        return padToPages(withBlankRows(cells.toString(), columns, blankRows), ChineseDataConfig.TOTAL_LENGTH);
    }

    /** Empty rows after each written row. */
    public void setBlankRows(int blankRows) {
        this.blankRows = blankRows;
    }

    /** The stroke-order picture of a letter a to z, in either case; 0 for anything else. */
    public int getSymbol(String letter) {
        // Only the first character counts; an empty string makes charAt throw.
        char c = Character.toLowerCase(letter.charAt(0));
        return c >= 'a' && c <= 'z' ? SYMBOLS[c - 'a'] : 0;
    }

    /** The cells with blankRows rows of spaces after each row of columns cells. */
    static String withBlankRows(String cells, int columns, int blankRows) {
        if (blankRows == 0) {
            return cells;
        }
        StringBuilder rows = new StringBuilder();
        for (int start = 0; start < cells.length(); start += columns) {
            String row = cells.substring(start, Math.min(cells.length(), start + columns));
            // The spaces finish a short last row, then add the blank rows: "abcde" with 3 columns
            // and 1 blank row gives "abc" and 3 spaces, then "de" and 4.
            rows.append(row).append(" ".repeat(columns - row.length() + blankRows * columns));
        }
        return rows.toString();
    }

    static String padToPages(String text, int pageLength) {
        // Ceiling division, at least one page: 10 cells with pages of 4 give 3 pages, 12 cells;
        // empty text gives one page of spaces.
        int pages = Math.max(1, (text.length() + pageLength - 1) / pageLength);
        StringBuilder padded = new StringBuilder(text);
        while (padded.length() < pages * pageLength) {
            padded.append(' ');
        }
        return padded.toString();
    }
}
