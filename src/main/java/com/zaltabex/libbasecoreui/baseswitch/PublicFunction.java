/*
 * Static-only gate for paid features. The private constructor prevents instances, and the position
 * argument is not consulted.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import com.blankj.utilcode.util.ToastUtils;

/**
 * The paid features' gate. Nothing in this build can buy them, so every position stays locked,
 * and when asked the user is told so.
 */
public class PublicFunction {
    private PublicFunction() {
    }

    public static boolean checkCanUsedByPosition(int position, boolean showTip) {
        // With showTip false, callers can check without a toast.
        if (showTip) {
            ToastUtils.showShort("该功能需要开通会员后使用");
        }
        return false;
    }
}
