// Stand-in for the ad SDK's start-up (an ad service, not rebuilt here): keeps the AdConfig it was
// handed and calls back.
package com.lanrania.module_ad_switch_manager

import android.app.Application

import com.lanrania.lib_base_ad.AdConfig

object AdSwitchManger {
    var adConfig: AdConfig? = null

    fun initAdSdkV3(application: Application, isDebug: Boolean, adType: Int, adConfig: AdConfig, callback: () -> Unit) {
        this.adConfig = adConfig
        callback()
    }
}
