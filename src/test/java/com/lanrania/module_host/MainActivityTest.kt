/*
 * Robolectric tests of MainActivity: each test sets up a fresh activity, titles reads the
 * indicator's title views in order, and page finds the single fragment of a type. The tests cover
 * tab order and resume state, the intents from the tools buttons, the double back press, and what
 * opening the screen starts.
 */
package com.lanrania.module_host

import android.graphics.Color.GRAY
import android.graphics.Color.WHITE
import android.os.Looper
import android.widget.TextView

import com.lanrania.module_custom.server.AbduLocationService
import com.lanrania.module_custom.ui.*
import com.rz.lib_user.ui.MineFragment

import java.time.Duration

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun titles() = main.binding.magicIndicator.navigator!!.run { List(childCount) { getChildAt(it) as TextView } }

    private inline fun <reified T> page() = main.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun threeTabsInOrderFollowTapsAndSwipes() {
        assertEquals(listOf("工具", "指南针", "我的"), titles().map { it.text.toString() })
        // Only the current page is expected to be resumed.
        assertTrue(page<ToolFragment>().isResumed)

        titles()[2].performClick()
        assertTrue(page<MineFragment>().isResumed)
        assertFalse(page<ToolFragment>().isResumed)
        assertEquals("工具箱\nv1.0", page<MineFragment>().binding.tvAppInfo.text.toString())
        assertEquals(listOf(GRAY, GRAY, WHITE), titles().map { it.currentTextColor })

        // Setting the page directly, as a swipe does, must move the white title too.
        main.binding.viewPager.currentItem = 1
        assertEquals(listOf(GRAY, WHITE, GRAY), titles().map { it.currentTextColor })
    }

    @Test
    fun toolsTabOpensDetectorAndRuler() {
        val tools = page<ToolFragment>().binding
        for ((entry, screen) in listOf(tools.btnSurvey to SurveyActivity::class.java, tools.btnRuler to RulerActivity::class.java)) {
            entry.performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        // The pauses trace AppExit: the first press only records the time; 2500 ms is over the
        // 2000 ms limit, so it counts as a new first press; a press 1500 ms later finishes.
        for ((pause, leaves) in listOf(0L to false, 2500L to false, 1500L to true)) {
            // idleFor advances the shadow clock that SystemClock.elapsedRealtime reads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pause))
            main.onBackPressed()
            assertEquals(leaves, main.isFinishing)
        }
        assertTrue(ShadowToast.showedCustomToast("再按一次退出程序", android.R.id.message))
    }

    @Test
    fun openingMainUploadsAttributionAndStartsLocationService() {
        assertEquals(AbduLocationService::class.java.name, shadowOf(main).nextStartedService.component!!.className)
        // GuiYinUploadUtils.openAction logs under this tag, so an entry shows it ran.
        assertTrue(ShadowLog.getLogsForTag("GuiYinUploadUtils").isNotEmpty())
    }
}
