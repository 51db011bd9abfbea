/*
 * onCreate inflates the binding and makes the sheet's EnglishData and EnglishDataOperate. It then
 * lets the subclass add its own views in initOwnView and draws the first page. Each redraw turns
 * mListContent into one string and lays 12 rows of 10 letter cells, starting from the current
 * page's offset, onto the hidden page. It then shows the resulting picture.
 */
package com.sw.chinesewriteboard.copybook;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.chinesewriteboard.config.EnglishDataConfig;
import com.sw.chinesewriteboard.databinding.ActivityCopybookEnBinding;
import com.sw.chinesewriteboard.model.EnglishData;
import com.sw.chinesewriteboard.model.MyData;
import com.sw.chinesewriteboard.operation.EnglishDataOperate;

/**
 * Base of the English copybook sheets: a hidden A4 page of letter cells is built from the text,
 * drawn to a bitmap and shown; the save button stores that picture.
 */
public abstract class EnCopyBookActivity extends CopybookActivity {
    protected ActivityCopybookEnBinding binding;
    protected EnglishDataOperate mEnglishDataOperate;
    protected EnglishData mData;

    protected abstract void initOwnView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCopybookEnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mData = new EnglishData(this);
        mEnglishDataOperate = new EnglishDataOperate();
        // The lambda reads resultBitmap at click time, so it saves the latest picture, or shows a
        // toast if none has been drawn yet.
        binding.cbIvSave.setOnClickListener(v -> CopybookSaver.save(this, resultBitmap));
        initOwnView();
        refreshCopyBookView();
    }

    /** The letter sheet: every cell one letter of the text, page by page. */
    @Override
    protected void refreshCopyBookView() {
        startPage(binding.getRoot());
        mData.setText(mEnglishDataOperate.listToString(mListContent));
        // The page's first letter: page 0 starts at 0 and page 2 at 240. The text must hold at
        // least k + 120 characters, or charAt throws.
        int k = mPage * EnglishDataConfig.TOTAL_LENGTH;
        for (int m = 0; m < EnglishDataConfig.TOTAL_LENGTH_ROW; m++) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int n = 0; n < EnglishDataConfig.TOTAL_LENGTH_COLUMN; n++) {
                row.addView(createCharacterLayout(mData.getText().charAt(k++), mData), new LinearLayout.LayoutParams(WRC, WRC));
            }
            mWordList.addView(row);
        }
        showPage(binding.getRoot(), binding.cbIvCopybook);
    }

    /** A four-line cell with the letter in it; a space leaves the cell empty. */
    protected View createCharacterLayout(char character, EnglishData formatData) {
        // Millimetre sizes are converted to pixels on every call, which means once per cell.
        int width = EnglishDataConfig.getGridWidth(this);
        int height = EnglishDataConfig.getGridHeight(this);
        FrameLayout cell = new FrameLayout(this);
        cell.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        TextView letter = new TextView(this);
        letter.setGravity(Gravity.CENTER);
        letter.setEnabled(false);
        mCharacterOperation.setCharacterAppearance(letter, formatData);
        if (character != ' ') {
            letter.setText(String.valueOf(character));
        }
        // Every letter view of the page is kept in mEditTextList, which startPage empties before
        // each redraw.
        mEditTextList.add(letter);
        cell.addView(letter, new FrameLayout.LayoutParams(width, height));
        return cell;
    }

    @Override
    public MyData getCopybookData() {
        return mData;
    }

    @Override
    public void changeBlankRows(int blankRows) {
        // The count is stored on mEnglishDataOperate, which the redraw uses again to build the
        // text.
        mEnglishDataOperate.setBlankRows(blankRows);
        refreshCopyBookView();
    }
}
