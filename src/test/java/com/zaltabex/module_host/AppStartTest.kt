/*
 * Starts the host app under Robolectric from LauncherActivity. It checks the first-start consent
 * dialog and both answers to it, the direct start once consent is given, and every button on the
 * main screen's four tabs. Opened screens are tracked by Host.Screens and torn down after each
 * test, together with the VoicecompoundTool instance. Which screen a tap opened is read from the
 * application's queue of started intents; each read removes one entry, so every check consumes
 * what it looks at.
 */
package com.zaltabex.module_host

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renmeno.voice.util.VoicecompoundTool
import com.sw.chinesewriteboard.activity.EnglishActivity
import com.sy.module_permission_center_hmy.PrivacySettingActivity
import com.xikunlun.module_article_video_first_style.ui.video.FirstStyleVideoListActivity
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.utils.AboutUsActivity
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_english.activity.EnglishStudyPlanActivity
import com.zaltabex.module_english.page.danci.danci.DanciActivity
import com.zaltabex.module_host.utils.VideoPlayerActivity
import com.zaltabex.module_nemt.activity.StudyActivity
import com.zaltabex.module_user.ui.helpcenter.HelpCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import start.Host
import start.Host.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * This is a getter, so the current test's application is read each time rather than kept.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = Host.Screens()

    @After
    fun close() {
        screens.closeAll()
        VoicecompoundTool.getInstance().release()
    }

    private fun launch(): LauncherActivity = screens.open(LauncherActivity::class.java, null)

    /**
     * Takes the next started intent off the application's queue and returns its class name, or
     * null when nothing has been started since the last read.
     */
    private fun nextScreen(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * The most recently shown dialog; if it is not an AlertDialog, the cast fails.
     */
    private fun consent(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun firstStartAsksConsentAndRefusingClosesTheApp() {
        val launcher = launch()
        val message = views(consent().window!!.decorView).filterIsInstance<TextView>().single { it.text.startsWith("欢迎使用") }
        assertTrue(message.text.contains("欢迎使用儿童英语口语") && message.text.contains("示例工作室"))
        val links = (message.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The second clickable link in the welcome text opens PrivacySettingActivity.
        links[1].onClick(message)
        assertEquals(PrivacySettingActivity::class.java.name, nextScreen())

        consent().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { launcher.isFinishing }
        // The privacy screen's intent was already consumed above, so null here means that refusing
        // started nothing.
        assertNull(nextScreen())
    }

    @Test
    fun agreeingStartsTheSdksAndReachesTheMainScreenAndLaterStartsGoStraightThere() {
        val launcher = launch()
        consent().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { launcher.isFinishing }
        assertEquals(MainActivity::class.java.name, nextScreen())
        // Agreeing stores privacyDialogIsShow in MMKV and creates a TextToSpeech instance.
        assertTrue(MmkvUtils.get("privacyDialogIsShow", false))
        assertNotNull(ShadowTextToSpeech.getLastTextToSpeechInstance())

        // The stored flag carries over to the second launch in the same test, which must show no
        // new dialog and go straight to MainActivity.
        val dialogs = ShadowDialog.getShownDialogs().size
        val again = launch()
        waitUntil { again.isFinishing }
        assertEquals(MainActivity::class.java.name, nextScreen())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    private fun tab(main: MainActivity, id: Int, index: Int): View {
        main.findViewById<View>(id).performClick()
        // Tab fragments carry the tags tab0 to tab3. The wait ends once the tapped tab's fragment
        // is visible, and the non-null assertion fails the test if it was never added.
        waitUntil { main.supportFragmentManager.findFragmentByTag("tab$index")?.isVisible == true }
        return main.supportFragmentManager.findFragmentByTag("tab$index")!!.requireView()
    }

    /** Taps each view and says which screen it opened. */
    private fun opens(page: View, vararg ids: Int): List<String?> = ids.map {
        page.findViewById<View>(it).performClick()
        // Null for a tap that started nothing; the taps run in the order the ids are given.
        nextScreen()
    }

    /**
     * The fragment that page placed in the given frame through its own child manager, or null.
     */
    private fun embedded(page: Fragment, frame: Int) = page.childFragmentManager.findFragmentById(frame)

    @Test
    fun eachTabShowsItsContentAndItsButtonsOpenTheirScreens() {
        val main = screens.open(MainActivity::class.java, null)
        val list = FirstStyleVideoListActivity::class.java.name
        val home = tab(main, R.id.tab_home, 0)
        assertEquals(3, home.findViewById<com.youth.banner.Banner<*, *>>(R.id.banner).realCount)
        assertNotNull(embedded(main.supportFragmentManager.findFragmentByTag("tab0")!!, R.id.framLayout_yygs))
        assertEquals(listOf(EnglishStudyPlanActivity::class.java.name, DanciActivity::class.java.name, list, list),
            opens(home, R.id.iv_yyhb, R.id.iv_dcxx, R.id.iv_jck, R.id.tv_yygs))

        val language = tab(main, R.id.tab_language, 1)
        assertTrue(main.findViewById<View>(R.id.tab_language).isSelected)
        assertNotNull(embedded(main.supportFragmentManager.findFragmentByTag("tab1")!!, R.id.framLayout_kylx))
        assertEquals(listOf(list, list, StudyActivity::class.java.name, EnglishActivity::class.java.name),
            opens(language, R.id.tv_kylx, R.id.tv_yydh, R.id.iv_dkjh, R.id.iv_yyzt))

        val song = tab(main, R.id.tab_song, 2)
        assertEquals(listOf(list), opens(song, R.id.tv_song))
        song.findViewById<View>(R.id.iv_yyddbanner).performClick()
        // The intent from the banner tap is opened as a real screen, which must not finish itself
        // during setup.
        assertFalse(screens.open(VideoPlayerActivity::class.java, shadowOf(app).nextStartedActivity).isFinishing)

        val mine = tab(main, R.id.tab_mine, 3)
        assertEquals(listOf(PrivacySettingActivity::class.java.name, AboutUsActivity::class.java.name,
            HelpCenterActivity::class.java.name, CustomerServiceActivity::class.java.name),
            opens(mine, R.id.tv_ys, R.id.tv_about, R.id.tv_feedback, R.id.tv_kf))

        // A file written to the cache directory must be gone once the clean has run.
        val cached = File(app.cacheDir, "old.tmp").apply { writeText("x") }
        mine.findViewById<View>(R.id.tv_clean).performClick()
        val ask = ShadowDialog.getLatestDialog()
        views(ask.window!!.decorView).filterIsInstance<Button>().single { it.text == "确定" }.performClick()
        // The tab goes away before the clean runs, as when the screen is re-created.
        main.supportFragmentManager.run { beginTransaction().remove(findFragmentByTag("tab3")!!).commitNow() }
        // Both the file's removal and a toast are awaited, and the confirmation dialog must be
        // dismissed by then.
        waitUntil { !cached.exists() && ShadowToast.getLatestToast() != null }
        assertFalse(ask.isShowing)
    }

    /**
     * Every view under the given one, including itself, in pre-order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
