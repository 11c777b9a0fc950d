/*
 * Reads one last-known device position when constructed, preferring the GPS provider and falling
 * back to the network provider. The result is exposed through plain getters. canGetLocation
 * reports only whether a provider was enabled. It stays true when no cached fix exists or location
 * permission is missing, and the coordinates then stay 0.0. showSettingsAlert offers to open the
 * system location settings so the user can turn a provider on.
 */
package com.raltedex.attendenceapp.employee;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsTracker {

    private final Context mContext;
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GpsTracker(Context context) {
        this.mContext = context;
        // The lookup runs only here and the getters never refresh it, so a newer fix needs a new
        // tracker.
        getLocation();
    }

    private void getLocation() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        canGetLocation = provider != null;
        try {
            // getLastKnownLocation can return null when the provider has no cached fix. Latitude
            // and longitude then keep their default 0.0.
            Location location = canGetLocation ? locationManager.getLastKnownLocation(provider) : null;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void showSettingsAlert() {
        // An AlertDialog needs an Activity window, so this should be called on a tracker built
        // from an Activity context.
        new AlertDialog.Builder(mContext)
                .setTitle("GPS settings")
                .setMessage("Location is not enabled. Do you want to go to settings menu?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
