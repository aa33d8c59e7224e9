/*
 * Checks under Robolectric that opening the privacy policy screen from the main screen loads a
 * fixed policy URL in its WebView. It also checks that the ad slot holds exactly one large banner
 * whose request names the test device id from the app's string resources.
 */
package com.example.truecallernamelocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.example.truecallernamelocation.activity.PrivacyPolicy;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void loadsThePolicyPageAndPutsABannerInTheAdSlot() {
        PrivacyPolicy screen = Screens.tap(Screens.start(), R.id.btnPrivacyPolicy, PrivacyPolicy.class);
        // getLastLoadedUrl returns the URL last passed to loadUrl, so this checks what was
        // requested, not that a page rendered.
        assertEquals("http://policy.example/App/Privacy_Policy/Caller_ID_Privacy_Policy.html",
                shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());

        LinearLayout slot = screen.findViewById(R.id.adsLayout);
        assertEquals(1, slot.getChildCount());
        AdView banner = (AdView) slot.getChildAt(0);
        assertEquals(AdSize.LARGE_BANNER, banner.getAdSize());
        assertEquals(Collections.singletonList(screen.getString(R.string.test_id)), banner.getAdRequest().getTestDevices());
    }
}
