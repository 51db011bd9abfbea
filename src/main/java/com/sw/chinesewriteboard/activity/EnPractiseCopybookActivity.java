/*
 * Letter tracing copybook in which the first cell of each row is built by the base class's
 * createCharacterLayout and every later cell by createAlphaCharacterLayout, which draws with the
 * data's alpha. refreshCopyBookView builds an invisible A4-sized page inside the root view and
 * fills a grid of TOTAL_LENGTH_ROW rows by TOTAL_LENGTH_COLUMN cells from the text that
 * listToString produces. Once a layout pass has run, it captures the page as a bitmap for
 * cbIvCopybook and removes the page again.
 */
package com.sw.chinesewriteboard.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.config.ChineseDataConfig;
import com.sw.chinesewriteboard.config.EnglishDataConfig;
import com.sw.chinesewriteboard.copybook.EnCopyBookActivity;
import com.sw.chinesewriteboard.model.EnglishData;
import com.sw.chinesewriteboard.operation.EnglishDataOperate;

/**
 *功能说明:字母描写界面（虚线文字）
 */
public class EnPractiseCopybookActivity extends EnCopyBookActivity{
    @Override
    protected void initOwnView() {
        mEnglishDataOperate.setArrangeType(EnglishDataOperate.ArrangeType.PRACTISE);
        binding.vbnBottomNavigation.initEnvironment(this, false);
        binding.vbnBottomNavigation.setContantHint("请输入生成字帖的字母。例如ABcd");
        binding.vbnBottomNavigation.findViewById(R.id.vbn_ziti_ll_zihao).setVisibility(View.GONE);
        // Unlike the letter and word screens, this one leaves the vbn_ziti_ll_alpha and
        // vbn_gezi_csl_miao groups visible.
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_kuandu).setVisibility(View.GONE);
    }

    @Override
    protected void refreshCopyBookView() {
        int j = EnglishDataConfig.TOTAL_LENGTH_COLUMN;
        int i = EnglishDataConfig.TOTAL_LENGTH_ROW;
        mWordPaper = new LinearLayout(this);
        mWordPaper.setLayoutParams( new LinearLayout.LayoutParams(ChineseDataConfig.getA4width(this),
                ChineseDataConfig.getA4height(this)));//A4
        mWordPaper.setGravity(Gravity.CENTER);
        // Alpha 0 keeps the page invisible while it still takes part in layout, so it gets real
        // sizes to be drawn from.
        mWordPaper.setAlpha(0);
        binding.getRoot().addView(mWordPaper);
        mWordList = new LinearLayout(this);
        mWordList.setLayoutParams( new LinearLayout.LayoutParams(WRC, WRC));
        mWordList.setOrientation(LinearLayout.VERTICAL);
        mWordList.removeAllViews();
        mEditTextList.clear();
        mData.setText(mEnglishDataOperate.listToString(mListContent));
        // Each cell consumes one character, so page mPage starts at mPage × TOTAL_LENGTH; with
        // mPage 2 the first cell reads index 2 × TOTAL_LENGTH. The text must hold at least that
        // start plus rows × columns characters, or charAt throws.
        int k = mPage * EnglishDataConfig.TOTAL_LENGTH;
        System.out.println("日志：p：" + mPage + "    k:" + k);
        for (int m = 0; m < i; m++) {
            LinearLayout horizontalProgressLayout = new LinearLayout(this);
            horizontalProgressLayout.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
            horizontalProgressLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int n = 0; n < j; n++) {
                View view;
                // Only column 0 goes through the base class's createCharacterLayout; columns 1 and
                // up use createAlphaCharacterLayout below.
                if (n > 0) {
                    view = createAlphaCharacterLayout(mData.getText().charAt(k), mData);
                } else {//第一个字
                    view = createCharacterLayout(mData.getText().charAt(k), mData);
                }
                view.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
                horizontalProgressLayout.addView(view);
                k++;
            }
            mWordList.addView(horizontalProgressLayout);
        }
        mWordPaper.addView(mWordList);

        // Posting waits until the page has been measured and laid out; only then is the bitmap
        // taken and the temporary page removed from the root.
        binding.cbIvCopybook.post(new Runnable() {
            @Override
            public void run() {
                binding.cbIvCopybook.setImageBitmap(loadBitmapFromView());
                binding.getRoot().removeView(mWordPaper);
            }
        });
    }

    /**
     * 创建字符一个格子
     */
    protected View createAlphaCharacterLayout(char character, EnglishData formatData) {
        // A cell is a FrameLayout of one grid size. An empty TextView styled by
        // setCharacterAppearance sits underneath. For any character other than a space, a second
        // TextView on top draws it with formatData's size, colour, typeface and alpha; a space
        // yields the styled cell alone.
        int mWordW = EnglishDataConfig.getGridWidth(this);//默认的小方格边长
        int mWordH = EnglishDataConfig.getGridHeight(this);
        FrameLayout characterLayout = new FrameLayout(this);
        characterLayout.setLayoutParams(new FrameLayout.LayoutParams(mWordW, mWordH));
        TextView characterRl = new TextView(this);
        characterRl.setGravity(Gravity.CENTER);
        characterRl.setEnabled(false);
        characterLayout.addView(characterRl, new LinearLayout.LayoutParams(mWordW, mWordH));
        mCharacterOperation.setCharacterAppearance(characterRl, formatData);
        if (character != ' ') {
            TextView word = new TextView(this);
            word.setText("" + character);
            word.setTextSize(formatData.getTextSize());
            word.setTextColor(formatData.getFontColor().getColor());
            word.setTypeface(formatData.getMyTypeface().getTypeface());
            word.setAlpha(formatData.getAlpha());
            word.setGravity(Gravity.CENTER);
            characterLayout.addView(word, new FrameLayout.LayoutParams(mWordW, mWordH));
        }
        return characterLayout;
    }
}
