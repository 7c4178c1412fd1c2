/*
 * Tools page: each of its two buttons starts its own screen with an explicit intent,
 * SurveyActivity for btnSurvey and RulerActivity for btnRuler; initData does nothing.
 */
package com.lanrania.module_custom.ui

import android.content.Intent
import android.view.View

import com.lanrania.lib_base.fragment.BaseFragment
import com.lanrania.module_custom.databinding.FragmentToolLayoutBinding

class ToolFragment : BaseFragment<FragmentToolLayoutBinding>() {
    override fun createViewBinding() = FragmentToolLayoutBinding.inflate(layoutInflater)

    override fun initView(containerView: View) {
        binding.btnSurvey.setOnClickListener { startActivity(Intent(requireContext(), SurveyActivity::class.java)) }
        binding.btnRuler.setOnClickListener { startActivity(Intent(requireContext(), RulerActivity::class.java)) }
    }

    override fun initData() {
    }
}
