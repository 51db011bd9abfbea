/*
 * Runs the study screen on Room and SharedPreferences. Plans and diary entries come from Room
 * flows observed while the activity lives, so each insert or update redraws its list without a
 * manual refresh, including those the plan dialog makes on an IO coroutine. Check-ins live as a
 * JSON list of strings under one preferences key, which checkIn appends to and checkIns reads
 * back.
 */
package com.zaltabex.module_nemt.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_nemt.adapter.StudyGoalAdapter
import com.zaltabex.module_nemt.databinding.ActivityStudyBinding
import com.zaltabex.module_nemt.db.AppDatabase
import com.zaltabex.module_nemt.db.StudyDiaryEntity
import com.zaltabex.module_nemt.db.StudyPlanEntity
import com.zaltabex.module_nemt.dialog.AddPlanDialog
import com.zaltabex.module_nemt.dialog.ClockinDialog
import com.zaltabex.module_nemt.dialog.GetupSleepDialog
import com.zaltabex.module_nemt.utils.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The study hub: the study plans (add one, or tap one to change it), the get-up and sleep
 * check-ins with their history, and the diary (write an entry, or tap one to change it).
 */
class StudyActivity : BaseViewModelActivity2<BaseViewModel2, ActivityStudyBinding>() {
    /**
     * Last lists Room delivered, kept so a click position can be mapped back to its entity; each
     * is replaced in the same observer that refills its adapter, so indices stay aligned.
     */
    private var plans = listOf<StudyPlanEntity>()
    private var diaries = listOf<StudyDiaryEntity>()
    private val planAdapter = StudyGoalAdapter(null)
    private val diaryAdapter = StudyGoalAdapter(null)

    override fun createViewModel() = BaseViewModel2()

    override fun createViewBinding() = ActivityStudyBinding.inflate(layoutInflater)

    override fun initView() {
        binding.myActionBar.setLeftIconClick { finish() }
        binding.rvPlan.layoutManager = LinearLayoutManager(this)
        binding.rvPlan.adapter = planAdapter
        binding.rvDiary.layoutManager = LinearLayoutManager(this)
        binding.rvDiary.adapter = diaryAdapter
        binding.btnAddPlan.setOnClickListener { showPlanDialog(null) }
        planAdapter.setOnItemClickListener { _, _, position -> showPlanDialog(plans[position]) }
        binding.btnCheckIn.setOnClickListener { GetupSleepDialog(this) { isGetup -> checkIn(isGetup) }.show() }
        binding.btnWriteDiary.setOnClickListener { startActivity(Intent(this, StudyDiaryActivity::class.java)) }
        diaryAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, StudyDiaryActivity::class.java).putExtra("note", diaries[position]))
        }
        // Shows only the newest check-in at start, since checkIn appends to the end; an empty
        // history leaves the text blank.
        binding.tvCheckIn.text = checkIns().lastOrNull() ?: ""

        val database = AppDatabase.getInstance(this)
        database.studyPlanDao().loadAllStudyPlan().asLiveData().observe(this) { list ->
            plans = list
            // Plans arrive oldest first from the query; the second line joins the date and time
            // strings of createTime with a space.
            planAdapter.setList(list.map { Pair(it.title, "${TimeUtils.dateString(it.createTime)} ${TimeUtils.getTimeStr(it.createTime)}") })
        }
        database.studyDiaryDao().loadAllStudyDiary().asLiveData().observe(this) { list ->
            diaries = list
            diaryAdapter.setList(list.map { Pair(it.content, TimeUtils.dateString(it.createTime)) })
        }
    }

    /** A new plan when plan is null; the dialog has checked the plan before it answers. */
    private fun showPlanDialog(plan: StudyPlanEntity?) {
        AddPlanDialog(this, plan) { isNew, entity ->
            lifecycleScope.launch(Dispatchers.IO) {
                val dao = AppDatabase.getInstance(this@StudyActivity).studyPlanDao()
                // update matches the row by its primary key id, so an edited plan must keep the id
                // it was loaded with.
                if (isNew) dao.insert(entity) else dao.update(entity)
            }
        }.show()
    }

    private fun checkIns(): List<String> {
        // The "[]" default makes a first run parse to an empty list.
        val json = SPUtils.getInstance().getString(CHECK_INS, "[]")
        return GsonUtils.fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    private fun checkIn(isGetup: Boolean) {
        val now = System.currentTimeMillis()
        val record = "${if (isGetup) "早起打卡" else "睡觉打卡"} ${TimeUtils.dateString(now)} ${TimeUtils.getTimeStr(now)}"
        // Appending keeps the list oldest first: after a get-up and then a sleep check-in it is
        // [get-up, sleep], and reversed for the history, sleep comes first.
        val records = checkIns() + record
        SPUtils.getInstance().put(CHECK_INS, GsonUtils.toJson(records))
        binding.tvCheckIn.text = record
        ClockinDialog(this) { binding.tvCheckIn.text = records.reversed().joinToString("\n") }.show()
    }

    companion object {
        private const val CHECK_INS = "study_check_ins"

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, StudyActivity::class.java))
        }
    }
}
