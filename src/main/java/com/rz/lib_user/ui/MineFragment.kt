/*
 * User page: initData writes the app's label, a newline, and v followed by versionName into
 * tvAppInfo, e.g. version 1.0 gives a second line of v1.0, as MainActivityTest expects.
 */
package com.rz.lib_user.ui

import android.view.View

import com.lanrania.lib_base.fragment.BaseFragment
import com.rz.lib_user.databinding.FragmentMineLayoutBinding

class MineFragment : BaseFragment<FragmentMineLayoutBinding>() {
    override fun createViewBinding() = FragmentMineLayoutBinding.inflate(layoutInflater)

    override fun initView(containerView: View) {
    }

    override fun initData() {
        val context = requireContext()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        binding.tvAppInfo.text = "${context.applicationInfo.loadLabel(context.packageManager)}\nv$version"
    }
}
