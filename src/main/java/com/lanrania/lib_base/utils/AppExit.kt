package com.lanrania.lib_base.utils

import android.app.Activity
import android.os.SystemClock

/**
 * Back twice to leave: the first press calls onFirstPress, a second one within two seconds
 * finishes the activity.
 */
object AppExit {
    private var lastPress = 0L

    fun onBackPressed(activity: Activity, onFirstPress: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastPress != 0L && now - lastPress < 2000) {
            lastPress = 0L
            activity.finish()
        } else {
            lastPress = now
            onFirstPress()
        }
    }
}
