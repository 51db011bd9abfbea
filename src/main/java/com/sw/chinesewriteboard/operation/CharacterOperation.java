/*
 * Applies a MyData style to the TextViews of a copybook cell: setCharacterAppearance copies grid
 * drawable, size, colour and typeface, while set3LinesAppearance picks the pinyin-box drawable
 * from the index last given to setIndex.
 */
package com.sw.chinesewriteboard.operation;

import android.widget.TextView;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.model.ChineseData;
import com.sw.chinesewriteboard.model.MyData;

/**
 * Styles one cell of a copybook page. The index tells where in its row the next cell stands: -1
 * first, 1 last, 0 between.
 */
public class CharacterOperation {
    /**
     * Starts at 0, so until setIndex is called every cell gets the middle box.
     */
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    /** The grid cell behind the character, and the character's size, colour and font. */
    public void setCharacterAppearance(TextView view, MyData data) {
        view.setBackgroundResource(data.getDrwId());
        view.setTextSize(data.getTextSize());
        view.setTextColor(data.getFontColor().getColor());
        view.setTypeface(data.getMyTypeface().getTypeface());
    }

    /** The four-line pinyin box, closed on the left of a row's first cell and the right of its last. */
    public void set3LinesAppearance(TextView view, ChineseData data) {
        // Only the sign matters: any negative gives the leftmost drawable, any positive the
        // rightmost, 0 the plain one.
        view.setBackgroundResource(index < 0 ? R.drawable.three_lines_background_leftmost
                : index > 0 ? R.drawable.three_lines_background_rightmost : R.drawable.three_lines_background);
    }
}
