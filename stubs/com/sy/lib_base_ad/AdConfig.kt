/* Stand-in for the ad library's settings (com.sy.lib_base_ad), an ad service not rebuilt here. */
package com.sy.lib_base_ad

class AdConfig {
    var adAppId: String? = null
    var splashId: String? = null
    var interactionId: String? = null
    var bannerId: String? = null
    var fullScreenVideoId: String? = null
    var rewardVideoId: String? = null
    var informationFlowId: String? = null
    var adAppKey: String? = null
    var wxAppId: String? = null
    var csjUseMediation: Boolean = false
}
