/*
 * Four suspending loops feed StartReadActivity from its model: new page lists, settings, and the
 * autoplay signals to reread a page or turn it. Each runs until its coroutine is cancelled or, for
 * the two channels, the channel closes. All of them reach the pager through pages, so its adapter
 * must already be a ReadViewPagerAdapter.
 */
package com.torsavel.module_picture_read.ui

import com.torsavel.module_picture_read.adapter.ReadViewPagerAdapter
import kotlinx.coroutines.flow.filterNotNull

/* What StartReadActivity follows of its model, each collected in its own coroutine. */

private val StartReadActivity.pages get() = binding.viewpage.adapter as ReadViewPagerAdapter

/** The book's pages: shown from the first, which is read at once. */
internal suspend fun collectStateOne(activity: StartReadActivity) {
    activity.model.unzipEntityLists.filterNotNull().collect { list ->
        activity.pages.setData(list)
        activity.binding.viewpage.currentItem = 0
        // Selecting page 0 of a new list fires no onPageSelected.
        activity.playCurrent(activity.pages.getPosData(0))
    }
}

/** The settings, loaded and reloaded. */
internal suspend fun collectStateTwo(activity: StartReadActivity) {
    activity.model.readSettingConfigEntity.collect { activity.handlerSettingConfig(it) }
}

/** Autoplay asks for the current page to be read (again). */
internal suspend fun collectStateThree(activity: StartReadActivity) {
    // Each value is taken from the channel once; its content is ignored, and only its arrival
    // counts.
    for (speak in activity.model.speakChannel) {
        activity.playCurrent(activity.pages.getPosData(activity.binding.viewpage.currentItem))
    }
}

/** Autoplay asks for the next page. */
internal suspend fun collectStateFour(activity: StartReadActivity) {
    for (next in activity.model.nextPageChannel) {
        activity.handlerNextPage()
    }
}
