/*
 * Screen for choosing a study goal, either typed in or taken from a list of existing study plan
 * titles, each shown with how many plans use it. The list is rebuilt from the database each time
 * the plan query emits. A non-blank goal is posted on EventBus under JUMP_TO_ADD_STUDY_PLAN_GOAL,
 * and then the screen closes.
 */
package com.zaltabex.module_nemt.activity

import android.text.TextUtils
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_nemt.adapter.StudyGoalAdapter
import com.zaltabex.module_nemt.constants.MyEventBusConstants
import com.zaltabex.module_nemt.databinding.ActivityStudyGoalBinding
import com.zaltabex.module_nemt.db.AppDatabase
import org.greenrobot.eventbus.EventBus

class StudyGoalActivity : BaseViewModelActivity2<BaseViewModel2, ActivityStudyGoalBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityStudyGoalBinding {
        return ActivityStudyGoalBinding.inflate(layoutInflater)
    }

    private val studyGoalAdapter: StudyGoalAdapter by lazy {
        val adapter = StudyGoalAdapter(null)
        // Tapping a row copies its title, the pair's first value, into the goal field, which also
        // enables saving through doAfterTextChanged.
        adapter.setOnItemClickListener { adapter, view, position ->
            binding.etGoal.setText((adapter.data[position] as kotlin.Pair<*, *>).first as CharSequence?)
        }
        adapter
    }

    override fun initView() {
        binding.myActionBar.setLeftIconClick {
            finish()
        }
        binding.btnSave.setOnClickListener {
            var goal = binding.etGoal.text.toString().trim()
            // Because the text is trimmed first, input made only of spaces is rejected too.
            if (TextUtils.isEmpty(goal)) {
                ToastUtils.showShort("学习目标不能为空")
                return@setOnClickListener
            }
            // The goal goes back as an event rather than an activity result, so only code
            // subscribed to that event receives it.
            EventBus.getDefault().post(EventEntity(MyEventBusConstants.JUMP_TO_ADD_STUDY_PLAN_GOAL, goal))
            finish()
        }
        binding.etGoal.doAfterTextChanged {
            binding.btnSave.isEnabled = true
        }
        binding.rvGoalList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvGoalList.adapter = studyGoalAdapter
        // Each emission of the plan query is observed with this activity as lifecycle owner.
        lifecycleScope.launchWhenCreated {
            AppDatabase.getInstance(this@StudyGoalActivity).studyPlanDao().loadAllStudyPlan()
                .asLiveData().observe(this@StudyGoalActivity) {
                    // One entry per plan title, with how many plans use it
                    var list = arrayListOf<kotlin.Pair<String, String>>()
                    if (!it.isNullOrEmpty()) {
                        // Plans titled A, A and B give A with "2次" and B with "1次".
                        var map = it.groupBy {
                            return@groupBy it.title
                        }
                        map.forEach { (t, u) ->
                            list.add(Pair(t, "${u.size}次"))
                        }
                    }
                    if (list.size > 1) {
                        // By the count itself, so that "10次" comes before "9次".
                        list.sortByDescending {
                            it.second.removeSuffix("次").toInt()
                        }
                    }
                    // setList replaces the adapter's data, with an empty list when there are no
                    // plans.
                    studyGoalAdapter.setList(list)
                }
        }
    }
}
