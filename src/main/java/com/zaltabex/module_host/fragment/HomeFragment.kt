/*
 * Builds the home screen in initView: an auto-looping banner over the shared images list, four tap
 * targets that open study-plan, word and video-list screens, and an embedded video list. initData
 * does nothing, so all setup happens once the view is bound.
 */
package com.zaltabex.module_host.fragment

import android.view.View
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_english.activity.EnglishStudyPlanActivity
import com.zaltabex.module_english.page.danci.danci.DanciActivity
import com.zaltabex.module_host.R
import com.zaltabex.module_host.adapter.ImageAdapter
import com.zaltabex.module_host.data.images
import com.zaltabex.module_host.databinding.FragmentHomeBinding
import com.xikunlun.module_article_video_first_style.ui.video.FirstStyleVideoListActivity
import com.xikunlun.module_article_video_first_style.ui.video.FirstStyleVideoListFragment

class HomeFragment : BaseViewModelFragment2<BaseViewModel2,FragmentHomeBinding>(){
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {

        binding.apply {
            // The banner pages through the three entries of the top-level images list.
            banner.setAdapter(ImageAdapter(requireContext(), images))
            banner.isAutoLoop(true)
            banner.start()
            ivYyhb.setOnClickListener {
                EnglishStudyPlanActivity.start(requireActivity())
            }
            ivDcxx.setOnClickListener {
                DanciActivity.start(requireContext())
            }
            ivJck.setOnClickListener {
                FirstStyleVideoListActivity.start(requireContext(),"基础课","443")
            }
            // Opens the full list for id 444, the same id as the list embedded in framLayout_yygs
            // below, so this link leads to a fuller view of it.
            tvYygs.setOnClickListener {
                FirstStyleVideoListActivity.start(requireContext(),"英语故事","444")
            }

            // childFragmentManager ties the embedded list to this fragment's lifecycle, and
            // replace rather than add means running initView again swaps in a new list instead of
            // stacking a second one.
            childFragmentManager.beginTransaction().apply {
                val mEleventhStyleVideoListFragment = FirstStyleVideoListFragment("444")
                replace(R.id.framLayout_yygs, mEleventhStyleVideoListFragment)
            }.commit()
        }


    }

    override fun initData() {

    }
}
