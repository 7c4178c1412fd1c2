// Stand-in for the ad switch config request (an ad service, not rebuilt here): with no server it
// answers with no config, unless a test has set adConfigEntity, then calls back.
package com.lanrania.module_ad_switch_manager.utils

object AdSwitchConfigUtils {
    var adConfigEntity: AdSwitchConfigEntity? = null

    fun request(channel: String, callback: () -> Unit) {
        callback()
    }
}

data class AdSwitchConfigEntity(val ad_config: AdSwitchConfig)

data class AdSwitchConfig(
    val status: Int,
    val ad_app_id: String,
    val open_screen: String,
    val new_insert_half_screen: String,
    val banner: String,
    val incentive_video: String,
    val new_insert_full_screen: String,
    val information: String,
    val ad_channel: Int
)
