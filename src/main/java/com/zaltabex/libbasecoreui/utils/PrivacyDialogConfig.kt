package com.zaltabex.libbasecoreui.utils

/**
 * Holds the style constant and the callbacks PrivacyDialogBuilder sends the two link taps and two
 * button taps to.
 */
object PrivacyDialogConfig {
    /** White card, dark text. */
    const val DIALOG_STYLE_WHITE_1 = 1

    interface PrivacyDialogListener {
        fun clickAgreementText()
        fun clickPrivacyText()
        fun cancel()
        fun confirm()
    }
}
