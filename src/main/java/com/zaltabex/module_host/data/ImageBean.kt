package com.zaltabex.module_host.data

/** One banner slide: a picture of the app. */
data class ImageBean(val imageRes: Int)
