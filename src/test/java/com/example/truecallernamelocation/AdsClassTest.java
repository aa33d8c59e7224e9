/*
 * Drives AdsClass through the screens and directly: the native slot on a screen, the slot when
 * offline, and interstitials taking turns by ad type. logged counts exact AdsClass log lines,
 * which is how the tests see which ad loaded or showed.
 */
package com.example.truecallernamelocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.truecallernamelocation.activity.MainActivity;
import com.example.truecallernamelocation.activity.SearchUserActivity;
import com.example.truecallernamelocation.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsClassTest {

    /**
     * Messages must match exactly, including any trailing space.
     */
    private static long logged(String message) {
        return ShadowLog.getLogsForTag("AdsClass").stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void connectedScreenShowsTheNativeAdInItsSlot() {
        // The device is connected by default, so the search screen places one native ad in its
        // slot.
        SearchUserActivity screen = Screens.tap(Screens.start(), R.id.btnSearchUser, SearchUserActivity.class);
        LinearLayout slot = screen.findViewById(R.id.adsLayout);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(1, slot.getChildCount());
        assertEquals("Audience Network", ((TextView) slot.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Sponsored", ((TextView) slot.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        View media = slot.findViewById(R.id.native_ad_media);
        assertEquals(View.VISIBLE, media.getVisibility());
        // Layout heights are in pixels, so this is 220 px.
        assertEquals(220, media.getLayoutParams().height);
    }

    @Test
    public void offlineScreenHidesTheSlotAndRequestsNoAd() {
        MainActivity main = Screens.start();
        // With no active network the screen hides the slot and adds nothing to it, and the stored
        // ad type is still the one MainActivity seeded.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SearchUserActivity screen = Screens.tap(main, R.id.btnSearchUser, SearchUserActivity.class);
        LinearLayout slot = screen.findViewById(R.id.adsLayout);
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
        assertEquals(Constant.google, PreferenceManager.getDefaultSharedPreferences(main).getString(Constant.adsType, null));
    }

    @Test
    public void interstitialsAlternateAndALoadedOneShowsOnItsNextTurn() {
        MainActivity main = Screens.start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // commit writes at once, so AdsClass sees Priority 1 on the very next call.
        prefs.edit().putInt(Constant.Priority, 1).commit();

        // The first two calls flip the stored type from google to facebook and back, and between
        // them one ad of each kind loads once the looper is idled.
        MainActivity.adsClass.loadPriorityBaseAds();
        assertEquals(Constant.facebook, prefs.getString(Constant.adsType, null));
        MainActivity.adsClass.loadPriorityBaseAds();
        assertEquals(Constant.google, prefs.getString(Constant.adsType, null));
        Screens.idle();
        assertEquals(1, logged("admob fullscreen onAdLoaded: "));
        assertEquals(1, logged("facebook Interstitial loaded "));

        // Two more calls show the two loaded ads, one per type, each logged once.
        MainActivity.adsClass.loadPriorityBaseAds();
        MainActivity.adsClass.loadPriorityBaseAds();
        Screens.idle();
        assertEquals(1, logged("onAdOpened: "));
        assertEquals(1, logged("Interstitial Facebook ad displayed."));
        // Each closed ad is loaded again for the next turn.
        assertEquals(2, logged("admob fullscreen onAdLoaded: "));
        assertEquals(2, logged("facebook Interstitial loaded "));
    }
}
