/*
 * Main screen: three tab fragments in a ViewPager, linked to a MagicIndicator tab bar. Tab titles
 * come from TabInfoEntity.data, and the list order (tools, compass, profile) decides which
 * fragment each tab shows. The location service is started on every resume, and the back key is
 * handled by AppExit.
 */
package com.lanrania.module_host

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.upload.GuiYinUploadUtils
import com.lanrania.lib_base.utils.AppExit
import com.lanrania.module_custom.server.AbduLocationService
import com.lanrania.module_custom.ui.ToolFragment
import com.lanrania.module_custom.ui.ZnzFragment
import com.lanrania.module_host.adapter.DefaultViewPagerAdapter
import com.lanrania.module_host.adapter.MainTabAdapter
import com.lanrania.module_host.databinding.ActivityMainBinding
import com.lanrania.module_host.entity.TabInfoEntity
import com.rz.lib_user.ui.MineFragment

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MainActivity : BaseActivity<ActivityMainBinding>() {
    override fun createViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        binding.apply {
            ImmersionBar
                .with(this@MainActivity, false)
                .statusBarDarkFont(false)
                .init()
            initNavAdapter(this)
        }
    }

    override fun initData() {
        // Passes both the activity and the application object to the upload helper at the data
        // stage of setup.
        GuiYinUploadUtils.openAction(this, application)
    }

    private fun initNavAdapter(binding: ActivityMainBinding) {
        val list = mutableListOf<Fragment>().apply {
            add(ToolFragment())
            add(ZnzFragment())
            add(MineFragment())
        }
        // The navigator adapter gets the ViewPager so it can switch pages when a tab is tapped,
        // and ViewPagerHelper.bind keeps the indicator in step with swipes.
        val navAdapter = MainTabAdapter(this, binding.viewPager, TabInfoEntity.data)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = navAdapter
        commonNavigator.isAdjustMode = true
        binding.magicIndicator.navigator = commonNavigator
        // The behaviour flag asks that only the visible page reach resumed, so ZnzFragment's
        // onResume location check runs only while its tab is shown.
        val adapter = DefaultViewPagerAdapter(supportFragmentManager, list, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.adapter = adapter
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not recreate their views.
        binding.viewPager.offscreenPageLimit = list.size
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.setCurrentItem(0, false)
    }


    override fun onBackPressed() {
        // AppExit decides whether this back press exits; the lambda shows the "press again to
        // exit" toast.
        AppExit.onBackPressed(this, {
            ToastUtils.showShort(getString(com.mingzhi.lib_base.R.string.base_app_exit_one_more_press))
        })
    }

    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // startService runs on every resume; if the service is already running, Android delivers
        // another start command to it instead of creating a second instance.
        startService(Intent(this, AbduLocationService::class.java))
    }
}
