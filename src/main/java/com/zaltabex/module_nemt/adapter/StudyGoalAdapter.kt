/*
 * Binds each Pair of strings to one item_study_goal row, first into tv_goal_title and second into
 * tv_goal_count; StudyActivity feeds it plan titles with date and time, and diary text with date.
 */
package com.zaltabex.module_nemt.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltabex.module_nemt.R

/** Study goals: a plan title and how often it is planned. */
class StudyGoalAdapter(data: MutableList<Pair<String, String>>?) :
    BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_study_goal, data) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        holder.setText(R.id.tv_goal_title, item.first)
        holder.setText(R.id.tv_goal_count, item.second)
    }
}
