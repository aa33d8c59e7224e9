/*
 * Static helpers that check network connectivity and place Google Mobile Ads AdView units into a
 * LinearLayout. Both loaders build an AdView with the given size, attach it, and request an ad
 * with a test device read from the string resource test_id. They differ only in where the
 * container comes from.
 */
package com.example.truecallernamelocation.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;

import com.example.truecallernamelocation.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ads_Management {
    public static final String TAG = "Ads_Management";

    public static InterstitialAd mInterstitialAd;

    public static boolean isConnected(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    public static void loadgooglenativeads(Activity activity, AdSize adSize) {
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        // The Activity's layout must contain R.id.adsLayout; each call appends one more AdView to
        // it.
        LinearLayout linearLayout = activity.findViewById(R.id.adsLayout);
        linearLayout.addView(adView);
        String testDeviceId = activity.getResources().getString(R.string.test_id);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(testDeviceId)
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * For callers that pass the container directly, such as a fragment's layout; repeated calls
     * add more AdView instances.
     */
    public static void loadgooglenativeAdsFragment(Activity activity, LinearLayout linearLayout, AdSize adSize) {
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        linearLayout.addView(adView);
        String testDeviceId = activity.getResources().getString(R.string.test_id);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(testDeviceId)
                .build();
        adView.loadAd(adRequest);
    }
}
