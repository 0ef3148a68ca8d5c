/*
 * Registers a GPS listener whose callback saves the latest longitude and latitude as strings under
 * "longitude" and "latitude" via SPManager. The manager and listener live in static fields, and
 * initLocation first removes any earlier registration, so repeated calls keep at most one active
 * listener. Without fine or coarse location permission it returns before registering.
 */
package com.ralmetec.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.ralmetec.sdk.TLSDK;
import com.ralmetec.sdk.manager.SPManager;

/**
 * 获取定位相关
 */
public class LocationUtil {
    private static LocationManager locationManager;
    private static MyLocationListener listener;

    public static void initLocation(final Context context) {
        removeUpdateLocation();
        // 创建位置管理对象
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // 创建位置的监听器
        listener = new MyLocationListener();
        // 注册监听位置
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Zero minimum time and distance ask for every GPS fix. With no Looper given, callbacks go
        // to the calling thread's Looper, so that thread needs one.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener);

    }

    public static void removeUpdateLocation() {
        // Does nothing before the first initLocation; the fields stay set afterwards.
        if (locationManager != null && listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    public static class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            StringBuilder builder = new StringBuilder();
            builder.append("经度：").append(location.getLongitude()).append("\n");
            builder.append("纬度：").append(location.getLatitude()).append("\n");
            builder.append("精确度：").append(location.getAccuracy()).append("\n");
            // Each fix overwrites the previous pair; String.valueOf turns 113.93 into "113.93".
            SPManager.putValue(TLSDK.mContext, "longitude", String.valueOf(location.getLongitude()));
            SPManager.putValue(TLSDK.mContext, "latitude", String.valueOf(location.getLatitude()));

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

    }
}
