package com.torsavel.module_picture_read.event

/** Posted on EventBus: code names what was tapped, data may carry more. */
data class HbEventEntity(val code: Int, val data: Any?)
