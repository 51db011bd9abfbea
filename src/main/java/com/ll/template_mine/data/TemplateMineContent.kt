/*
 * Ready-made lists of menu entries, each pairing a mipmap image with one of the Context-taking
 * jump functions from the feature package. The functions are passed by reference, so an action
 * runs only when the entry is invoked. All five lists draw on the same actions, and a change to
 * one list leaves the others untouched.
 */
package com.ll.template_mine.data

import com.ll.template_mine.R
import com.ll.template_mine.feature.jumpAboutUs
import com.ll.template_mine.feature.jumpClearCache
import com.ll.template_mine.feature.jumpContactService
import com.ll.template_mine.feature.jumpFeedback
import com.ll.template_mine.feature.jumpPrivacySetting
import com.ll.template_mine.feature.jumpReportFeedback

/**
 * Five button-image entries without titles, one for each action except report feedback.
 */
val templateMineContents = listOf(
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_yjfk, ::jumpFeedback),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_qlhc, ::jumpClearCache),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_yszc, ::jumpPrivacySetting),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_gywm, ::jumpAboutUs),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_lxkf, ::jumpContactService)
)

/**
 * The only list that sets titles and uses icon images instead of button images, and the only one
 * with six entries; report feedback reuses the feedback icon.
 */
val templateMineContents2 = listOf(
    TemplateMineContent(mipmap = R.mipmap.template_mine_icon_lxkf, ::jumpContactService, title = "联系客服"),
    TemplateMineContent(mipmap = R.mipmap.template_mine_icon_qlhc, ::jumpClearCache, title = "清理缓存"),
    TemplateMineContent(mipmap = R.mipmap.template_mine_icon_gywm, ::jumpAboutUs, title = "关于我们"),
    TemplateMineContent(mipmap = R.mipmap.template_mine_icon_yjfk, ::jumpFeedback, title = "意见反馈"),
    TemplateMineContent(mipmap = R.mipmap.template_mine_icon_yszc, ::jumpPrivacySetting, title = "隐私政策"),
    TemplateMineContent(mipmap = R.mipmap.template_mine_icon_yjfk, ::jumpReportFeedback, title = "举报反馈"),
)

/**
 * Same five entries as the first list, in a different order that starts with about us and ends
 * with feedback.
 */
val templateMineContents3 = listOf(
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_gywm, ::jumpAboutUs),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_yszc, ::jumpPrivacySetting),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_qlhc, ::jumpClearCache),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_lxkf, ::jumpContactService),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_yjfk, ::jumpFeedback)
)

/**
 * Same entries in the same order as the first list.
 */
val templateMineContents4 = listOf(
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_yjfk, ::jumpFeedback),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_qlhc, ::jumpClearCache),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_yszc, ::jumpPrivacySetting),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_gywm, ::jumpAboutUs),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_lxkf, ::jumpContactService)
)

/**
 * Also identical to the first list.
 */
val templateMineContents5 = listOf(
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_yjfk, ::jumpFeedback),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_qlhc, ::jumpClearCache),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_yszc, ::jumpPrivacySetting),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_gywm, ::jumpAboutUs),
    TemplateMineContent(mipmap = R.mipmap.template_mine_btn_lxkf, ::jumpContactService)
)
