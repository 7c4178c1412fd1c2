/*
 * Runs as a started service that listens for location fixes from both the GPS and network
 * providers and rebroadcasts each one to receivers in the same app. onStartCommand calls
 * getCurrentLocation, which first removes earlier registrations and then registers the service
 * itself for GPS and an anonymous listener for network updates; both paths end in sendData.
 * onDestroy removes both listeners through the locationManager set in onCreate.
 */
package com.lanrania.module_custom.server;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class AbduLocationService extends Service implements LocationListener {
    private LocationManager locationManager;
    /**
     * Holds the newest GPS fix, or the last known GPS location read right after registering.
     */
    private Location currentLocation;
    /**
     * Kept so the network listener can be removed later; null until the first start.
     */
    private LocationListener networkListener;

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        System.out.println("位置服务初始化");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getCurrentLocation();
        System.out.println("位置服务启动");
        // START_STICKY asks the system to recreate the service after it is killed, and the intent
        // may then be null; this method does not read it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
        System.out.println("位置服务销毁");
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    private void getCurrentLocation() {
        try {
            // Clearing earlier listeners first keeps repeated start commands from stacking
            // registrations.
            stopLocationUpdates();
            // A minimum time and distance of 0 requests every update the provider produces.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    // 处理网络定位更新
                    System.out.println("网络定位");
                    sendData(location);
                }
            });

            currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void stopLocationUpdates() {
        locationManager.removeUpdates(this);
        if (networkListener != null) {
            locationManager.removeUpdates(networkListener);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        currentLocation = location;
        System.out.println("位置服务变化");
        System.out.println("位置：" + location.getLongitude());
        sendData(location);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    private void sendData(Location location) {
        Intent intent = new Intent("com.abdusalam.Location_Data");
        // Restricts delivery to receivers in this app's package.
        intent.setPackage(getPackageName());
        intent.putExtra("longitude", location.getLongitude());
        intent.putExtra("latitude", location.getLatitude());
        intent.putExtra("speed", location.getSpeed());
        intent.putExtra("bearing", location.getBearing());
        intent.putExtra("altitude", location.getAltitude());
        sendBroadcast(intent);
    }
}
