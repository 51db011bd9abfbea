/*
 * Playback options for the reader: the play mode, the state of a continuous run, the speed, and
 * the pause between areas.
 */
package com.torsavel.module_point_reading.entity

/** Point: a tap plays an area once; continuously: the areas play in order; repeat: a tap loops. */
enum class PlayModel {
    POINT_READING, CONTINUOUSLY, REPEAT
}

enum class ContinuouslyStatus {
    START, PAUSE, CANCEL
}

/** The playback speed, as a rate of the recorded pace. */
enum class SpeedEnum(val value: Float, val desc: String) {
    SLOW(0.75f, "慢速"), MIDDLE(1.0f, "中速"), FAST(1.25f, "快速")
}

/** The pause between two areas in continuous reading, in milliseconds. */
enum class IntervalEnum(val value: Long, val desc: String) {
    /**
     * Each desc label agrees with its value: 2000 ms is two seconds and 500 ms is half a second.
     */
    SLOW(2000L, "2秒"), MIDDLE(1000L, "1秒"), FAST(500L, "0.5秒")
}
