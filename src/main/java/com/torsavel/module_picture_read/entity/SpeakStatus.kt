/*
 * Enumerates the states speaking can be in, NONE through FINISH.
 */
package com.torsavel.module_picture_read.entity

enum class SpeakStatus {
    NONE, START, PAUSE, RESUME, FINISH
}
