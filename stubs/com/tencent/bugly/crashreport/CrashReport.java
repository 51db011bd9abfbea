/* Stand-in for the Bugly crash reporter (com.tencent.bugly), an outside service that can't be reached here: it reports nothing. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private CrashReport() {
    }

    /**
     * The body is empty here, so no crash handler is installed, where Bugly's initCrashReport sets
     * one up to collect and upload crashes.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
