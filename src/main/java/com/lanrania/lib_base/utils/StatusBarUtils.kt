/*
 * Colours an activity's status bar through ImmersionBar with a colour string: setStatusBar asks
 * for dark status text, setStatusBarWhite for light.
 */
package com.lanrania.lib_base.utils

import android.app.Activity

import com.gyf.immersionbar.ImmersionBar

object StatusBarUtils {
    fun setStatusBar(activity: Activity, color: String) {
        ImmersionBar.with(activity).statusBarColor(color).statusBarDarkFont(true).init()
    }

    fun setStatusBarWhite(activity: Activity, color: String) {
        ImmersionBar.with(activity).statusBarColor(color).statusBarDarkFont(false).init()
    }
}
