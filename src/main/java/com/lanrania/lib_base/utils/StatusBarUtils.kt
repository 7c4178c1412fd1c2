package com.lanrania.lib_base.utils

import android.app.Activity

import com.gyf.immersionbar.ImmersionBar

object StatusBarUtils {
    /** Colours the status bar, with dark text for a light colour. */
    fun setStatusBar(activity: Activity, color: String) {
        ImmersionBar.with(activity).statusBarColor(color).statusBarDarkFont(true).init()
    }

    /** Colours the status bar, with light text for a dark colour. */
    fun setStatusBarWhite(activity: Activity, color: String) {
        ImmersionBar.with(activity).statusBarColor(color).statusBarDarkFont(false).init()
    }
}
