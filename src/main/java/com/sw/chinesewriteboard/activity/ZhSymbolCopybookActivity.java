/*
 * Produces a letter sheet of 32 rows. Each row opens with the drawable from getSymbol and
 * continues with letters drawn over TextViews styled by set3LinesAppearance. initOwnView shows a
 * loading dialog, hides four bottom-bar controls and attaches a watcher that admits only letters
 * and spaces. refreshCopyBookView lays out an invisible A4 page, and a posted task captures it
 * into the preview image, removes it and hides the dialog. The text is lower-cased before each
 * character is read. Column 0 goes to createFirstLayout and the other columns go to
 * createCharacterLayout.
 */
package com.sw.chinesewriteboard.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.config.ChineseDataConfig;
import com.sw.chinesewriteboard.copybook.ZhCopybookActivity;
import com.sw.chinesewriteboard.model.ChineseData;
import com.sw.chinesewriteboard.operation.ChineseDataOperate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 首字符为空格时，无需生成一个字符进方格内，
 */
public class ZhSymbolCopybookActivity extends ZhCopybookActivity {


    @Override
    protected void initOwnView() {
        // The dialog stays up until the posted capture in refreshCopyBookView hides it.
        showLoadingDialog();
        ChineseDataConfig.setRow(32);
        binding.vbnBottomNavigation.initEnvironment(this, true);
        binding.vbnBottomNavigation.setContantHint("请输入要生成字帖的拼音字母。例如：a b c");
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_rv).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_kuandu).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_ziti_rv).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_ziti_ll_zihao).setVisibility(View.GONE);
        // removeTextWatcher runs before the filtering watcher below is attached.
        binding.vbnBottomNavigation.removeTextWatcher();
        ((EditText) binding.vbnBottomNavigation.findViewById(R.id.vbn_nr_edit)).addTextChangedListener(new TextWatcher() {
            String str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Example: "a b" is kept, but typing a digit to make "ab1" fails the check and clears
            // the whole field. The watcher detaches itself around replace because replace fires
            // the text-change callbacks again, which would re-enter this method.
            @Override
            public void afterTextChanged(Editable s) {
                EditText editText = binding.vbnBottomNavigation.findViewById(R.id.vbn_nr_edit);
                String filtered = stringFilterEn(s.toString());
                editText.removeTextChangedListener(this);
                s.replace(0, s.length(), filtered);
                editText.addTextChangedListener(this);
            }
        });
    }

    @Override
    protected boolean isPinyinEnabled() {
        return false;
    }

    @Override
    protected boolean needInitDir() {
        return false;
    }

    @Override
    protected ChineseDataOperate.ArrangeType setArrangeType() {
        return ChineseDataOperate.ArrangeType.SYMBOL;
    }

    /**
     * 过滤英文：内容只由大小写字母和空格组成时原样返回，否则返回空串
     */
    public static String stringFilterEn(String content) throws PatternSyntaxException {
        if (content != null) {
            Pattern p = Pattern.compile("[a-zA-Z ]+");
            Matcher m = p.matcher(content);
            if (m.matches()) {
                return content;
            } else {
                content = "";
                return content;
            }
        } else {
            content = "";
            return content;
        }
    }

    /**
     * Rebuilds the page on each call. mData text is regenerated with the SYMBOL arrangement,
     * mEditTextList is cleared, and the paper is added invisibly to the root.
     */
    @Override
    public void refreshCopyBookView() {
        int columnCount = ChineseDataConfig.TOTAL_LENGTH_COLUMN;
        int rowCount = ChineseDataConfig.TOTAL_LENGTH_ROW;
        mWordPaper = new LinearLayout(this);
        mWordPaper.setLayoutParams(new LinearLayout.LayoutParams(ChineseDataConfig.getA4width(this), ChineseDataConfig.getA4height(this)));
        mWordPaper.setGravity(Gravity.CENTER);
        mWordPaper.setAlpha(0f);
        binding.getRoot().addView(mWordPaper);
        mWordList = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRC, WRC);
        mWordList.setLayoutParams(params);
        mWordList.setOrientation(LinearLayout.VERTICAL);
        mWordList.removeAllViews();

        mEditTextList.clear();

        mData.setText(mChineseDataOperate.listToString(setArrangeType(), mListContent));
        // Set before the cells are built, because createCharacterLayout reads getTextSize from
        // mData.
        mData.setTextSize(30);

        // Page 0 starts reading at 0 and page 1 at TOTAL_LENGTH. Each row then consumes
        // columnCount characters.
        int k = ChineseDataConfig.TOTAL_LENGTH * mPage;
        System.out.println("日志：p：" + mPage + "    k:" + k);


        for (int rowCurrent = 0; rowCurrent < rowCount; ++rowCurrent) {
            LinearLayout layout = new LinearLayout(this);
            layout.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            for (int columnCurrent = 0; columnCurrent < columnCount; ++columnCurrent) {
                // 位置标记：首格 -1，末格 1，其余 0
                if (columnCurrent == 0) {
                    mCharacterOperation.setIndex(-1);
                } else if (columnCurrent == columnCount - 1) {
                    mCharacterOperation.setIndex(1);
                } else {
                    mCharacterOperation.setIndex(0);
                }
                View childLayout = null;
                // Column 0 becomes a drawable cell and the remaining columns become text cells.
                // For example, a row reading "bccc" shows the drawable for "b" followed by three
                // drawn c's.
                if (columnCurrent == 0) {
                    // Lower-casing happens here for each cell, so both getSymbol and the drawn
                    // letters see lower case; an upper-case "B" is handled as "b".
                    childLayout = createFirstLayout(mData.getText().toLowerCase().charAt(k), mData);
                } else {
                    childLayout = createCharacterLayout(mData.getText().toLowerCase().charAt(k), mData);
                }
                childLayout.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
                layout.addView(childLayout);
                ++k;
            }
            System.out.println("GGGG" + layout.getWidth());
            mWordList.addView(layout);
        }


        mWordPaper.addView(mWordList);


        // Also hides the dialog opened in initOwnView, once the capture and removal are done.
        binding.cbIvCopybook.post(new Runnable() {
            @Override
            public void run() {
                binding.cbIvCopybook.setImageBitmap(loadBitmapFromView());
                binding.getRoot().removeView(mWordPaper);
                hideLoadingDialog();
            }
        });
    }

    /**
     * The cell is a frame width × width * 4 / 7 in size, for example 70 × 40. It holds the lined
     * TextView with the letter TextView on top at the same size. The letter's size, colour,
     * typeface and alpha come straight from chineseData, and neither view is added to
     * mEditTextList.
     */
    @Override
    protected View createCharacterLayout(char word, ChineseData chineseData) {
        final int width = ChineseDataConfig.getGridWidth(this);
        final int miaoHeight = width * 4 / 7;
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, miaoHeight));
        final TextView pinyin = new TextView(this);
        pinyin.setGravity(Gravity.CENTER);
        pinyin.setEnabled(true);
        mCharacterOperation.set3LinesAppearance(pinyin, chineseData);
        layout.addView(pinyin, new LinearLayout.LayoutParams(width, miaoHeight));

        final TextView tv = new TextView(this);
        tv.setText(word + "");
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(chineseData.getTextSize());
        tv.setTextColor(chineseData.getFontColor().getColor());
        tv.setTypeface(chineseData.getMyTypeface().getTypeface());
        tv.setAlpha(chineseData.getAlpha());
        layout.addView(tv, new LinearLayout.LayoutParams(width, miaoHeight));
        return layout;
    }


    /**
     * Uses the same frame as createCharacterLayout, but shows the drawable for the character
     * instead of text. A space leaves only the lined view, as the class note requires.
     */
    protected View createFirstLayout(char word, ChineseData chineseData) {
        final int width = ChineseDataConfig.getGridWidth(this);
        final int miaoHeight = width * 4 / 7;
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams(width, miaoHeight));
        final TextView pinyin = new TextView(this);
        pinyin.setGravity(Gravity.CENTER);
        pinyin.setEnabled(true);
        layout.addView(pinyin, new LinearLayout.LayoutParams(width, miaoHeight));
        mCharacterOperation.set3LinesAppearance(pinyin, chineseData);


        if (word != ' ') {
            final ImageView tv = new ImageView(this);
            // getSymbol turns the one-character string into a resource id, which is used as the
            // image's background.
            tv.setBackgroundResource(mChineseDataOperate.getSymbol(word + ""));
            // The image is a miaoHeight square, for example 40 × 40 for a 70-wide grid. It is
            // centred and given 10 pixels of bottom padding.
            FrameLayout.LayoutParams layoutLpTv = new FrameLayout.LayoutParams(miaoHeight, miaoHeight);
            layoutLpTv.gravity = Gravity.CENTER;
            tv.setPadding(0, 0, 0, 10);
            layout.addView(tv, layoutLpTv);
        }

        return layout;
    }


}
