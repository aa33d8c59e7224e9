/*
 * Follows the location button from MainActivity to the map. With a permission, a cached fix and a
 * geocoded address in place, the map shows one marker at the fix, titled with the address, and the
 * camera is centred on it. The other test covers the two early exits: the permission request, and
 * the toast for no known fix.
 */
package com.example.truecallernamelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.example.truecallernamelocation.activity.MainActivity;
import com.example.truecallernamelocation.activity.MyLocationMapActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MyLocationTest {

    @Test
    public void lastKnownLocationBecomesAMarkerTitledWithItsAddress() {
        MainActivity main = Screens.start();
        // Fine location alone is enough, as MainActivity's check accepts either permission.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(28.6139);
        location.setLongitude(77.209);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Connaught Place, New Delhi");
        // Reads the private geocoder field by name and sets what its lookup returns, so the lookup
        // needs no network.
        shadowOf((Geocoder) ReflectionHelpers.getField(main, "geocoder")).setFromLocation(Collections.singletonList(address));

        MyLocationMapActivity screen = Screens.tap(main, R.id.btnMyLocation, MyLocationMapActivity.class);
        SupportMapFragment fragment = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.googleMap);
        GoogleMap[] map = new GoogleMap[1];
        // The array lets the lambda hand the map out, as a local captured by a lambda must be
        // effectively final.
        fragment.getMapAsync(googleMap -> map[0] = googleMap);
        Screens.idle();

        assertEquals(1, map[0].getMarkers().size());
        Marker marker = map[0].getMarkers().get(0);
        assertEquals("Connaught Place, New Delhi", marker.getTitle());
        assertEquals(28.6139, marker.getPosition().latitude, 1e-9);
        assertEquals(77.209, marker.getPosition().longitude, 1e-9);
        // Zoom 15 is what the map screen is expected to apply.
        assertEquals(15f, map[0].getCamera().getZoom(), 0f);
        assertEquals(marker.getPosition(), map[0].getCamera().getTarget());
    }

    @Test
    public void missingPermissionIsAskedForAndNoKnownLocationShowsToastAndNoMap() {
        MainActivity main = Screens.start();
        main.findViewById(R.id.btnMyLocation).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Clearing keeps anything started by the first tap from counting in the final null check.
        shadowOf(main).clearNextStartedActivities();

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Permission is now held, but no fix was set, so the flow ends at the toast.
        main.findViewById(R.id.btnMyLocation).performClick();
        assertEquals("Your location is not known yet.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
