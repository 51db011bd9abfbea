/*
 * Screen that shows a back button and hosts a DanciFragment in the fm_english_study container. It
 * uses a plain BaseViewModel2 with no state of its own, and start is the way other code opens it.
 */
package com.zaltabex.module_english.activity

import android.content.Context
import android.content.Intent
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_english.R
import com.zaltabex.module_english.databinding.ModuleEnglishActivityStudyBinding
import com.zaltabex.module_english.page.danci.DanciFragment

class EnglishStudyPlanActivity : BaseViewModelActivity2<BaseViewModel2, ModuleEnglishActivityStudyBinding>() {

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ModuleEnglishActivityStudyBinding {
        return ModuleEnglishActivityStudyBinding.inflate(layoutInflater)
    }


    override fun initView() {
        binding.back.setOnClickListener { finish() }
        // The local named fragmentManager is actually a FragmentTransaction.
        val fragmentManager = supportFragmentManager.beginTransaction()
        // Using replace rather than add clears any fragment already in the container, such as one
        // the fragment manager restores after recreation, so only one DanciFragment is shown.
        fragmentManager.replace(R.id.fm_english_study, DanciFragment())
        fragmentManager.commit()
    }


    companion object {
        /**
         * 背单词入口
         */
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context, EnglishStudyPlanActivity::class.java))
        }

    }

}
