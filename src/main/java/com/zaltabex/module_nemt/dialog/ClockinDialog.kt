/*
 * Shows a centered 320 by 300 dp dialog that touches outside cannot cancel. The history button
 * runs the caller's listener and then closes the dialog, and the dismiss button only closes it.
 */
package com.zaltabex.module_nemt.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.blankj.utilcode.util.SizeUtils
import com.zaltabex.module_nemt.R
import com.zaltabex.module_nemt.databinding.DialogClockinBgBinding

/**
 * functioning: 打卡图片对话框
 */

class ClockinDialog(
    context: Context,
    val listener: () -> Unit,
) : Dialog(context, R.style.ResultDialog) {

    private val binding by lazy {
        DialogClockinBgBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.attributes?.apply {
            width = SizeUtils.dp2px(320F)
            height = SizeUtils.dp2px(300F)
            gravity = Gravity.CENTER
            window?.attributes = this
            setCanceledOnTouchOutside(false)
        }
        bindListener()
    }

    private fun bindListener() {
        binding.btnHistory.setOnClickListener {
            // The listener runs before dismiss, so the callback executes while the dialog is still
            // showing.
            listener()
            dismiss()
        }
        binding.btnDismiss.setOnClickListener {
            dismiss()
        }
    }

}
