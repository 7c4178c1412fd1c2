package com.lanrania.lib_base.channel

import android.content.pm.PackageManager

import com.blankj.utilcode.util.Utils

object ChannelUtils {
    /** The app's channel number, from the CHANNEL meta-data in the manifest. */
    val netChannel: Int
        get() {
            val app = Utils.getApp()
            return app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData.getInt("CHANNEL")
        }
}
