/*
 * Base for the module's activities, adding showMessage, which shows its text as a short toast
 * through ToastUtils.
 */
package com.zaltabex.module_english.page;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;

public class BaseActivity extends AppCompatActivity {
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }
}
