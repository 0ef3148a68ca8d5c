/*
 * Carries one flag telling whether location permission is open. Its setter returns this for
 * chaining, and the flag starts false.
 */
package com.ralmetec.duoduo.bean;

public class LocationPermissionBean {
    private boolean locationPermissionOpen;

    public boolean isLocationPermissionOpen() {
        return locationPermissionOpen;
    }

    public LocationPermissionBean setLocationPermissionOpen(boolean locationPermissionOpen) {
        this.locationPermissionOpen = locationPermissionOpen;
        return this;
    }
}
