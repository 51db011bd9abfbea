/*
 * Configures the plain character copybook: 16 rows, three bottom-bar controls hidden, no pinyin,
 * no directory set-up and the WORD arrangement. Page drawing is inherited from ZhCopybookActivity,
 * since this class overrides neither refreshCopyBookView nor createCharacterLayout.
 */
package com.sw.chinesewriteboard.activity;

import android.view.View;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.config.ChineseDataConfig;
import com.sw.chinesewriteboard.copybook.ZhCopybookActivity;
import com.sw.chinesewriteboard.operation.ChineseDataOperate;

public class ZhWordCopybookActivity extends ZhCopybookActivity {

    @Override
    protected void initOwnView() {
        ChineseDataConfig.setRow(16);
        binding.vbnBottomNavigation.initEnvironment(this, true);
        binding.vbnBottomNavigation.setContantHint("请输入生成字帖的汉字。例如：英文字帖");
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_kongbaihang).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_ziti_ll_alpha).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_miao).setVisibility(View.GONE);
    }

    /**
     * Returns false, so no pinyin view is added, unlike ZhPin2WordCopybookActivity, which shares
     * this class's hint text and hidden controls.
     */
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
        return ChineseDataOperate.ArrangeType.WORD;
    }
}
