/*
 * onCreate builds the binding, ChineseData and ChineseDataOperate, and sets up the pinyin format
 * when needInitDir is true. It then lets the subclass add views and draws the first page.
 * Subclasses decide three things: whether cells carry a pinyin box, whether that box gets text,
 * and the arrange type passed to listToString on every redraw. Each redraw fills TOTAL_LENGTH_ROW
 * rows of TOTAL_LENGTH_COLUMN cells, starting from the current page's offset. Before each cell, it
 * tells mCharacterOperation the cell's column position.
 */
package com.sw.chinesewriteboard.copybook;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.config.ChineseDataConfig;
import com.sw.chinesewriteboard.databinding.ActivityCopybookZhBinding;
import com.sw.chinesewriteboard.databinding.CustomProgressDialogLayoutBinding;
import com.sw.chinesewriteboard.model.ChineseData;
import com.sw.chinesewriteboard.model.MyData;
import com.sw.chinesewriteboard.operation.ChineseDataOperate;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Base of the Chinese copybook sheets: a hidden A4 page of grid cells is built from the text, drawn
 * to a bitmap and shown; the save button stores that picture. Sheets with pinyin get a four-line
 * box over each cell, filled with the character's pinyin where the sheet asks for the dictionary.
 */
public abstract class ZhCopybookActivity extends CopybookActivity {
    protected ActivityCopybookZhBinding binding;
    protected ChineseDataOperate mChineseDataOperate;
    protected ChineseData mData;
    /**
     * Made on the first showLoadingDialog and reused after that.
     */
    private Dialog mLoadingDialog;
    /**
     * Paired by index with CARON_VOWELS, so ŏ becomes ǒ.
     */
    private static final String BREVE_VOWELS = "ăĕĭŏŭ";
    private static final String CARON_VOWELS = "ǎěǐǒǔ";
    /**
     * Null unless needInitDir is true. When it is null, pinyinOf returns "" for every character,
     * so the pinyin boxes stay empty.
     */
    private HanyuPinyinOutputFormat mPinyinFormat;

    protected abstract void initOwnView();

    protected abstract boolean isPinyinEnabled();

    /** Whether the pinyin dictionary is needed, to write each character's pinyin over it. */
    protected abstract boolean needInitDir();

    protected abstract ChineseDataOperate.ArrangeType setArrangeType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCopybookZhBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mData = new ChineseData(this);
        mChineseDataOperate = new ChineseDataOperate();
        if (needInitDir()) {
            mPinyinFormat = new HanyuPinyinOutputFormat();
            mPinyinFormat.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
            // pinyin4j accepts tone marks only when ü is written as a Unicode character. Any other
            // ü setting makes every lookup throw, which pinyinOf turns into "".
            mPinyinFormat.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        }
        binding.cbIvSave.setOnClickListener(v -> CopybookSaver.save(this, resultBitmap));
        initOwnView();
        refreshCopyBookView();
    }

    /** Rows of grid cells, the text running through them cell by cell. */
    @Override
    protected void refreshCopyBookView() {
        int columnCount = ChineseDataConfig.TOTAL_LENGTH_COLUMN;
        startPage(binding.getRoot());
        mData.setText(mChineseDataOperate.listToString(setArrangeType(), mListContent));
        // Each page has TOTAL_LENGTH cells, so page 1 starts at TOTAL_LENGTH. The text must hold
        // at least k + TOTAL_LENGTH characters, or charAt throws.
        int k = ChineseDataConfig.TOTAL_LENGTH * mPage;
        for (int rowCurrent = 0; rowCurrent < ChineseDataConfig.TOTAL_LENGTH_ROW; ++rowCurrent) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int columnCurrent = 0; columnCurrent < columnCount; ++columnCurrent) {
                // The first column gets -1, the last gets 1 and the rest get 0. With a single
                // column, the first-column test wins and the cell gets -1.
                mCharacterOperation.setIndex(columnCurrent == 0 ? -1 : columnCurrent == columnCount - 1 ? 1 : 0);
                row.addView(createCharacterLayout(mData.getText().charAt(k++), mData), new LinearLayout.LayoutParams(WRC, WRC));
            }
            mWordList.addView(row);
        }
        showPage(binding.getRoot(), binding.cbIvCopybook);
    }

    /** A grid cell with the character, under a pinyin box when the sheet has pinyin. */
    protected View createCharacterLayout(char word, ChineseData chineseData) {
        int width = ChineseDataConfig.getGridWidth(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (isPinyinEnabled()) {
            TextView pinyin = new TextView(this);
            pinyin.setGravity(Gravity.CENTER);
            mCharacterOperation.set3LinesAppearance(pinyin, chineseData);
            pinyin.setText(pinyinOf(word));
            // The box is as wide as the cell and 4/7 as tall, in whole pixels: a 140 px cell gets
            // an 80 px box.
            layout.addView(pinyin, new LinearLayout.LayoutParams(width, width * 4 / 7));
        }
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setEnabled(false);
        // A space leaves the cell empty; any other character is shown as it is.
        tv.setText(word == ' ' ? "" : String.valueOf(word));
        mCharacterOperation.setCharacterAppearance(tv, chineseData);
        // Set after setCharacterAppearance, so the data's alpha is the last alpha applied to the
        // character.
        tv.setAlpha(chineseData.getAlpha());
        // Only character views go into mEditTextList, not the pinyin boxes.
        mEditTextList.add(tv);
        layout.addView(tv, new LinearLayout.LayoutParams(width, width));
        return layout;
    }

    private String pinyinOf(char word) {
        if (mPinyinFormat == null) {
            return "";
        }
        try {
            // A character with no reading, such as a space or a Latin letter, gives null and an
            // empty box. A character with several readings shows only the first.
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(word, mPinyinFormat);
            if (readings == null || readings.length == 0) {
                return "";
            }
            // pinyin4j marks the third tone with a breve; pinyin writes it with a caron (xiǎo).
            String reading = readings[0];
            // ü is not in the list, so it is kept as pinyin4j writes it.
            for (int i = 0; i < BREVE_VOWELS.length(); i++) {
                reading = reading.replace(BREVE_VOWELS.charAt(i), CARON_VOWELS.charAt(i));
            }
            return reading;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return "";
        }
    }

    /**
     * The dialog is not cancelable, so the back key does not close it; it stays until
     * hideLoadingDialog.
     */
    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.CopyStyleBaseDialog);
            CustomProgressDialogLayoutBinding dialogBinding = CustomProgressDialogLayoutBinding.inflate(getLayoutInflater());
            dialogBinding.tvTips.setText("字帖生成中...");
            mLoadingDialog.setContentView(dialogBinding.getRoot());
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    protected void hideLoadingDialog() {
        // Does nothing when the dialog was never created.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public MyData getCopybookData() {
        return mData;
    }

    @Override
    public void changeBlankRows(int blankRows) {
        // Stored on mChineseDataOperate, which the redraw uses again when it builds the text.
        mChineseDataOperate.setBlankRows(blankRows);
        refreshCopyBookView();
    }
}
