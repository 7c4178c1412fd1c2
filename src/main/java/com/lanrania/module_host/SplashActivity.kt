/*
 * Splash screen gate. On first launch it shows the privacy dialog and continues only after
 * consent; consent is saved in MMKV, so later launches skip the dialog. Third-party SDKs are then
 * set up, the ad switch config is fetched for the channel, and the ad SDK is initialised when ads
 * are on. Every branch ends in jumpMainActivity, which uses canJump to delay the move until the
 * activity is in the foreground.
 */
package com.lanrania.module_host

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lanrania.lib_base.channel.ChannelUtils
import com.lanrania.lib_base.mmkv.MMKVUtils
import com.lanrania.lib_base_ad.AdConfig
import com.lanrania.module_ad_switch_manager.AdSwitchManger
import com.lanrania.module_ad_switch_manager.utils.AdSwitchConfigUtils
import com.lanrania.module_host.databinding.ActivitySplashLayoutBinding
import com.lanrania.module_host.dialog.PrivacyAgreementDialog

class SplashActivity : AppCompatActivity() {

    private val binding by lazy {
        ActivitySplashLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Refusing the dialog closes the splash without saving the flag, so the dialog appears
        // again on the next launch.
        if (!MMKVUtils.get("FIRST_SHOW_PRIVACY",false)){
            PrivacyAgreementDialog(this).setListener {
                if (it){
                    MMKVUtils.save("FIRST_SHOW_PRIVACY",true)
                    MsApplication.context?.initThirdSdk()
                    initAdSdk()
                } else {
                    finish()
                }
            }.show()
        } else {
            MsApplication.context?.initThirdSdk()
            initAdSdk()
        }
    }

    private fun initAdSdk() {
        // Three outcomes reach the main screen: a null config, a master switch of 0, or the end of
        // ad SDK setup. An ad_channel of 2 turns on the CSJ mediation option.
        AdSwitchConfigUtils.request(ChannelUtils.netChannel.toString()) {
            val adConfig = AdSwitchConfigUtils.adConfigEntity
            if (adConfig != null) {
                if (adConfig.ad_config.status==0){
                    jumpMainActivity()  //总开关为 0 时， 所有广告都不显示。
                }else{
                    AdSwitchManger.initAdSdkV3(
                        application,
                        false,
                        1,
                        AdConfig(
                            adAppId = adConfig.ad_config.ad_app_id,
                            splashId = adConfig.ad_config.open_screen,
                            interactionId = adConfig.ad_config.new_insert_half_screen,
                            bannerId = adConfig.ad_config.banner,
                            rewardVideoId = adConfig.ad_config.incentive_video,
                            fullScreenVideoId = adConfig.ad_config.new_insert_full_screen,
                            informationFlowId = adConfig.ad_config.information,
                            csjUseMediation = adConfig.ad_config.ad_channel==2
                        )
                    ) {
                        jumpMainActivity()
                    }
                }

            } else {
                jumpMainActivity()
            }
        }
    }

    /**
     * Tracks whether the activity is in the foreground. It is false before the first onResume and
     * after onPause.
     */
    private var canJump = false
    override fun onResume() {
        super.onResume()
        // Handles a jump that was requested while the activity was paused: jumpMainActivity set
        // canJump to true and returned, so the move happens now.
        if (canJump) {
            jumpMainActivity()
        }
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }


    /**
     * If called while in the background, this only records the request by setting canJump and
     * returns; the next onResume then performs the jump. In the foreground, it opens MainActivity
     * and finishes the splash.
     */
    internal fun jumpMainActivity() {
        if (!canJump) {
            canJump = true
            return
        }
        MainActivity.start(this)
        finish()
    }

    /**
     * This empty body swallows the back key, so the splash cannot be left while setup is running.
     */
    override fun onBackPressed() {

    }
}
