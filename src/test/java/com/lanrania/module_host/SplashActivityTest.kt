/*
 * Robolectric tests of the splash flow: the launcher intent must open SplashActivity, the privacy
 * dialog decides whether MainActivity opens, and the ad switch status decides whether
 * AdSwitchManger gets a config. Helpers launch the splash, check that it finished and started
 * MainActivity, press a dialog button, or preset consent and ad config.
 */
package com.lanrania.module_host

import android.app.Activity
import android.content.DialogInterface.*
import android.os.Looper

import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.module_ad_switch_manager.AdSwitchManger
import com.lanrania.module_ad_switch_manager.utils.*
import com.lanrania.module_host.dialog.PrivacyAgreementDialog

import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * These fields belong to objects and outlive a test, so each test ends by clearing them.
     */
    @After
    fun resetAdStandIns() {
        AdSwitchConfigUtils.adConfigEntity = null
        AdSwitchManger.adConfig = null
    }

    private fun launch() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.let {
        assertEquals(SplashActivity::class.java.name, it.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, it).setup()
    }

    private fun assertOpensMain(splash: Activity): MainActivity {
        assertTrue(splash.isFinishing)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // MainActivity is set up with the very intent the splash sent.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun consent(button: Int) {
        (ShadowDialog.getLatestDialog() as PrivacyAgreementDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun launchWithAdSwitch(status: Int): Activity {
        // Presetting the saved consent skips the dialog, so only the ad switch drives the launch.
        MMKVUtils.save("FIRST_SHOW_PRIVACY", true)
        AdSwitchConfigUtils.adConfigEntity = AdSwitchConfigEntity(AdSwitchConfig(status, "app", "splash", "half", "banner", "video", "full", "feed", 2))
        return launch().get()
    }

    @Test
    fun agreeIsRememberedAndOpensMainWithoutAskingAgain() {
        val splash = launch().get()
        consent(BUTTON_POSITIVE)
        assertTrue(MMKVUtils.get("FIRST_SHOW_PRIVACY", false))
        // The 3 pages match the three entries of TabInfoEntity.data.
        assertEquals(3, assertOpensMain(splash).binding.viewPager.adapter!!.count)

        // Clearing recorded dialogs lets the null check prove that the second launch showed none.
        ShadowDialog.reset()
        assertOpensMain(launch().get())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun disagreeClosesTheAppWithoutRemembering() {
        val splash = launch().get()
        consent(BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Disagreeing must not store consent, so the next launch asks again.
        assertFalse(MMKVUtils.get("FIRST_SHOW_PRIVACY", false))
    }

    @Test
    fun adSwitchDecidesWhetherAdsStartBeforeMain() {
        assertOpensMain(launchWithAdSwitch(0))
        assertNull(AdSwitchManger.adConfig)
        assertOpensMain(launchWithAdSwitch(1))
        // Status 1 is expected to pass the same ids in order, with csjUseMediation true.
        assertEquals(AdConfig("app", "splash", "half", "banner", "video", "full", "feed", true), AdSwitchManger.adConfig)
    }

    @Test
    fun jumpWhilePausedWaitsForResumeAndBackIsIgnored() {
        val controller = launch()
        val splash = controller.get()
        // Back must not finish the splash.
        splash.onBackPressed()
        assertFalse(splash.isFinishing)

        controller.pause()
        consent(BUTTON_POSITIVE)
        // Agreeing while paused must not start MainActivity until resume.
        assertNull(shadowOf(splash).nextStartedActivity)
        controller.resume()
        assertOpensMain(splash)
    }
}
