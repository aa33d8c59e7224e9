/*
 * Checks the ad-settings fetch that MainActivity starts. One test serves the settings file over
 * HTTPS and waits for the resulting popup. The other serves a body that is not JSON and runs the
 * fetch directly. Each test starts the server first, so stopServer has one to stop.
 */
package com.example.truecallernamelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.example.truecallernamelocation.activity.MainActivity;
import com.example.truecallernamelocation.utils.Constant;
import com.sun.net.httpserver.HttpsServer;

import ads.example.ManageAdsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** MainActivity's fetch from the stand-in ad-management server in stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class AdManagementTest {
    private HttpsServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void startFetchesSettingsAndShowsThePopup() throws Exception {
        server = ManageAdsServer.start(Files.readAllBytes(Paths.get("stubs/server/ManageAds.json")));
        MainActivity main = Screens.start();
        // Polls up to 100 times at 100 ms, about ten seconds, idling between sleeps so the fetch's
        // result can be delivered and the dialog shown.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(100);
            Screens.idle();
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // These numbers come from ManageAds.json, so editing that file means editing them too.
        assertEquals(4, prefs.getInt(Constant.Priority, 0));
        assertEquals(3, prefs.getInt(Constant.NativePriority, 0));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Try Call Blocker", ((TextView) popup.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Block spam calls before they ring.", ((TextView) popup.findViewById(R.id.txtDescription)).getText().toString());
        assertEquals(View.GONE, popup.findViewById(R.id.btnNoThanks).getVisibility());

        // Tapping the popup body must open the store page of the advertised app and dismiss the
        // popup.
        popup.findViewById(R.id.mainView).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.callblocker"), shadowOf(main).getNextStartedActivity().getData());
        assertFalse(popup.isShowing());
    }

    @Test
    public void bodyThatIsNotJsonShowsNothingAndStoresNothing() throws Exception {
        server = ManageAdsServer.start("<html>Service unavailable</html>".getBytes(StandardCharsets.UTF_8));
        MainActivity main = Screens.start();
        // Calling doInBackground on the test thread runs the fetch and its parse synchronously, so
        // nothing needs to be waited for.
        main.new getAdsManageData().doInBackground();
        Screens.idle();

        assertNull(ShadowDialog.getLatestDialog());
        // A body that fails to parse must leave no partial settings behind.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).contains(Constant.Priority));
    }
}
