/*
 * Stand-in for ARouter (com.alibaba.android.arouter), whose served build needs the old support
 * library: a route is the "arouter.path" meta-data of an activity in the app's manifest, and
 * navigation() starts that activity.
 */
package com.alibaba.android.arouter.launcher

import android.content.Intent
import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

class ARouter private constructor() {

    fun build(path: String) = Postcard(path)

    class Postcard(private val path: String) {
        /** Starts the activity the path names; false when no activity has that route. */
        fun navigation(): Boolean {
            val app = Utils.getApp()
            @Suppress("DEPRECATION")
            val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_META_DATA).activities
            val target = activities?.firstOrNull { it.metaData?.getString(ROUTE) == path } ?: return false
            app.startActivity(Intent().setClassName(app, target.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        }
    }

    companion object {
        private const val ROUTE = "arouter.path"
        private val instance = ARouter()

        @JvmStatic
        fun getInstance() = instance
    }
}
