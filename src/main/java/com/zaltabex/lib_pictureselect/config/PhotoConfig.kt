/*
 * Holds the picker's mode choices; PHOTO is the only one and the default.
 */
package com.zaltabex.lib_pictureselect.config

object PhotoConfig {
    enum class Mode {
        PHOTO
    }
}
