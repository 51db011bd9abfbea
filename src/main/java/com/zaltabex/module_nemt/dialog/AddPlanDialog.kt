/*
 * Collects a study plan's content, date and time and hands the result to the caller through
 * listener, either as a new entity with the flag true or as the passed-in entity edited in place
 * with the flag false. StudyPlanTimeDialog picks the date and time and writes them as text into
 * two fields. The confirm handler later splits that text back into numbers for
 * TimeUtils.getTimeByDate. Content is filled in from an EventBus event, while StudyGoalActivity is
 * opened by tapping the content field, so the dialog registers in onCreate and unregisters in
 * onStop. A new plan is checked against the database on a worker thread, and a second plan at the
 * same time is rejected.
 */
package com.zaltabex.module_nemt.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.module_nemt.R
import com.zaltabex.module_nemt.activity.StudyGoalActivity
import com.zaltabex.module_nemt.constants.MyEventBusConstants
import com.zaltabex.module_nemt.databinding.DialogAddPlanBinding
import com.zaltabex.module_nemt.db.AppDatabase
import com.zaltabex.module_nemt.db.StudyPlanEntity
import com.zaltabex.module_nemt.utils.TimeUtils
import com.ll.permission.AllowPermissionUseCase
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * functioning: 添加计划
 */
class AddPlanDialog(
    context: Context,
    val studyPlanEntity: StudyPlanEntity? = null,
    val listener: (Boolean, StudyPlanEntity) -> Unit
) : Dialog(context, R.style.ResultDialog) {

    /**
     * Inflated on first access, which is setContentView in onCreate; the click listener and
     * onEvent later reach this same instance.
     */
    private val binding by lazy {
        DialogAddPlanBinding.inflate(
            layoutInflater
        )
    }

    /**
     * One listener serves all five clickable views and branches on view id; bindListener attaches
     * it.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.btn_cancel -> dismiss()
            R.id.btn_confirm -> {
                val content = binding.tvStudyContent.text.toString()
                // Both fields are parsed before the empty-content check, so createTime is computed
                // on every confirm tap; a time text of 9:5 splits into hour 9 and minute 5.
                val date = binding.tvDate.text.split("-")
                val time = binding.tvTime.text.split(":")
                val createTime = TimeUtils.getTimeByDate(
                    date[0].toInt(), date[1].toInt(), date[2].toInt(),
                    time[0].toInt(), time[1].toInt()
                )
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请先输入学习内容")
                } else {
                    // Without the permission nothing is saved and the settings screen opens with
                    // request code 1, so the user has to tap confirm again after granting it.
                    val canDraw = Settings.canDrawOverlays(context)
                    if (!canDraw) {
                        // overlay permission is required before saving a plan
                        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        (context as AppCompatActivity).startActivityForResult(intent,1)
                    } else {
                        // Saving runs only inside the callback given to
                        // AllowPermissionUseCase.useGalleryImages, and the change event is posted
                        // before the new-or-edit branch is chosen.
                        AllowPermissionUseCase.useGalleryImages(context as AppCompatActivity) {
                            EventBus.getDefault()
                                .post(EventEntity(MyEventBusConstants.NOTIFY_STUDY_PLAN_CHANGED))
                            if (studyPlanEntity == null) {
                                // The lookup runs on a worker thread to keep the database query
                                // off the main thread; listener, dismiss and the toast are called
                                // from that thread as well.
                                thread {
                                    val studyPlanDb =
                                        AppDatabase.getInstance(context).studyPlanDao()
                                    val entity = studyPlanDb.queryStudyPlanByTime(createTime)
                                    // A new plan is accepted only if no stored plan has exactly
                                    // the same createTime; it is not inserted here, only passed to
                                    // listener with true.
                                    if (entity == null) {
                                        val studyPlanEntityNew = StudyPlanEntity(content, createTime)
                                        listener.invoke(true, studyPlanEntityNew)
                                        dismiss()
                                    } else {
                                        ToastUtils.showShort("添加学习计划时间重复,请重新添加")
                                    }
                                }
                            } else {
                                // The edit path mutates the caller's entity without a
                                // duplicate-time check and reports it with false.
                                studyPlanEntity.title = content
                                studyPlanEntity.createTime = createTime
                                listener.invoke(false, studyPlanEntity)
                                dismiss()
                            }
                        }
                    }

                }
            }
            R.id.tv_study_content -> {
                context.startActivity(Intent(context, StudyGoalActivity::class.java))
            }
            R.id.tv_date -> {
                // The date is written as year-month-day so the confirm branch can split it on the
                // dash into three parts in that order.
                val dateSelectionHandler = StudyPlanTimeDialog(context, "date") { year, month, day ->
                    binding.tvDate.text = "$year-$month-$day"
                }
                dateSelectionHandler.show()
            }
            R.id.tv_time -> {
                // Values are written without zero padding, so hour 9 and minute 5 become 9:5,
                // which the confirm branch splits on the colon.
                val timeSelectionHandler = StudyPlanTimeDialog(context, "time") { hour, minute, _ ->
                    binding.tvTime.text = "$hour:$minute"
                }
                timeSelectionHandler.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The isRegistered check keeps a repeated onCreate on this instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        window?.attributes?.apply {
            width = SizeUtils.dp2px(310F)
            height = SizeUtils.dp2px(310F)
            gravity = Gravity.CENTER
            window?.attributes = this
            setCanceledOnTouchOutside(false)
        }
        // With no entity the fields start at the current time; otherwise they take the entity's
        // createTime and title, and the heading and button switch from the add label to the edit
        // label.
        if (studyPlanEntity == null) {
            binding.tvDate.text = TimeUtils.dateString(System.currentTimeMillis())
            binding.tvTime.text = TimeUtils.getTimeStr(System.currentTimeMillis())
            binding.tvTitle.text = "添加计划"
            binding.btnConfirm.text = "添加计划"
        } else {
            binding.tvDate.text = TimeUtils.dateString(studyPlanEntity.createTime)
            binding.tvTime.text = TimeUtils.getTimeStr(studyPlanEntity.createTime)
            binding.tvStudyContent.text = studyPlanEntity.title
            binding.tvTitle.text = "修改计划"
            binding.btnConfirm.text = "修改计划"
        }
        bindListener(binding)
    }

    /** Dismissing stops the events, so a closed dialog no longer holds its activity. */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventEntity: EventEntity) {
        when (eventEntity.code) {
            MyEventBusConstants.JUMP_TO_ADD_STUDY_PLAN_GOAL -> {
                // Only JUMP_TO_ADD_STUDY_PLAN_GOAL is handled; its data is cast to String, trimmed
                // and becomes the content that confirm checks for emptiness.
                binding.tvStudyContent.text = (eventEntity.data as String).trim()
            }
        }
    }

    private fun bindListener(binding: DialogAddPlanBinding) {
        binding.btnCancel.setOnClickListener(onClickListener)
        binding.btnConfirm.setOnClickListener(onClickListener)
        binding.tvStudyContent.setOnClickListener(onClickListener)
        binding.tvDate.setOnClickListener(onClickListener)
        binding.tvTime.setOnClickListener(onClickListener)
    }

}
