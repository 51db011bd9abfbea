/*
 * Robolectric tests of the picture-book screens: the catalogue with its tabs and layouts, the
 * detail screen with its one-time download and unzip, collection and suggestions, the reader with
 * speech playback, autoplay, settings and recording, and the bookshelf. Screens open through
 * Host.Screens so close() can end them all; each navigation is checked by taking the app's next
 * started intent and opening the named screen with it. Expected books are parsed from JSON files
 * on disk, and appStart must finish, speech ready and permission granted, before any screen opens.
 * waitFor only sleeps, leaving queued main-thread work unrun.
 */
package com.torsavel.module_picture_read

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.google.gson.Gson
import com.renmeno.voice.util.VoiceUtil
import com.renmeno.voice.util.VoicecompoundTool
import com.torsavel.module_picture_read.adapter.ReadViewPagerAdapter
import com.torsavel.module_picture_read.config.ReadSettingConfigUtils
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import com.torsavel.module_picture_read.entity.PictureReadThemeEntity
import com.torsavel.module_picture_read.entity.SpeakStatus
import com.torsavel.module_picture_read.ui.BookshelfActivity
import com.torsavel.module_picture_read.ui.PictureReadActivity
import com.torsavel.module_picture_read.ui.PictureReadDetailActivity
import com.torsavel.module_picture_read.ui.StartReadActivity
import com.torsavel.module_picture_read.ui.fragment.CategoryItemFragment
import com.torsavel.module_picture_read.ui.fragment.GuessYouLikeFragment
import com.torsavel.module_picture_read.utils.ReadRecordUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import standin.StandInServer
import start.Host
import start.Host.row
import start.Host.waitUntil
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PictureReadTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Keeps every screen it opens so close() can end them after each test.
     */
    private val screens = Host.Screens()
    private lateinit var server: StandInServer
    /** The screen the picture-book screens are started from. */
    private lateinit var from: android.app.Activity

    @Before
    fun appStart() {
        // What the app's start does: stored settings and speech readied; the book servers are the stand-in.
        Utils.init(app)
        // Released first so speech state left by an earlier test is gone before init.
        VoicecompoundTool.getInstance().release()
        VoiceUtil.init(app)
        // The host's part: the speech engine is ready, recording is allowed, a sound lasts 3 s.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // MediaInfo's second value is a preparation delay of 0, so prepare finishes at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        server = StandInServer()
        server.routeFixedUrlsHere()
        // Screens are started from this plain activity; their intents queue where nextScreen reads
        // them.
        from = screens.open(android.app.Activity::class.java, null)
    }

    @After
    fun close() {
        screens.closeAll()
        // Released again so speech from this test does not reach the next one.
        VoicecompoundTool.getInstance().release()
        server.stop()
    }

    /**
     * Reads the JSON file for a category, relative to the working directory, and returns the book
     * at index.
     */
    private fun book(category: String, index: Int): ChildMaterialData =
        Gson().fromJson(File("../stubs/standin/data/api/v1/child/material_$category.json").readText(), ChildMaterialEntity::class.java).data[index]

    /**
     * Pops the next queued start; declared non-null, so a missing start fails here.
     */
    private fun nextScreen(): Intent = shadowOf(app).nextStartedActivity

    private fun <T : android.app.Activity> openNext(screen: Class<T>): T {
        val intent = nextScreen()
        // The intent must name the expected screen; it is then used to open that screen, extras
        // included.
        assertEquals(screen.name, intent.component!!.className)
        return screens.open(screen, intent)
    }

    private fun openDetail(book: ChildMaterialData): PictureReadDetailActivity {
        PictureReadDetailActivity.start(from, book)
        // A filled description marks the detail as loaded.
        return openNext(PictureReadDetailActivity::class.java).also { detail ->
            waitUntil { detail.binding.pictureDescTv.text.isNotEmpty() }
        }
    }

    private fun openReader(book: ChildMaterialData): StartReadActivity {
        // The reader is reached through the detail's start button, as a user would reach it.
        openDetail(book).binding.startReadCl.performClick()
        return openNext(StartReadActivity::class.java).also { reader ->
            waitUntil { pages(reader).count > 0 }
        }
    }

    private fun pages(reader: StartReadActivity) = reader.binding.viewpage.adapter as ReadViewPagerAdapter

    /**
     * Everything given to the latest TextToSpeech to speak, in order, since it was created.
     */
    private fun spoken(): List<String> = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList

    private fun names(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount)
        .map { row(list, it).findViewById<TextView>(R.id.coverNameTv).text.toString() }

    /**
     * The resource id the image's drawable was created from, per Robolectric's drawable shadow.
     */
    private fun drawableId(view: android.widget.ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun catalogueShowsCategoryTabsWithTheirBooksAsGridOrList() {
        PictureReadActivity.start(from, PictureReadActivity.THEMES.getValue(1))
        val catalogue = openNext(PictureReadActivity::class.java)
        // Two tabs once the theme's categories have loaded.
        waitUntil { catalogue.binding.viewPager.adapter!!.count == 2 }
        val tabs = (catalogue.binding.indicator.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("英文绘本", tabs.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text)
        // A lambda so each call finds the fragment resumed now, which changes as tabs switch.
        val page = { catalogue.supportFragmentManager.fragments.filterIsInstance<CategoryItemFragment>()
            .first { it.isResumed }.view!!.findViewById<RecyclerView>(R.id.rv_container) }
        waitUntil { page().adapter!!.itemCount == 2 }
        assertEquals(listOf("The Cat", "The Sun"), names(page()))
        assertTrue(page().layoutManager is GridLayoutManager)

        // The toggle swaps the grid for a linear list of the same books.
        catalogue.binding.changMangerImg.performClick()
        assertFalse(page().layoutManager is GridLayoutManager)
        assertEquals(listOf("The Cat", "The Sun"), names(page()))

        tabs.getChildAt(1).performClick()
        // Waits for both the page switch and the new page's single book.
        waitUntil { catalogue.binding.viewPager.currentItem == 1 && page().adapter!!.itemCount == 1 }
        assertTrue(tabs.getChildAt(1).isSelected)
        row(page(), 0).performClick()
        // The tapped book is passed on as a parcelable under CHILD_MATERIAL_DATA_KEY.
        assertEquals("小鸭子找妈妈", nextScreen().getParcelableExtra<ChildMaterialData>("CHILD_MATERIAL_DATA_KEY")!!.material_name)
    }

    @Test
    fun detailDownloadsTheBookOnceShowsItsNoteTogglesCollectionAndSuggestsBooks() {
        val detail = openDetail(book("2001", 0))
        assertEquals("The Cat", detail.binding.frontCoverNameTv.text)
        assertEquals("王老师", detail.binding.coverName.text)
        // The download dialog is already at 100% when first read, and it closes on its own.
        val download = ShadowDialog.getLatestDialog()
        assertEquals("100%", download.findViewById<TextView>(R.id.progress_tv).text)
        waitUntil { !download.isShowing }
        assertEquals(R.mipmap.bq_01, drawableId(detail.binding.levelImg))
        assertEquals("一只小猫的一天，适合刚开始读英语的孩子。", detail.binding.pictureDescTv.text)
        // The zip named in the book is unzipped under getUnzipPath, where its first page image
        // must exist.
        assertTrue(File(detail.model.getUnzipPath(detail, "books/en_cat.zip"), "en_cat/p1.png").isFile)

        detail.binding.collectImg.performClick()
        waitUntil { drawableId(detail.binding.collectImg) == R.mipmap.ic_sc_sel }
        detail.binding.collectImg.performClick()
        waitUntil { drawableId(detail.binding.collectImg) == R.mipmap.ic_sc_nor }
        // After two clicks the book is out of the collection records again.
        assertTrue(ReadRecordUtils.query(detail, ReadRecordUtils.COLLECTION).isEmpty())

        // Looked up afresh on each call, since the suggestion fragment may not be attached yet.
        val likes = { detail.findViewById<View>(R.id.frameLayout).findViewById<RecyclerView>(R.id.recycler) }
        waitUntil { likes() != null && likes().adapter!!.itemCount == 2 }
        row(likes(), 1).performClick()
        assertEquals("The Sun", nextScreen().getParcelableExtra<ChildMaterialData>("CHILD_MATERIAL_DATA_KEY")!!.material_name)

        // Unzipped once: the same book opens again without downloading.
        openDetail(book("2001", 0))
        // The same dialog object means opening the book again showed no new download dialog.
        assertTrue(download === ShadowDialog.getLatestDialog())
    }

    @Test
    fun detailTurnedDuringItsDownloadEndsTheDialogAndShowsOneSuggestionList() {
        PictureReadDetailActivity.start(from, book("2001", 0))
        // Driven by hand, without setup, so the test controls when the screen is recreated.
        val controller = Robolectric.buildActivity(PictureReadDetailActivity::class.java, nextScreen()).create().start().resume()
        val dialog = { controller.get().supportFragmentManager.findFragmentByTag("TipFileDownDialog") as DialogFragment? }
        // The book downloads; the screen is turned while its dialog shows.
        waitFor { File(app.filesDir, "picture_read/en_cat/.unzipped").exists() }
        // At most 100 main-thread tasks, one at a time, stopping as soon as the dialog shows so
        // the turn comes while it is up.
        for (task in 0 until 100) {
            if (dialog()?.dialog?.isShowing == true) break
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        assertTrue(dialog()!!.dialog!!.isShowing)
        // recreate() destroys and rebuilds the activity as a configuration change does; its
        // fragment manager restores what was attached.
        val detail = controller.recreate().get()
        waitUntil { dialog() == null && detail.binding.pictureDescTv.text.isNotEmpty() }
        waitUntil { detail.supportFragmentManager.fragments.any { it is GuessYouLikeFragment && it.view != null } }
        // Exactly one fragment in frameLayout: the rebuilt screen must not add a second suggestion
        // list beside the restored one.
        assertEquals(1, detail.supportFragmentManager.fragments.count { it.id == R.id.frameLayout })
        controller.pause().stop().destroy()
    }

    @Test
    fun startReadingRecordsTheBookAndOpensItsPages() {
        val reader = openReader(book("2001", 0))
        // Opening the reader records the book as read.
        assertEquals(listOf("The Cat"), ReadRecordUtils.query(app, ReadRecordUtils.READ).map { it.material_name })
        // The row without an image is left out; the page without text stays.
        assertEquals(listOf("p1.png", "p2.png", "p3.png"), (0 until 3).map { pages(reader).getPosData(it)!!.image_file!!.name })
        assertEquals("这是一只猫。", reader.binding.translateResultTv.text)
        // The first page's text is spoken when the reader opens.
        waitUntil { spoken() == listOf("This is a cat.") }
    }

    @Test
    fun readerPlaysPausesAndResumesThePage() {
        val reader = openReader(book("2001", 0))
        // The opening speech must end before the play button is used.
        waitUntil { reader.model.querySpeakStatus() == SpeakStatus.FINISH }
        reader.binding.playStatusImg.performClick()
        // The engine starts speaking: the main thread runs its news one at a time, up to the start.
        val looper = shadowOf(Looper.getMainLooper())
        // Capped at 50 steps; the 50 ms sleep gives the speech engine's own thread time to report
        // between steps.
        for (task in 0 until 50) {
            if (reader.model.querySpeakStatus() == SpeakStatus.START) break
            looper.runOneTask()
            Thread.sleep(50)
        }
        assertEquals(SpeakStatus.START, reader.model.querySpeakStatus())
        reader.binding.playStatusImg.performClick()
        // waitFor, so the pause is reached without running other main-thread work.
        waitFor { reader.model.querySpeakStatus() == SpeakStatus.PAUSE }
        // ic_bfd is shown while paused, ic_ztd once playing again.
        assertEquals(R.mipmap.ic_bfd, drawableId(reader.binding.playStatusImg))
        reader.binding.playStatusImg.performClick()
        assertEquals(R.mipmap.ic_ztd, drawableId(reader.binding.playStatusImg))
        waitUntil { reader.model.querySpeakStatus() == SpeakStatus.FINISH }
        // The spoken list counts every utterance since the reader opened, so the three include the
        // one on opening.
        assertEquals(List(3) { "This is a cat." }, spoken())
    }

    /** Waits for background work alone, the main thread held still. */
    private fun waitFor(condition: () -> Boolean) {
        // Gives up after five seconds by failing the test rather than waiting forever.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue(System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    @Test
    fun autoplayRepeatsTurnsSkipsEmptyPagesAndWraps() {
        // Each page read twice, one second apart and one second before turning.
        ReadSettingConfigUtils.saveSettingConfig(ReadSettingConfigUtils.querySettingConfig()!!.apply {
            playSpace = 1; reportSpace = 1; pageTurningSpace = 1
        })
        val reader = openReader(book("2001", 0))
        waitUntil { reader.model.querySpeakStatus() == SpeakStatus.FINISH }
        reader.binding.passiveListeningSwitch.performClick()
        // The play button is hidden while passive listening runs.
        assertFalse(reader.binding.playStatusImg.isShown)
        waitUntil { spoken().size == 6 }
        // The first page's text appears once from opening and twice from autoplay, the next spoken
        // text twice, then the first page's again after wrapping; a page without text is passed
        // over.
        assertEquals(listOf("This is a cat.", "This is a cat.", "This is a cat.",
            "The cat can jump.", "The cat can jump.", "This is a cat."), spoken())
        // Back on page 0 after the wrap.
        assertEquals(0, reader.binding.viewpage.currentItem)
        reader.binding.passiveListeningSwitch.performClick()
        assertTrue(reader.binding.playStatusImg.isShown)
    }

    @Test
    fun settingsDialogChangesRateTranslationAndCounts() {
        val reader = openReader(book("2001", 0))
        reader.binding.settingImg.performClick()
        // Idled so the settings dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val rates = dialog.findViewById<RecyclerView>(R.id.rate_recycler)
        // Row 4 of the rate list; the model reports it as 9 below.
        row(rates, 4).performClick()
        dialog.findViewById<View>(R.id.translate_switch).performClick()
        val plays = dialog.findViewById<View>(R.id.include_play_count)
        plays.findViewById<View>(R.id.zj_img).performClick()
        assertEquals("2", plays.findViewById<TextView>(R.id.result_tv).text)
        val turning = dialog.findViewById<View>(R.id.include_page_turning)
        turning.findViewById<View>(R.id.js_img).performClick()
        assertEquals(R.mipmap.ic_js_max, drawableId(turning.findViewById(R.id.js_img)))
        // Closing the dialog stores the settings that are read back below.
        dialog.findViewById<View>(R.id.quit_img).performClick()

        val saved = ReadSettingConfigUtils.querySettingConfig()!!
        assertEquals(9, reader.model.getCurrentRate(saved))
        assertEquals(listOf(false, 1, 1), listOf(saved.chineseTranslation, saved.playSpace, saved.pageTurningSpace))
        // Switching translation off hides the translation panel.
        waitUntil { !reader.binding.translateResultCl.isShown }
    }

    @Test
    fun recordingStartsStopsAndPlaysBack() {
        val reader = openReader(book("2001", 0))
        reader.binding.recordStatusImg.performClick()
        waitUntil { reader.binding.recordStatusCl.isShown }
        // Moves the main looper's clock two seconds on, which the recording timer shows as 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("正在录音：00:02", reader.binding.recordStatusTv.text)
        reader.binding.recordStatusImg.performClick()
        // Stopping hides the status bar and shows the button that plays the recording back.
        waitUntil { !reader.binding.recordStatusCl.isShown && reader.binding.historyImg.isShown }

        reader.binding.historyImg.performClick()
        waitUntil { RxAudioPlayer.getInstance().mediaPlayer?.isPlaying == true }
        // Four seconds runs past the end of the sound, after which the player is released and the
        // getter returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitUntil { RxAudioPlayer.getInstance().mediaPlayer == null }
    }

    @Test
    fun bookshelfShowsRecentReadsAndCollectionsAndOpensABook() {
        ReadRecordUtils.add(app, ReadRecordUtils.READ, book("2001", 0))
        ReadRecordUtils.add(app, ReadRecordUtils.READ, book("2002", 0))
        ReadRecordUtils.add(app, ReadRecordUtils.COLLECTION, book("2001", 1))
        BookshelfActivity.start(from)
        val shelf = openNext(BookshelfActivity::class.java)
        val list = { shelf.supportFragmentManager.fragments.first { it.isResumed }.view!!.findViewById<RecyclerView>(R.id.rv_container) }
        waitUntil { list().adapter!!.itemCount == 2 }
        // Recent reads list newest first, so the book added second comes first.
        assertEquals(listOf("小鸭子找妈妈", "The Cat"), names(list()))
        // Switched by setting currentItem rather than tapping a tab.
        shelf.binding.viewPager.currentItem = 1
        waitUntil { shelf.binding.viewPager.currentItem == 1 && list().adapter!!.itemCount == 1 }
        assertEquals("我的收藏", row(list(), 0).findViewById<TextView>(R.id.date_tv).text)
        row(list(), 0).performClick()
        assertEquals("The Sun", nextScreen().getParcelableExtra<ChildMaterialData>("CHILD_MATERIAL_DATA_KEY")!!.material_name)
    }

    @Test
    fun moreCollectionsEntryOpensItsThemeAndAChineseBookReadsItsText() {
        val detail = openDetail(book("2002", 0))
        val entries = detail.findViewById<View>(R.id.frameLayout).findViewById<RecyclerView>(R.id.recycler)
        // Entry 1 of this book's suggestion list opens a theme screen rather than a book.
        row(entries, 1).performClick()
        val theme = openNext(PictureReadActivity::class.java)
        assertEquals("阅读能力", theme.binding.topTv.text)
        assertTrue(theme.binding.tipTv.isShown)
        // The theme screen starts nothing further on opening.
        assertNull(shadowOf(app).nextStartedActivity)

        // The detail screen, still open, starts the reader for this Chinese book.
        detail.binding.startReadCl.performClick()
        val reader = openNext(StartReadActivity::class.java)
        waitUntil { pages(reader).count == 2 }
        assertEquals("a1.png", pages(reader).getPosData(0)!!.image_file!!.name)
        // This book's reader shows its Chinese page text in the translation view.
        assertEquals("小鸭子在河里游泳。", reader.binding.translateResultTv.text)
    }
}
