/*
 * Builds a name-practice page. The first entry of mListContent is drawn as a header row, followed
 * by a caption and a grid of cells read from the arranged text. The page is laid out on an
 * invisible A4-sized view added to the root. A posted task captures that view into the preview
 * image and then removes it. initOwnView sets 8 rows and hides five bottom-bar controls. The other
 * overrides turn pinyin on, ask for directory set-up and choose the NAME arrangement.
 */
package com.sw.chinesewriteboard.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.config.ChineseDataConfig;
import com.sw.chinesewriteboard.copybook.ZhCopybookActivity;
import com.sw.chinesewriteboard.operation.ChineseDataOperate;

public class ZhNameCopybookActivity extends ZhCopybookActivity {

    @Override
    protected void initOwnView() {
        ChineseDataConfig.setRow(8);
        binding.vbnBottomNavigation.initEnvironment(this, true);
        binding.vbnBottomNavigation.setContantHint("请输入姓名。例如：英文字帖");
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_kuandu).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_kongbaihang).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_miao).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_ziti_ll_zihao).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_ziti_ll_alpha).setVisibility(View.GONE);
    }

    @Override
    protected boolean isPinyinEnabled() {
        return true;
    }

    @Override
    protected boolean needInitDir() {
        return true;
    }

    @Override
    protected ChineseDataOperate.ArrangeType setArrangeType() {
        return ChineseDataOperate.ArrangeType.NAME;
    }

    /**
     * Rebuilds everything on each call: new paper and list layouts, a cleared mEditTextList, and
     * mData text regenerated from mListContent using the NAME arrangement.
     */
    @Override
    public void refreshCopyBookView() {
        int columnCount = ChineseDataConfig.TOTAL_LENGTH_COLUMN;
        int rowCount = ChineseDataConfig.TOTAL_LENGTH_ROW;
        mWordPaper = new LinearLayout(this);
        mWordPaper.setLayoutParams(new LinearLayout.LayoutParams(ChineseDataConfig.getA4width(this), ChineseDataConfig.getA4height(this)));
        mWordPaper.setGravity(Gravity.CENTER);
        // Alpha 0 keeps the paper invisible while it sits in the root to be drawn. The posted task
        // removes it again.
        mWordPaper.setAlpha(0f);
        binding.getRoot().addView(mWordPaper);
        mWordList = new LinearLayout(this);
        mWordList.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
        mWordList.setOrientation(LinearLayout.VERTICAL);
        mWordList.setGravity(Gravity.CENTER);
        mWordList.removeAllViews();

        mEditTextList.clear();

        mData.setText(mChineseDataOperate.listToString(ChineseDataOperate.ArrangeType.NAME, mListContent));

        // Sets the starting index for this page. Page 0 starts at index 0 and page 2 starts at 2 ×
        // TOTAL_LENGTH, so each page reads its own run of the text.
        int k = ChineseDataConfig.TOTAL_LENGTH * mPage;
        System.out.println("日志：p：" + mPage + "    k:" + k);


        LinearLayout ll_first = new LinearLayout(this);//此时需要再建一个LinearLayout的原因是还要继续往里面添加内容
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRC, WRC);
        params.bottomMargin = 130;
        ll_first.setLayoutParams(params);
        ll_first.setOrientation(LinearLayout.HORIZONTAL);
        // An empty list gives a header made of two space cells.
        String stringChw = "  ";
        if (!mListContent.isEmpty()) {
            stringChw = mListContent.get(0);
        }
        int stringChwLength = stringChw.length();
        //这个是第一行；位置标记：首格 -1，末格 1，其余 0
        for (int columnCurrent = 0; columnCurrent < stringChwLength; ++columnCurrent) {
            if (columnCurrent == 0) {
                mCharacterOperation.setIndex(-1);
            } else if (columnCurrent == stringChwLength - 1) {
                mCharacterOperation.setIndex(1);
            } else {
                mCharacterOperation.setIndex(0);
            }
            // Header cells come from the name itself, not from mData's text, so drawing the header
            // leaves k unchanged.
            View layout = createCharacterLayout(stringChw.charAt(columnCurrent), mData);
            layout.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
            ll_first.addView(layout);
        }
        mWordList.addView(ll_first);


        TextView txtContent = new TextView(this);
        txtContent.setText("#姓名和拼音描写#");
        txtContent.setTextSize(58);
        mWordList.addView(txtContent, new LinearLayout.LayoutParams(WRC, WRC));


        // The grid fills rowCount × columnCount cells, reading consecutive characters starting at
        // k. charAt throws if the text ends before k plus that product.
        for (int rowCurrent = 0; rowCurrent < rowCount; ++rowCurrent) {
            LinearLayout layout = new LinearLayout(this);
            layout.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            for (int columnCurrent = 0; columnCurrent < columnCount; ++columnCurrent) {
                if (columnCurrent == 0) {
                    mCharacterOperation.setIndex(-1);
                } else if (columnCurrent == columnCount - 1) {
                    mCharacterOperation.setIndex(1);
                } else {
                    mCharacterOperation.setIndex(0);
                }

                View childLayout = createCharacterLayout(mData.getText().charAt(k), mData);
                childLayout.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
                layout.addView(childLayout);
                ++k;
            }
            System.out.println("GGGG" + layout.getWidth());
            mWordList.addView(layout);
        }


        mWordPaper.addView(mWordList);


        // The capture is posted so that it runs later on the UI thread, after the paper has been
        // added. The paper is removed right after its bitmap is taken, leaving only the image.
        binding.cbIvCopybook.post(new Runnable() {
            @Override
            public void run() {
                binding.cbIvCopybook.setImageBitmap(loadBitmapFromView());
                binding.getRoot().removeView(mWordPaper);
            }
        });
    }
}
