package com.ll.template_mine.data

import android.content.Context

/** An entry of the mine column: its picture, what a click opens, and its title (none on buttons). */
data class TemplateMineContent(val mipmap: Int, val onClick: (Context) -> Unit, val title: String = "")
