package com.zaltabex.libbasecoreui.data.entity.eventbus

/**
 * An event sent over EventBus: what happened, by code, and what goes with it.
 */
data class EventEntity(val code: Int, val data: Any? = null)
