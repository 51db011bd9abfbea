/*
 * Builds the song screen: a banner image that plays one fixed video through VideoPlayerUtil, a
 * link to the full list for id 447, and that same list embedded in framLayout_song.
 */
package com.zaltabex.module_host.fragment

import android.view.View
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.FragmentSongBinding
import com.zaltabex.module_host.utils.VideoPlayerUtil
import com.xikunlun.module_article_video_first_style.ui.video.FirstStyleVideoListActivity
import com.xikunlun.module_article_video_first_style.ui.video.FirstStyleVideoListFragment

class SongFragment : BaseViewModelFragment2<BaseViewModel2, FragmentSongBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentSongBinding {
        return FragmentSongBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {
        binding.apply {
            ivYyddbanner.setOnClickListener {
                // The argument is a fixed string, so this banner always plays the same video.
                VideoPlayerUtil.play("bilibili_BV1Pq4y1J7z7")
            }
            tvSong.setOnClickListener {
                FirstStyleVideoListActivity.start(requireContext(),"精选儿歌","447")
            }
            // A child transaction ties the embedded list to this fragment; its id matches tvSong's
            // link, so the link opens the full version.
            childFragmentManager.beginTransaction().apply {
                replace(R.id.framLayout_song, FirstStyleVideoListFragment("447"))
            }.commit()
        }
    }

    override fun initData() {

    }
}
