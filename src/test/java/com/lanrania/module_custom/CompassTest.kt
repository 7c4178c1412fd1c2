/*
 * Robolectric tests of the compass page inside MainActivity and of the location service. Each test
 * gets fresh properties: an orientation sensor is registered with the shadow SensorManager,
 * MainActivity is set up, and znz moves the pager to page 1 and returns the binding of its single
 * ZnzFragment. The tests then feed fixes or sensor events and read the bound views.
 */
package com.lanrania.module_custom

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.graphics.Color
import android.hardware.*
import android.location.*
import android.os.Looper
import android.view.View

import com.lanrania.module_custom.server.AbduLocationService
import com.lanrania.module_custom.ui.ZnzFragment
import com.lanrania.module_host.MainActivity

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class CompassTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    // This is declared before controller, so the sensor exists before the activity and its
    // fragments are created.
    private val orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION).also { sensors.addSensor(it) }
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val znz = controller.get().run {
        binding.viewPager.currentItem = 1
        supportFragmentManager.fragments.filterIsInstance<ZnzFragment>().single().binding
    }

    private fun grantLocation() = shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

    @Test
    fun serviceFixesReachTheReadoutInsideTheAppAndStopOnDestroy() {
        grantLocation()
        val service = Robolectric.buildService(AbduLocationService::class.java).create().startCommand(0, 1)
        val locations = shadowOf(service.get().getSystemService(LocationManager::class.java))
        // Sends one fix with speed 1.5, bearing 45 and altitude 9.5, runs the work posted to the
        // main thread, then returns the seven readouts joined by spaces.
        fun fix(provider: String, latitude: Double, longitude: Double): String {
            locations.simulateLocation(Location(provider).also {
                it.latitude = latitude; it.longitude = longitude; it.speed = 1.5f; it.bearing = 45f; it.altitude = 9.5
            })
            shadowOf(Looper.getMainLooper()).idle()
            return with(znz) {
                listOf(tvLatitudeZone, tvLatitude, tvLongitudeZone, tvLongitude, tvSpeed, tvLocationDirection, tvAltitude).joinToString(" ") { it.text }
            }
        }
        assertEquals("北纬 31.2 东经 121.5 1.50(m/s) 45.0° 9.50(m)", fix(LocationManager.GPS_PROVIDER, 31.2, 121.5))
        // A negative latitude and longitude switch both zone texts while the numbers keep their
        // minus sign; speed and altitude print with two decimals, bearing with one.
        assertEquals("南纬 -33.9 西经 -70.6 1.50(m/s) 45.0° 9.50(m)", fix(LocationManager.NETWORK_PROVIDER, -33.9, -70.6))
        // Every broadcast sent so far must name this app's own package.
        assertTrue(shadowOf(app).broadcastIntents.map { it.`package` }.all { it == app.packageName })

        service.destroy()
        assertTrue(locations.locationUpdateListeners.isEmpty())
    }

    @Test
    fun orientationTurnsTheDialAndMarksNorthInRedUntilDestroyed() {
        // The dial turns by minus the azimuth; 0.5 is expected to show 0° yet rotate the dial
        // -0.5, and the near-north case turns the value red.
        for ((azimuth, shown) in listOf(90f to "东 90° -90.0 ${Color.WHITE}", 0.5f to "正北 0° -0.5 ${Color.RED}")) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, floatArrayOf(azimuth, 0f, 0f)).build())
            with(znz) { assertEquals(shown, "${tvDirection.text} ${tvDirectionValue.text} ${imgCompass.rotation} ${tvDirectionValue.currentTextColor}") }
        }
        controller.pause().stop().destroy()
        assertTrue(sensors.listeners.isEmpty() && shadowOf(app).registeredReceivers.isEmpty())
    }

    @Test
    fun errorGuideShowsWhileLocationIsOffOrNotAllowed() {
        // No location permission is granted yet, so the error panel starts visible.
        assertEquals(View.VISIBLE, znz.lvLocationInfoError.visibility)
        grantLocation()
        znz.btnLocation.performClick()
        assertEquals(View.GONE, znz.lvLocationInfoError.visibility)

        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        // Pausing and resuming must pick up that location was turned off.
        controller.pause().resume()
        assertEquals(View.VISIBLE, znz.lvLocationInfoError.visibility)
    }
}
