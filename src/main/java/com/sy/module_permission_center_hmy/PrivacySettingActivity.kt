/*
 * Builds a scrolling privacy page in code from TextViews made by the local line function, which
 * section also receives to write each list under its heading.
 */
package com.sy.module_permission_center_hmy

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/**
 * The privacy policy, shipped with the app, then the permissions the app asks for and the SDKs it
 * uses, as stored under WEB_PRIVACY_DATA ("permissionDescription" and "policyList").
 */
class PrivacySettingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "隐私设置"
        // With nothing stored, the default "{}" gives an empty object and both sections show the
        // empty-state line; a stored value that is not a JSON object makes asJsonObject throw.
        val data = JsonParser.parseString(MmkvUtils.get("WEB_PRIVACY_DATA", "{}")).asJsonObject
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // 16 dp in pixels, e.g. 32 px at density 2.0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        page.setPadding(padding, padding, padding, padding)
        fun line(text: String, size: Float = 14f) = page.addView(TextView(this).apply { this.text = text; textSize = size })
        line("隐私政策", 18f)
        line("${AppConfigInfo.APP_NAME}（${AppConfigInfo.APP_COMPANY}）只在提供功能所需时使用您的信息：" +
            "学习记录、日记和字帖保存在本机，意见反馈只发送您填写的内容。")
        // A reference to line does not carry its default size, so section passes 14f itself.
        section(data, "permissionDescription", "权限说明", ::line)
        section(data, "policyList", "第三方SDK列表", ::line)
        setContentView(ScrollView(this).apply { addView(page) })
    }

    private fun section(data: JsonObject, key: String, heading: String, line: (String, Float) -> Unit) {
        line(heading, 18f)
        val items = data.getAsJsonArray(key)
        if (items == null || items.size() == 0) {
            line("暂无", 14f)
            return
        }
        // An object item shows its values joined by "：" with keys dropped, so
        // {"a":"camera","b":"photos"} reads "camera：photos"; other items are shown with asString.
        items.forEach { item ->
            line(if (item.isJsonObject) item.asJsonObject.entrySet().joinToString("：") { it.value.asString } else item.asString, 14f)
        }
    }
}
