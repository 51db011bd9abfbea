/*
 * Two top-level mutable banner lists of three mipmap images each; HomeFragment shows images,
 * LanguageFragment shows images2.
 */
package com.zaltabex.module_host.data

import com.zaltabex.module_host.R

var images = mutableListOf(
    ImageBean(R.mipmap.xxhdpisy_banner_01),
    ImageBean(R.mipmap.xxhdpisy_banner_02),
    ImageBean(R.mipmap.xxhdpisy_banner_03)
)

var images2 = mutableListOf(
    ImageBean(R.mipmap.xxhdpiky_banner_01),
    ImageBean(R.mipmap.xxhdpiky_banner_02),
    ImageBean(R.mipmap.xxhdpiky_banner_03)
)
