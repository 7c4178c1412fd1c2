package com.lanrania.module_host

import android.app.Application

import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

class MsApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
        // The splash reads the privacy flag from MMKV before any consent.
        MMKV.initialize(this)
    }

    /**
     * Starts the third-party SDKs, which may run only after the privacy agreement is accepted.
     */
    fun initThirdSdk() {
        Utils.init(this)
    }

    companion object {
        var context: MsApplication? = null
    }
}
