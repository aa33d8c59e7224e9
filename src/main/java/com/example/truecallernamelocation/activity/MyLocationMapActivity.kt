/*
 * Shows one location on a map: coordinates and a title come from intent extras, a marker is placed
 * and the camera moved once the map fragment delivers its map, and the back button calls
 * onBackPressed. When online it also triggers the shared ad loader on MainActivity, creating it
 * first if none exists.
 */
package com.example.truecallernamelocation.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.example.truecallernamelocation.R
import com.example.truecallernamelocation.network.AdsClass
import com.example.truecallernamelocation.utils.Constant
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MyLocationMapActivity : BaseActivity() {
    /**
     * Set from intent extras in onCreate and read inside the map-ready callback, which runs later,
     * so they hold their final values by then.
     */
    internal var latitude: Double = 0.0
    internal var longitude: Double = 0.0
    private var supportMapFragment: SupportMapFragment? = null
    private var btnBack: ImageView? = null

    var address = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.show_location_map)
        ButterKnife.bind(this@MyLocationMapActivity)
        val adsLayout = findViewById<LinearLayout>(R.id.adsLayout)
        // MainActivity.adsClass is shared across screens; a new AdsClass tied to this activity is
        // stored there only when it is still null.
        if (isConnected()) {
            if (MainActivity.adsClass != null) {
                MainActivity.adsClass.loadPriorityBaseAds()
            } else {
                MainActivity.adsClass = AdsClass(this@MyLocationMapActivity)
                MainActivity.adsClass.loadPriorityBaseAds()
            }
        }

        btnBack = findViewById(R.id.btnBack)

        // Missing extras fall back to 0.0, so a launch without coordinates puts the marker at
        // latitude 0, longitude 0.
        latitude = intent.getDoubleExtra(Constant.latitude, 0.0)
        longitude = intent.getDoubleExtra(Constant.longitude, 0.0)
        address = intent.getStringExtra(Constant.address)

        // initialize the Google Map
        supportMapFragment = supportFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment?
        supportMapFragment!!.getMapAsync { googleMap ->
            val location = LatLng(latitude, longitude)
            googleMap.addMarker(MarkerOptions().position(location).title(address))
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15F))

            // Without any location permission the map UI settings are left unchanged
            if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return@getMapAsync
            }
            googleMap.getUiSettings().setMyLocationButtonEnabled(true)
            googleMap.getUiSettings().setZoomGesturesEnabled(true)
            googleMap.getUiSettings().setRotateGesturesEnabled(true)

        }

        //======Button Click
        btnBack!!.setOnClickListener { onBackPressed() }
    }
}
