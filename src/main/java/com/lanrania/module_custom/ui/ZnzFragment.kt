/*
 * Shows a compass and a location panel in one fragment. An orientation-sensor listener, registered
 * when the view is built and removed in onDestroyView, rotates the dial and sets the direction
 * text on each event. Location data arrives as broadcasts, which are received only between onStart
 * and onStop and written to the text views by locationUpdate. On resume, and on the button after
 * permission is granted, locationInit checks the providers and the permission, and shows or hides
 * the error view.
 */
package com.lanrania.module_custom.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.Utils
import com.lanrania.lib_base.fragment.BaseFragment
import com.lanrania.module_custom.databinding.FragmentZnzLayoutBinding
import com.lanrania.permission.AllowPermissionUseCase

import kotlin.math.roundToInt

class ZnzFragment : BaseFragment<FragmentZnzLayoutBinding>() {
    // 添加位置管理器
    private var locationManager: LocationManager? = null
    /**
     * Holds the registered listener so that onDestroyView unregisters the same object.
     */
    private var compassListener: SensorEventListener? = null
    // 将方向角度转换为中文
    private val directions = arrayOf(
        "北", "西北", "西", "西南", "南", "东南", "东", "东北"
    )

    override fun createViewBinding() = FragmentZnzLayoutBinding.inflate(layoutInflater)

    /**
     * The button runs locationInit only through the permission use case's callback, but the
     * compass starts at once, whether or not permission is granted.
     */
    override fun initView(containerView: View) {
        binding.apply {
            btnLocation.setOnClickListener {
                AllowPermissionUseCase.useLocation(this@ZnzFragment){
                    locationInit()
                }
            }
            initCompass(this)
        }
    }

    override fun initData() {

    }

    private fun initCompass(binding: FragmentZnzLayoutBinding) {
        val sensorManager = Utils.getApp().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // For this sensor type, values[0] is the azimuth in degrees, which onSensorChanged passes
        // to updateCompass.
        val rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) // 方向传感器

        // The listener is stored through also before registration, and it captures the binding
        // passed in, so it writes to that view tree until unregistered.
        sensorManager.registerListener(object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val azimuth = event.values[0] // 获取方位角（0-359度）
                updateCompass(binding, azimuth)
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }.also { compassListener = it }, rotationSensor, SensorManager.SENSOR_DELAY_GAME)
    }

    /**
     * Unregistering here stops sensor callbacks from updating the binding of a view that has been
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (Utils.getApp().getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(compassListener)
    }

    /**
     * The dial turns opposite to the heading so that its north mark stays toward north; for
     * example, azimuth 90 gives rotation -90, while the number shown stays 90°.
     */
    private fun updateCompass(binding: FragmentZnzLayoutBinding, azimuth: Float) {
        binding.imgCompass.rotation = -azimuth // 旋转指南针（负值使其指向北方）
        binding.tvDirection.text = getDirection(-azimuth)
        binding.tvDirectionValue.text = azimuth.toInt().toString()+"°"

        // 判断是否指向正北（azimuth=0 或 359 附近）
        if (azimuth.toInt() == 0 || azimuth.toInt() == 359) {
            // Truncation makes any azimuth from 359.0 up to 360 and from 0 up to 1 count as due
            // north; this branch overwrites the text set above and turns it red.
            binding.tvDirectionValue.text = "0°"
            binding.tvDirection.text = "正北"
            binding.tvDirection.setTextColor(Color.RED)
            binding.tvDirectionValue.setTextColor(Color.RED)
        } else {
            // The colours are reset on each event because the views keep the red from an earlier
            // due-north reading.
            binding.tvDirection.setTextColor(Color.WHITE)
            binding.tvDirectionValue.setTextColor(Color.WHITE)
        }
    }

    /**
     * The array runs north, northwest, west and so on, in 45° steps, and it is indexed with the
     * negated azimuth. Azimuth 90 gives -90, then 270/45 = 6, which is 东. Azimuth 10 gives 350/45
     * ≈ 7.78, which rounds to 8, and the final modulo wraps it to 0, which is 北.
     */
    private fun getDirection(azimuth: Float): String {
        // 将 azimuth 调整到 0-360 范围，并计算索引
        val index = ((azimuth + 360) % 360 / 45).roundToInt() % directions.size
        return directions[index]
    }

    /**
     * 定位认证初始化
     */
    internal fun locationInit() {
        // 1. 检查 GPS 是否开启
        locationManager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // If either the GPS or the network provider is on, the error view is hidden; the
        // permission check below can still show it again, but never hides it.
        if (!isLocationEnabled(locationManager!!)) {
            showError()
        }else{
            hideError()
        }

        //检查获取的权限
        if (!checkLocationPermission()) {
            showError()
        }
    }


    /**
     * 检查是否获取了定位权限
     */
    private fun checkLocationPermission(): Boolean {
        // Both checks query ACCESS_FINE_LOCATION, so the method returns true only when that one
        // permission is granted.
        val isForeground = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val isBackground = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        return isForeground && isBackground
    }

    private fun isLocationEnabled(locationManager: LocationManager): Boolean {
        return  locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * 显示定位错误引导界面
     */
    private fun showError() {
        binding.lvLocationInfoError.visibility = View.VISIBLE
    }
    /**
     * 隐藏定位错误引导界面
     */
    private fun hideError() {
        binding.lvLocationInfoError.visibility = View.GONE
    }

    /**
     * 位置发生变化
     * @param latitude  纬度
     * @param longitude  经度
     * @param speed  速度
     * @param direction  方向
     * @param altitude  海拔
     */
    private fun locationUpdate(latitude: Double, longitude: Double, speed: Double, direction: Double, altitude: Double) {
        // A latitude or longitude of exactly 0 counts as north or east, and the raw signed value
        // is shown next to the label.
        binding.tvLatitudeZone.text=  if(latitude>=0.0){ "北纬" } else "南纬"
        binding.tvLatitude.text= latitude.toString()
        binding.tvLongitudeZone.text=  if(longitude>=0.0){ "东经" } else "西经"
        binding.tvLongitude.text= longitude.toString()

        // String.format uses the default locale, so the decimal separator follows the device
        // language.
        binding.tvSpeed.text = String.format("%.2f(m/s)", speed)
        binding.tvLocationDirection.text = String.format("%.1f°", direction)
        binding.tvAltitude.text = String.format("%.2f(m)", altitude)


    }
    // BroadcastReceiver for receiving location updates
    private val updateReceiver = object : BroadcastReceiver() {
        // Only the action in the registered filter is handled. Speed and bearing are read as float
        // extras and widened; missing coordinates default to 0, and a missing altitude defaults to
        // 4.0.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.abdusalam.Location_Data") {
                val lat = intent.getDoubleExtra("latitude", 0.0)
                val lon = intent.getDoubleExtra("longitude", 0.0)
                val spd = intent.getFloatExtra("speed", 0f)
                val brng = intent.getFloatExtra("bearing", 0f)
                val alti = intent.getDoubleExtra("altitude", 4.0)

                locationUpdate(lat,lon,spd.toDouble(),brng.toDouble(),alti)
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // The receiver is registered on the activity as not exported, so it gets only broadcasts
        // from this app, and only until the matching unregister in onStop.
        val filter = IntentFilter("com.abdusalam.Location_Data")
        ContextCompat.registerReceiver(
            requireActivity(),
            updateReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(updateReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Rechecking on each resume updates the error view after the user returns from settings or
        // a permission prompt.
        locationInit()
    }

}
