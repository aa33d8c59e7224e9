/*
 * Displays a fixed privacy policy page in a WebView with a large banner ad beneath it and a back
 * button; when online it also starts the shared priority ad loader, creating MainActivity.adsClass
 * on first use.
 */
package com.example.truecallernamelocation.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout

import com.example.truecallernamelocation.R
import com.example.truecallernamelocation.network.AdsClass
import com.example.truecallernamelocation.network.Ads_Management
import com.google.android.gms.ads.AdSize

class PrivacyPolicy : BaseActivity() {
    private var btnBack: ImageView? = null
    internal var webview: WebView? = null
    private var adsLayout: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacypolicy)

        btnBack = findViewById(R.id.btnBack)
        webview = findViewById(R.id.webview)
        adsLayout =  findViewById(R.id.adsLayout)
        // loadUrl only starts the load; the page appears asynchronously while the rest of onCreate
        // continues.
        webview!!.loadUrl("http://policy.example/App/Privacy_Policy/Caller_ID_Privacy_Policy.html")
        // The banner goes into adsLayout whether or not a connection exists.
        Ads_Management.loadgooglenativeAdsFragment(this@PrivacyPolicy, adsLayout, AdSize.LARGE_BANNER)
        if (isConnected()) {
            // Reuses the shared loader if present, otherwise creates one tied to this activity and
            // stores it on MainActivity.
            if (MainActivity.adsClass != null) {
                MainActivity.adsClass.loadPriorityBaseAds()
            } else {
                MainActivity.adsClass = AdsClass(this@PrivacyPolicy)
                MainActivity.adsClass.loadPriorityBaseAds()
            }

        }
        //====Button Click====//
        btnBack!!.setOnClickListener { onBackPressed() }

    }
}
