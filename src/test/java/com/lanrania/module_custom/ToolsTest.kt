/*
 * Robolectric tests of the metal detector and ruler screens. A magnetic sensor is registered with
 * the shadow SensorManager before any activity is set up. startDetector sets up SurveyActivity and
 * presses btn_start; field sends an (x, y, 0) reading and returns the readout text plus its
 * colour; setThreshold types into the threshold dialog's EditText and confirms it.
 */
package com.lanrania.module_custom

import android.content.DialogInterface
import android.graphics.Color.*
import android.hardware.*
import android.os.*
import android.view.*
import android.widget.*

import androidx.appcompat.app.AlertDialog

import com.lanrania.module_custom.ui.*
import com.lanrania.module_custom.view.RulerView

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    private val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }

    private val detector = Robolectric.buildActivity(SurveyActivity::class.java)

    private fun startDetector() = detector.setup().get()
        .also { it.requireViewById<View>(R.id.btn_start).performClick() }

    /** Sends a field in μT and returns the readout with its colour. */
    private fun SurveyActivity.field(x: Float, y: Float): String {
        // Worked: (30, 40, 0) has magnitude sqrt(900 + 1600) = 50, the 50.0μT that the first check
        // expects.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, floatArrayOf(x, y, 0f)).build())
        return requireViewById<TextView>(R.id.tvMetalValue).run { "$text $currentTextColor" }
    }

    private fun SurveyActivity.setThreshold(input: String) {
        val controls = ArrayList<View>()
        // The threshold button is found by its visible text and must be the only match.
        window.decorView.findViewsWithText(controls, "设置阈值", View.FIND_VIEWS_WITH_TEXT)
        controls.single().performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.requireViewById<FrameLayout>(androidx.appcompat.R.id.custom).getChildAt(0) as EditText).setText(input)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun detectorShowsFieldAndAlarmsOnlyAboveThreshold() {
        val survey = startDetector()
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertEquals("50.0μT $WHITE", survey.field(30f, 40f))
        assertFalse(vibrator.isVibrating)
        // The alarm text, red colour and vibration are expected at 100 μT, while 50 and 70 μT stay
        // white.
        assertEquals("100.0μT\n检测到金属 $RED", survey.field(60f, 80f))
        assertTrue(vibrator.isVibrating)
        assertEquals("70.0μT $WHITE", survey.field(42f, 56f))
        // 1417 is what a straight-line map of 50 from 1..180 onto 1800..400 gives: 1800 - 49 ×
        // 1400 / 179 ≈ 1417.
        assertEquals(1417, SurveyActivity.mapValue(50, 1, 180, 1800, 400))

        survey.requireViewById<View>(R.id.btn_start).performClick()
        // A second press on btn_start must unregister the sensor listener.
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun thresholdDialogSetsTheAlarmLevelAndEmptyInputKeepsIt() {
        val survey = startDetector()
        survey.setThreshold("90")
        assertEquals("阈值设置为: 90", ShadowToast.getTextOfLatestToast())
        assertEquals("75.0μT $WHITE", survey.field(45f, 60f))
        // With the threshold still 90, 80 μT stays below it and shows white.
        survey.setThreshold("")
        assertEquals("80.0μT $WHITE", survey.field(48f, 64f))
        detector.pause().stop().destroy()
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun rulerLineFollowsTheDragAndSurvivesRecreation() {
        val controller = Robolectric.buildActivity(RulerActivity::class.java).setup()
        controller.get().requireViewById<RulerView>(R.id.rulerView)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 126f, 100f, 0))
        // This uses the same px-per-mm formula as RulerView, e.g. 20 mm at an xdpi of 160.
        val millimetres = Math.round(126f / (app.resources.displayMetrics.xdpi / 25.4f))
        // This checks both the first activity and the one that recreate builds, so the line
        // position and reading must survive recreation.
        for (activity in listOf(controller.get(), controller.recreate().get())) {
            val ruler = activity.requireViewById<RulerView>(R.id.rulerView)
            assertEquals(126f to millimetres, ruler.lineX to ruler.kedu)
        }
    }
}
