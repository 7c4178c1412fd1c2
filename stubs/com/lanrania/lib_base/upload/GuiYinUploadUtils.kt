// Stand-in for the ad attribution upload (an attribution service, not rebuilt here): logs the open event.
package com.lanrania.lib_base.upload

import android.app.Activity
import android.app.Application
import android.util.Log

object GuiYinUploadUtils {
    fun openAction(activity: Activity, application: Application) {
        Log.i("GuiYinUploadUtils", "open ${application.packageName} from ${activity.javaClass.simpleName}")
    }
}
