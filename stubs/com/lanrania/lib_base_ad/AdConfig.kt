// Stand-in for the ad library's config (an ad service, not rebuilt here): the ids the ad SDK starts with.
package com.lanrania.lib_base_ad

data class AdConfig(
    val adAppId: String,
    val splashId: String,
    val interactionId: String,
    val bannerId: String,
    val rewardVideoId: String,
    val fullScreenVideoId: String,
    val informationFlowId: String,
    val csjUseMediation: Boolean
)
