/*
 * Builds the language screen in initView: an auto-looping banner over images2, two text links that
 * open full video lists, two image buttons that open study screens, and two embedded video lists.
 * Each link's id matches one embedded list, 445 for framLayout_kylx and 446 for framLayout_yydh,
 * so a link opens the full version of the list shown with it.
 */
package com.zaltabex.module_host.fragment

import android.view.View
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_host.R
import com.zaltabex.module_host.adapter.ImageAdapter
import com.zaltabex.module_host.data.images2
import com.zaltabex.module_host.databinding.FragmentLanguageBinding
import com.zaltabex.module_nemt.activity.StudyActivity
import com.sw.chinesewriteboard.activity.EnglishActivity
import com.xikunlun.module_article_video_eleventh_style.ui.video.EleventhStyleVideoListFragment
import com.xikunlun.module_article_video_first_style.ui.video.FirstStyleVideoListActivity
import com.xikunlun.module_article_video_first_style.ui.video.FirstStyleVideoListFragment

class LanguageFragment : BaseViewModelFragment2<BaseViewModel2,FragmentLanguageBinding>(){
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentLanguageBinding {
        return FragmentLanguageBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {
        binding.apply {
            // Uses images2, not the home screen's list, so the two banners show different
            // pictures.
            banner.setAdapter(ImageAdapter(requireContext(), images2))
            banner.isAutoLoop(true)
            banner.start()
            tvKylx.setOnClickListener {
                FirstStyleVideoListActivity.start(requireContext(),"口语练习","445")
            }
            tvYydh.setOnClickListener {
                FirstStyleVideoListActivity.start(requireContext(),"英语动画","446")
            }
            ivDkjh.setOnClickListener {
                StudyActivity.start(requireActivity())
            }
            ivYyzt.setOnClickListener {
                EnglishActivity.start(requireActivity())
            }

            // Both replaces run in one child transaction and are attached together on commit;
            // framLayout_kylx gets the eleventh-style list with the extra argument 1,
            // framLayout_yydh the first-style list.
            childFragmentManager.beginTransaction().apply {
                replace(R.id.framLayout_kylx, EleventhStyleVideoListFragment("445",1))
                replace(R.id.framLayout_yydh, FirstStyleVideoListFragment("446"))
            }.commit()


        }
    }

    override fun initData() {

    }
}
