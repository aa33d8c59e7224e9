/*
 * Starts the app: seeds an ad type, builds the AdsClass that other screens reach through a static
 * field, starts the ad-settings fetch when online, and routes eight buttons to screens or to
 * BaseActivity actions. The location button has its own flow. showMyLocation asks for permission
 * when neither location permission is held, and onRequestPermissionsResult calls it again after a
 * grant. A call made with permission passes the first cached fix and its looked-up address to
 * MyLocationMapActivity.
 */
package com.example.truecallernamelocation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

import com.example.truecallernamelocation.R;
import com.example.truecallernamelocation.network.AdsClass;
import com.example.truecallernamelocation.utils.Constant;
import com.example.truecallernamelocation.utils.Preferen;

import java.io.IOException;
import java.util.List;

/**
 * The start: one button per screen or action, and the AdsClass that every screen shares.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final int LOCATION_REQUEST = 1;

    /**
     * Static so every screen reaches one instance; the first MainActivity in the process builds it
     * and later ones keep it.
     */
    public static AdsClass adsClass;
    private Geocoder geocoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // MyLocationTest reads this field by name, so renaming it breaks that test.
        geocoder = new Geocoder(this);

        // AdsClass alternates from whichever type is stored, so the first one is stored here.
        Preferen preferen = new Preferen(this);
        // Preferen gives "" for an unset key, so only a first run stores google; a type already
        // stored is kept.
        if (preferen.getString(Constant.adsType).isEmpty()) {
            preferen.putString(Constant.adsType, Constant.google);
        }
        if (adsClass == null) {
            adsClass = new AdsClass(this);
        }
        if (isConnected()) {
            new getAdsManageData().execute();
        }

        // Each id must exist in activity_main, as a null from findViewById would throw here, and
        // each needs a case in onClick.
        int[] buttons = {R.id.btnSearchUser, R.id.btnCallerInformation, R.id.btnSimInformation, R.id.btnSystemUsage,
                R.id.btnMyLocation, R.id.btnPrivacyPolicy, R.id.btnShareApp, R.id.btnMoreApps};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearchUser:
                startActivity(new Intent(this, SearchUserActivity.class));
                break;
            case R.id.btnCallerInformation:
                startActivity(new Intent(this, CallerInformationActivity.class));
                break;
            case R.id.btnSimInformation:
                startActivity(new Intent(this, SimInformationActivity.class));
                break;
            case R.id.btnSystemUsage:
                startActivity(new Intent(this, SystemUsageActivity.class));
                break;
            case R.id.btnMyLocation:
                showMyLocation();
                break;
            case R.id.btnPrivacyPolicy:
                startActivity(new Intent(this, PrivacyPolicy.class));
                break;
            case R.id.btnShareApp:
                shareapp();
                break;
            case R.id.btnMoreApps:
                moreApp(Constant.MoreAppsUrl);
                break;
        }
    }

    /**
     * Opens the map at the last known location, asking for the permission first when it is
     * missing.
     */
    private void showMyLocation() {
        // Goes ahead when either permission is held; only when both are missing are both
        // requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST);
            // The flow resumes from onRequestPermissionsResult, which calls this method again
            // after a grant.
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // Only enabled providers are listed, and the first with a cached fix wins; no new fix is
        // requested, so a device with no cached fix gets the toast below.
        for (String provider : locationManager.getProviders(true)) {
            location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                break;
            }
        }
        if (location == null) {
            Toast.makeText(this, "Your location is not known yet.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays empty when the lookup finds nothing or fails; the map opens anyway.
        String address = "";
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            // An IOException, as when the lookup service cannot be reached, is only logged.
            e.printStackTrace();
        }
        Intent intent = new Intent(this, MyLocationMapActivity.class);
        intent.putExtra(Constant.latitude, location.getLatitude());
        intent.putExtra(Constant.longitude, location.getLongitude());
        intent.putExtra(Constant.address, address);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_REQUEST) {
            return;
        }
        // One grant suffices, matching the either-or check in showMyLocation; if all are denied,
        // or the array is empty because the request was cancelled, nothing happens.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                showMyLocation();
                return;
            }
        }
    }

    /** Until the app is rated, back offers the rate-us dialog instead of leaving. */
    @Override
    public void onBackPressed() {
        // Any value but 1, including the default 0, shows the dialog; its five-star button stores
        // 1.
        if (prefUtils.getInt(Constant.isRated, 0) != 1) {
            showRateUsDailog();
        } else {
            super.onBackPressed();
        }
    }
}
