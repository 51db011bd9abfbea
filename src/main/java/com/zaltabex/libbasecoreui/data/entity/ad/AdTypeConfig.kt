package com.zaltabex.libbasecoreui.data.entity.ad

/** The ad ids of the V4 switch; type 1 means mediation. */
data class AdTypeConfig(
    var type: Int = 0,
    var appId: String? = null,
    var openScreenId: String? = null,
    var newInsertHalfScreenId: String? = null,
    var bannerId: String? = null,
    var newInsertFullScreenId: String? = null,
    var incentiveVideoId: String? = null,
    var imformationID: String? = null
)
