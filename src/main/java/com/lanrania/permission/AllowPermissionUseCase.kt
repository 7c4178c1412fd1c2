package com.lanrania.permission

import android.Manifest

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.PermissionUtils

object AllowPermissionUseCase {
    /**
     * Asks for fine and coarse location; onGranted runs once both are granted (at once when they
     * already are) and the fragment is still attached. A denial does not call it.
     */
    fun useLocation(fragment: Fragment, onGranted: () -> Unit) {
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .callback { isAllGranted, _, _, _ ->
                if (isAllGranted && fragment.isAdded) {
                    onGranted()
                }
            }
            .request()
    }
}
