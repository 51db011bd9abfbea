/*
 * Offers two check-in actions, get-up and sleep, and each is accepted only inside a time window
 * tested against the current time when tapped. A valid tap calls listener with true for get-up or
 * false for sleep and leaves the dialog open. A tap outside the window shows a toast instead.
 * Outside touches are disabled, so the close icon is the only control here that dismisses it.
 */
package com.zaltabex.module_nemt.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.module_nemt.R
import com.zaltabex.module_nemt.databinding.DialogGetupSleepBinding
import com.zaltabex.module_nemt.utils.TimeUtils

/**
 * functioning: 起床睡觉对话框
 */
class GetupSleepDialog(
    context: Context,
    val listener: (Boolean) -> Unit,
) : Dialog(context, R.style.ResultDialog) {

    private val binding by lazy {
        DialogGetupSleepBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.attributes?.apply {
            width = SizeUtils.dp2px(300F)
            height = SizeUtils.dp2px(300F)
            gravity = Gravity.CENTER
            window?.attributes = this
            setCanceledOnTouchOutside(false)
        }
        bindListener()
    }

    private fun bindListener() {
        binding.apply {
            ivGetup.setOnClickListener {
                // TimeUtils.atTheCurrentTime receives a start hour and minute, then an end hour
                // and minute; here the window is 05:00 to 11:00, matching the toast text.
                if (TimeUtils.atTheCurrentTime(5, 0, 11, 0)) {
                    listener(true)
                } else {
                    ToastUtils.showShort("请在05:00~11:00点之间早起打卡")
                }
            }
            ivSleep.setOnClickListener {
                // The sleep window is passed as 20:00 to 23:59, ending before midnight rather than
                // wrapping into the next day.
                if (TimeUtils.atTheCurrentTime(20, 0, 23, 59)) {
                    listener(false)
                } else {
                    ToastUtils.showShort("请在20:00~23:59点之间打卡睡觉")
                }
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

}
