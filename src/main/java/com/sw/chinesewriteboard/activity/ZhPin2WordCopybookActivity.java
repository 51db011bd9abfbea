/*
 * Sets up a sheet where each cell puts a TextView styled by set3LinesAppearance above the
 * character. The sheet uses 11 rows, pinyin on, no directory set-up and the PIN2WORD arrangement.
 * Its createCharacterLayout stacks the two views vertically and records both in mEditTextList.
 */
package com.sw.chinesewriteboard.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.config.ChineseDataConfig;
import com.sw.chinesewriteboard.copybook.ZhCopybookActivity;
import com.sw.chinesewriteboard.model.ChineseData;
import com.sw.chinesewriteboard.operation.ChineseDataOperate;

public class ZhPin2WordCopybookActivity extends ZhCopybookActivity {

    @Override
    protected void initOwnView() {
        ChineseDataConfig.setRow(11);
        binding.vbnBottomNavigation.initEnvironment(this, true);
        binding.vbnBottomNavigation.setContantHint("请输入生成字帖的汉字。例如：英文字帖");
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_kongbaihang).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_ziti_ll_alpha).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_miao).setVisibility(View.GONE);
    }

    @Override
    protected boolean isPinyinEnabled() {
        return true;
    }

    @Override
    protected boolean needInitDir() {
        return false;
    }

    @Override
    protected ChineseDataOperate.ArrangeType setArrangeType() {
        return ChineseDataOperate.ArrangeType.PIN2WORD;
    }

    /**
     * Cell height is width × 4/7 for the upper view plus width for the character square. With a
     * grid width of 70, 280 / 7 gives a 40-pixel upper view above a 70-pixel square, followed by
     * 30 pixels of bottom margin.
     */
    @Override
    protected View createCharacterLayout(char word, ChineseData chineseData) {
        final int width = ChineseDataConfig.getGridWidth(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(WRC, WRC));
        layout.setOrientation(LinearLayout.VERTICAL);
        final TextView tv = new TextView(this);
        // isPinyinEnabled returns true in this class, so unless a subclass overrides it, the upper
        // view is added before the character.
        if (isPinyinEnabled()) {
            final TextView pinyin = new TextView(this);
            pinyin.setGravity(Gravity.CENTER);
            pinyin.setEnabled(true);
            layout.addView(pinyin, new LinearLayout.LayoutParams(width, width * 4 / 7));
            mCharacterOperation.set3LinesAppearance(pinyin, chineseData);
            mEditTextList.add(pinyin);
        }

        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutLpTv = new LinearLayout.LayoutParams(width, width);
        layoutLpTv.bottomMargin = 30;
        // The upper view is enabled and the character is disabled. Both go into mEditTextList,
        // upper view first.
        tv.setEnabled(false);
        tv.setText(word + "");
        mCharacterOperation.setCharacterAppearance(tv, chineseData);
        mEditTextList.add(tv);


        layout.addView(tv, layoutLpTv);

        return layout;
    }
}
