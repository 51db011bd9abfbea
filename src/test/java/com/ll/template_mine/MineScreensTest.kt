/*
 * Robolectric tests of the mine column and the screens it leads to: the column's clickable entries
 * and one navigation, the about, customer-service and help texts, the feedback and report forms
 * sent to the server, cache clearing behind a confirm dialog, and the privacy route. Each test
 * gets a fresh server and app settings from appStart and loses the server in stopServer. Helpers
 * walk view trees depth first, and the Compose column is read through its semantics tree.
 */
package com.ll.template_mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.ll.template_mine.feature.jumpClearCache
import com.sy.module_permission_center_hmy.PrivacySettingActivity
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.feedback.ReportFeedbackActivity
import com.zaltabex.libbasecoreui.utils.AboutUsActivity
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.ui.helpcenter.HelpCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import start.Host.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun appStart() {
        // What the app's start does: its settings, with its server on this machine.
        Utils.init(app)
        server = StandInServer()
        AppConfigInfo.APP_NAME = "儿童英语口语"
        AppConfigInfo.APP_COMPANY = "示例工作室"
        // Screens send to this base URL, so their requests reach server.received(); it must be set
        // before any screen sends.
        AppConfigInfo.BASE_RELEASE_URL = server.url() + "api/v1/"
    }

    @After
    fun stopServer() = server.stop()

    /**
     * EditText is matched before TextView because it is a subclass; typed input is thus left out
     * of a screen's texts.
     */
    private fun texts(view: View): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are in
     * place when returned.
     */
    private fun <T : Activity> open(screen: Class<T>): T = Robolectric.buildActivity(screen, Intent(app, screen)).setup().get()

    /**
     * Takes the next queued start off the list, or null when none is queued.
     */
    private fun nextScreen(): String? = shadowOf(app).nextStartedActivity?.component?.className

    private fun toastText(): String {
        // Runs queued main-thread work first so a toast posted there is the latest one.
        shadowOf(Looper.getMainLooper()).idle()
        return (ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)).text.toString()
    }

    /**
     * Each node comes before its children, so the order matches the semantics tree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun mineColumnShowsItsEntriesAndAClickOpensTheScreen() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        host.setContent { Column { TemplateMineColumnContent(this) } }
        shadowOf(Looper.getMainLooper()).idle()
        // setContent places the Compose root below the content frame, so it is found by walking
        // the decor view.
        val root = findRoot(host.window.decorView)!!
        // Entries are the nodes with a click action, in tree order.
        val entries = nodes(root.semanticsOwner.rootSemanticsNode).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val titles = entries.map { it.config.getOrNull(SemanticsProperties.Text)!!.joinToString() }
        assertEquals(listOf("联系客服", "清理缓存", "关于我们", "意见反馈", "隐私政策", "举报反馈"), titles)

        // Runs the node's click action directly, without a touch event or hit testing.
        entries[2].config[SemanticsActions.OnClick].action!!()
        assertEquals(AboutUsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aboutCustomerServiceAndHelpScreensShowTheirContent() {
        val about = texts(open(AboutUsActivity::class.java).window.decorView)
        assertTrue(about.containsAll(listOf("儿童英语口语", "版本 1.0.0", "示例工作室")))
        val service = texts(open(com.zaltabex.libbasecoreui.ui.CustomerServiceActivity::class.java).window.decorView)
        // single fails unless exactly one text starts with the app name set in appStart.
        assertTrue(service.single { it.startsWith("儿童英语口语") }.contains("意见反馈"))
        // Help texts are inserted as question and answer in one view, so startsWith matches on the
        // question.
        val help = texts(open(HelpCenterActivity::class.java).window.decorView)
        assertTrue(help.any { it.startsWith("怎么开始背单词？") })
    }

    @Test
    fun feedbackFormRefusesAnEmptyFormAndSendsWhatIsWrittenToTheServer() {
        val form = open(HelpCenterActivity::class.java)
        // collect lists every view, parent before children, so index 0 of the inputs is the form's
        // first field.
        val fields = form.window.decorView.let { root -> (root as ViewGroup).let { collect(it) } }
        val submit = fields.filterIsInstance<Button>().single()
        submit.performClick()
        assertEquals("请填写反馈内容", toastText())
        assertTrue(server.received().isEmpty())

        fields.filterIsInstance<EditText>()[0].setText("单词读音太快")
        submit.performClick()
        // The screen finishing marks the send as done; only then is the received list read.
        waitUntil { form.isFinishing }
        assertEquals(1, server.received().size)
        val sent = server.received()[0]
        // Each received entry is the path followed by the form body; the content is
        // percent-encoded, and sent is passed as the message to show the whole entry on failure.
        assertTrue(sent, sent.startsWith("/api/v1/feedback type=feedback&content=%E5%8D%95"))

        val report = open(ReportFeedbackActivity::class.java)
        collect(report.window.decorView as ViewGroup).filterIsInstance<EditText>()[0].setText("广告太多")
        collect(report.window.decorView as ViewGroup).filterIsInstance<Button>().single().performClick()
        waitUntil { report.isFinishing }
        // Index 1 since the feedback send from earlier in this test is still listed.
        assertTrue(server.received()[1].startsWith("/api/v1/feedback type=report&"))
    }

    private fun collect(group: ViewGroup): List<View> = (0 until group.childCount).flatMap { i ->
        val child = group.getChildAt(i)
        listOf(child) + if (child is ViewGroup) collect(child) else emptyList()
    }

    @Test
    fun clearCacheAsksThenClearsAndSays() {
        val cached = File(app.cacheDir, "old.tmp").apply { writeText("x") }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        jumpClearCache(host)
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(cached.exists())
        collect(ask.window!!.decorView as ViewGroup).filterIsInstance<Button>().single { it.text == "确定" }.performClick()
        // Both the deletion and the toast are waited for, as either may land after the click
        // returns.
        waitUntil { !cached.exists() && ShadowToast.getLatestToast() != null }
        assertEquals("缓存已清理", toastText())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun privacyRouteOpensThePrivacySettingsWithTheStoredLists() {
        // Stored under the key the privacy screen reads: one permission with its use and an empty
        // policy list, which the page is expected to show as name and use joined and as its empty
        // text.
        MmkvUtils.save("WEB_PRIVACY_DATA", "{\"permissionDescription\":[{\"name\":\"相册\",\"use\":\"选择日记照片\"}],\"policyList\":[]}")
        assertTrue(ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation())
        assertEquals(PrivacySettingActivity::class.java.name, nextScreen())
        val page = texts(open(PrivacySettingActivity::class.java).window.decorView)
        assertTrue(page.contains("相册：选择日记照片"))
        assertTrue(page.contains("暂无"))
    }
}
