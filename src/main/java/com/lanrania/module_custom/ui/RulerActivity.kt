/*
 * Hosts a ruler view and keeps its line position and kedu value across activity recreation by
 * writing them to the saved-state bundle and reading them back.
 */
package com.lanrania.module_custom.ui

import android.os.Bundle

import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.utils.StatusBarUtils
import com.lanrania.module_custom.databinding.ActivityRulerLayoutBinding

class RulerActivity : BaseActivity<ActivityRulerLayoutBinding>() {
    override fun createViewBinding() = ActivityRulerLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        StatusBarUtils.setStatusBar(this, "#FFFFFF")

    }

    override fun initData() {

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Android calls this after onStart, so the stored line position and kedu replace the state
        // the ruler view starts with.
        binding.rulerView.setLineX(savedInstanceState.getFloat("lineX"))
        binding.rulerView.setKedu(savedInstanceState.getInt("kedu"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putFloat("lineX", binding.rulerView.getLineX())
        outState.putInt("kedu", binding.rulerView.getKedu())
        super.onSaveInstanceState(outState)
    }
}
