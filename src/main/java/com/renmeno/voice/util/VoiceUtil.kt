/*
 * Fetches a key pair from SecretkeyUtils under an id built from the package name, stores both
 * parts in the companion fields, and then starts the speech engine through VoicecompoundTool. Both
 * the success and the failure callbacks end in initialTts, so the engine is always started once
 * the fetch reports back.
 */
package com.renmeno.voice.util

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.sy.lib_secretkey.BaseCallBackListener
import com.sy.lib_secretkey.SecretkeyUtils

class VoiceUtil {

    companion object {
        /**
         * Empty until the key fetch succeeds; the platform engine speaks without it.
         */
        var appKey = ""

        var secretKey = ""

        @JvmStatic
        fun init(context: Context) {

            SecretkeyUtils.getSecretkey("", "${context.packageName}_voice", object : BaseCallBackListener<String> {
                override fun onHandlerStart() {
                    LogUtils.d("getSecretkey: start")
                }

                override fun onSuccess(data: String?) {
                    // formatKey splits the fetched text; index 0 becomes appKey and index 1
                    // becomes secretKey.
                    val ss = SecretkeyUtils.formatKey(data!!)
                    appKey = ss[0]
                    secretKey = ss[1]

                    LogUtils.d("getSecretkey: $appKey")

                    initialTts(context)
                }

                override fun onFailed(error: String) {
                    LogUtils.d("getSecretkey: $error")
                    // On failure the fields keep their current values, and the engine is started
                    // with them.
                    initialTts(context)
                }
            })
        }


        /**
         * Reads appKey and secretKey at call time, so it must run after the callbacks assign them.
         */
        fun initialTts(context: Context) {
            VoicecompoundTool.getInstance()
                .init(context, "YOUR_TTS_APP_ID", appKey, secretKey)
        }

    }


}
