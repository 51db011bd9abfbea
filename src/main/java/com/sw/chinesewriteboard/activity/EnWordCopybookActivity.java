/*
 * English word copybook in which each row of an invisible A4 page holds one word from the first
 * entry of mListContent, written on a bar as wide as a full grid row. refreshCopyBookView builds
 * that page in the root view, waits for layout, keeps the captured bitmap in resultBitmap, shows
 * it and removes the page. createCharacterLayout here takes a String, adding a word version beside
 * the base class's character version.
 */
package com.sw.chinesewriteboard.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.config.ChineseDataConfig;
import com.sw.chinesewriteboard.config.EnglishDataConfig;
import com.sw.chinesewriteboard.copybook.EnCopyBookActivity;
import com.sw.chinesewriteboard.model.EnglishData;
import com.sw.chinesewriteboard.operation.EnglishDataOperate;

/**
 *功能说明:英语单词字帖界面
 */
public class EnWordCopybookActivity extends EnCopyBookActivity {
    @Override
    protected void initOwnView() {
        mEnglishDataOperate.setArrangeType(EnglishDataOperate.ArrangeType.WORD);
        binding.vbnBottomNavigation.initEnvironment(this, false);
        binding.vbnBottomNavigation.setContantHint("请输入生成字帖的单词（单词之间以空格分隔）。例如：good monring");
        binding.vbnBottomNavigation.findViewById(R.id.vbn_ziti_ll_zihao).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_ziti_ll_alpha).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_kuandu).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_miao).setVisibility(View.GONE);
    }

    @Override
    protected void refreshCopyBookView() {
        int j = EnglishDataConfig.TOTAL_LENGTH_COLUMN;
        int i = EnglishDataConfig.TOTAL_LENGTH_ROW;
        mWordPaper = new LinearLayout(this);
        mWordPaper.setLayoutParams( new LinearLayout.LayoutParams(ChineseDataConfig.getA4width(this),
                ChineseDataConfig.getA4height(this)));//A4
        mWordPaper.setGravity(Gravity.CENTER);
        mWordPaper.setAlpha(0);
        binding.getRoot().addView(mWordPaper);
        mWordList = new LinearLayout(this);
        mWordList.setLayoutParams( new LinearLayout.LayoutParams(WRC, WRC));
        mWordList.setOrientation(LinearLayout.VERTICAL);
        mWordList.removeAllViews();
        // Emptied before rebuilding so it holds only the TextViews added by this page's
        // createCharacterLayout calls.
        mEditTextList.clear();
        mData.setText(mEnglishDataOperate.listToString(mListContent));
        int k = mPage * EnglishDataConfig.TOTAL_LENGTH;
        System.out.println("日志：p：" + mPage + "    k:" + k);
        for (int m = 0; m < i; m++) {
            LinearLayout horizontalProgressLayout = new LinearLayout(this);
            horizontalProgressLayout.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
            horizontalProgressLayout.setOrientation(LinearLayout.HORIZONTAL);
            String s = "";//单词
            // Only the first list entry is used, split on single spaces, and row m shows word m.
            // Example: "good morning" puts good in row 0, morning in row 1 and leaves the later
            // rows blank. A double space yields an empty word and so a blank row, and words beyond
            // the row count are not shown.
            if (mListContent.size() != 0) {//字符串行
                String[] wordArr = mListContent.get(0).split(" ");
                if (m < wordArr.length) {
                    s = wordArr[m];
                }
            }
            View view = createCharacterLayout(s, mData);//创建一行字符
            view.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
            horizontalProgressLayout.addView(view);
            mWordList.addView(horizontalProgressLayout);
        }
        mWordPaper.addView(mWordList);

        // Deferred until after layout so the page has sizes when it is drawn; the bitmap is also
        // kept in resultBitmap.
        binding.cbIvCopybook.post(new Runnable() {
            @Override
            public void run() {
                resultBitmap = loadBitmapFromView();
                binding.cbIvCopybook.setImageBitmap(resultBitmap);
                binding.getRoot().removeView(mWordPaper);
            }
        });
    }

    /**
     * 创建一行单词（横向）
     */
    protected View createCharacterLayout(String word, EnglishData formatData) {
        // The word bar is TOTAL_LENGTH_COLUMN grid widths wide and one grid high, padded left and
        // right by one grid height. Its bottom margin of one grid height leaves an empty band
        // under every word.
        int mWordW = EnglishDataConfig.getGridWidth(this);//默认的小方格边长
        int mWordH = EnglishDataConfig.getGridHeight(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(mWordH, 0, mWordH, 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (mWordW) * EnglishDataConfig.TOTAL_LENGTH_COLUMN,
                mWordH);
        layoutParams.bottomMargin = mWordH;
        textView.setEnabled(false);
        textView.setText(word);
        mCharacterOperation.setCharacterAppearance(textView, formatData);
        mEditTextList.add(textView);
        linearLayout.addView(textView, layoutParams);
        return linearLayout;
    }
}
