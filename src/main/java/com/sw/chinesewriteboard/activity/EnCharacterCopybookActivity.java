/*
 * Letter copybook screen: it reuses the English copybook base class, sets the CHARACTER
 * arrangement and trims the bottom panel.
 */
package com.sw.chinesewriteboard.activity;

import android.view.View;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.copybook.EnCopyBookActivity;
import com.sw.chinesewriteboard.operation.EnglishDataOperate;

/**
 *功能说明:字母字帖界面
 */
public class EnCharacterCopybookActivity extends EnCopyBookActivity {
    @Override
    protected void initOwnView() {
        mEnglishDataOperate.setArrangeType(EnglishDataOperate.ArrangeType.CHARACTER);
        binding.vbnBottomNavigation.initEnvironment(this, false);
        binding.vbnBottomNavigation.setContantHint("请输入生成字帖的字母。例如ABcd");
        // Hides four panel groups (vbn_ziti_ll_zihao, vbn_ziti_ll_alpha, vbn_gezi_csl_kuandu,
        // vbn_gezi_csl_miao); the tracing screen hides only the first and third of these.
        binding.vbnBottomNavigation.findViewById(R.id.vbn_ziti_ll_zihao).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_ziti_ll_alpha).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_kuandu).setVisibility(View.GONE);
        binding.vbnBottomNavigation.findViewById(R.id.vbn_gezi_csl_miao).setVisibility(View.GONE);
    }
}
