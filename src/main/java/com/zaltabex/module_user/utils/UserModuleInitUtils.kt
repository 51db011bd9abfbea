/*
 * Offers Java callers a static init that takes the Application and performs no work.
 */
package com.zaltabex.module_user.utils

import android.app.Application

object UserModuleInitUtils {
    /** The user module keeps no account here (sign-in is not part of this build), so there is nothing to start. */
    @JvmStatic
    fun init(application: Application) {
    }
}
