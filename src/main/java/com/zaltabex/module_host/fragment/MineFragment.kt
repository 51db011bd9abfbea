/*
 * Builds the mine screen: five text rows that open privacy settings, about, help center, customer
 * service, and a cache clean guarded by a confirmation dialog. The clean flow runs
 * showCommTipDialog, then on confirm shows a loading dialog, clears the cache after a delay and
 * shows a toast. hideCommTipDialog keeps at most one confirmation dialog held at a time.
 */
package com.zaltabex.module_host.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.ll.template_mine.feature.clearCacheDirs
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_host.databinding.FragmentMineBinding
import com.zaltabex.module_host.model.MineModel
import com.zaltabex.module_user.ui.helpcenter.HelpCenterActivity

class MineFragment : BaseViewModelFragment2<MineModel, FragmentMineBinding>() {
    /**
     * Null while no confirmation dialog is held; set only in showCommTipDialog and cleared only in
     * hideCommTipDialog.
     */
    private var commonTipsDialog: CommonTipsDialog? = null


    override fun createViewModel(): MineModel {
    // Scoped to the activity's ViewModelProvider, so MineModel is shared with anything else asking
    // that activity for it and outlives this fragment.
    return ViewModelProvider(requireActivity()).get(MineModel::class.java)
    }

    override fun createViewBinding(): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {
        binding.apply {
            tvYs.setOnClickListener {
                // Reached by ARouter path string, so the privacy screen needs no direct class
                // reference here.
                ARouter
                    .getInstance()
                    .build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
                    .navigation()
            }
            tvAbout.setOnClickListener {
                JumpActivityUtils.goAboutUsActivity(requireContext())

            }
            tvClean.setOnClickListener {
                showCommTipDialog()
            }
            tvFeedback.setOnClickListener {
                HelpCenterActivity.start(requireActivity())
            }
            tvKf.setOnClickListener {
                CustomerServiceActivity.start(requireContext())
            }
        }

    }

    private fun showCommTipDialog() {
        // Dismisses any dialog from an earlier tap first, so repeated taps never leave an older
        // dialog showing with no reference to close it.
        hideCommTipDialog()
        commonTipsDialog = CommonTipsDialog(requireContext(), "你确定要清除缓存吗？")
        commonTipsDialog!!.setCancelListener { v: View? -> hideCommTipDialog() }
        commonTipsDialog!!.setConfirmListener { v: View? ->
            hideCommTipDialog()
            // 处理清理缓存
            showLoadingDialog()
            // Posted on tvClean, so the cache is cleared on the main thread about 1500 ms later.
            // The loading dialog stays up for that long.
            // Taken now: the screen may be re-created before the clean runs.
            val context = requireContext().applicationContext
            binding.tvClean.postDelayed({
                // Uses the application context captured above rather than the fragment's.
                clearCacheDirs(context)
                hideLoadingDialog()
                ToastUtils.showShort("清理成功")
            }, 1500)
        }
        commonTipsDialog!!.show()
    }

    /**
     * Does nothing when no dialog is held; both buttons call it first, so the confirmation closes
     * before anything else happens.
     */
    private fun hideCommTipDialog() {
        if (commonTipsDialog != null) {
            commonTipsDialog!!.dismiss()
            commonTipsDialog = null
        }
    }
    override fun onResume() {
        super.onResume()
    }

    override fun initData() {

    }
}
