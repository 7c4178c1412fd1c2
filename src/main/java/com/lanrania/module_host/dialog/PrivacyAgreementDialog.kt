package com.lanrania.module_host.dialog

import android.app.Activity

import androidx.appcompat.app.AlertDialog

/**
 * Privacy agreement shown on the first launch; it can be left only through agree or disagree.
 */
class PrivacyAgreementDialog(activity: Activity) : AlertDialog(activity) {
    init {
        setCancelable(false)
        setTitle("隐私政策")
        setMessage("请阅读并同意隐私政策。同意后才会启动第三方SDK。")
    }

    fun setListener(listener: (Boolean) -> Unit): PrivacyAgreementDialog {
        setButton(BUTTON_POSITIVE, "同意") { _, _ -> listener(true) }
        setButton(BUTTON_NEGATIVE, "不同意") { _, _ -> listener(false) }
        return this
    }
}
