/*
 * Covers MainActivity's start and buttons and the BaseActivity helpers it inherits: screen
 * routing, the share and more-apps links, the rate-us dialog on back, links no app can open, the
 * store check in toGooglePlay and the ringer check. Each test starts from a fresh MainActivity and
 * reads started intents from its shadow.
 */
package com.example.truecallernamelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.example.truecallernamelocation.activity.CallerInformationActivity;
import com.example.truecallernamelocation.activity.MainActivity;
import com.example.truecallernamelocation.activity.PrivacyPolicy;
import com.example.truecallernamelocation.activity.SearchUserActivity;
import com.example.truecallernamelocation.activity.SimInformationActivity;
import com.example.truecallernamelocation.activity.SystemUsageActivity;
import com.example.truecallernamelocation.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected tail of the share text.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.example.truecallernamelocation";

    @Test
    public void startCreatesSharedAdsAndEachButtonOpensItsScreen() {
        MainActivity main = Screens.start();
        assertNotNull(MainActivity.adsClass);
        assertEquals(Constant.google, PreferenceManager.getDefaultSharedPreferences(main).getString(Constant.adsType, null));

        // The location button is left out because MyLocationTest covers its permission flow, and
        // share and more apps get their own test.
        int[] buttons = {R.id.btnSearchUser, R.id.btnCallerInformation, R.id.btnSimInformation, R.id.btnSystemUsage, R.id.btnPrivacyPolicy};
        Class<?>[] screens = {SearchUserActivity.class, CallerInformationActivity.class, SimInformationActivity.class,
                SystemUsageActivity.class, PrivacyPolicy.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the one
            // its click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shareSendsStoreLinkAndMoreAppsOpensPublisherPage() {
        MainActivity main = Screens.start();
        main.findViewById(R.id.btnShareApp).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Constant.ShareAppText + STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.btnMoreApps).performClick();
        assertEquals(Uri.parse(Constant.MoreAppsUrl), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void backOffersRateUsUntilFiveStarsAreGiven() {
        // Walks the dialog through both buttons. No thanks only dismisses it. Five stars opens the
        // store, stores 1 under isRated and dismisses, after which back finishes the activity.
        MainActivity main = Screens.start();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNoThanks).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn5StareRate).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.truecallernamelocation"),
                shadowOf(main).getNextStartedActivity().getData());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt(Constant.isRated, 0));
        assertFalse(dialog.isShowing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void linksThatNoAppCanOpenDoNotCrash() {
        MainActivity main = Screens.start();
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, so the test passes only if the more-apps and five-star paths handle
        // it.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.btnMoreApps).performClick();
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn5StareRate).performClick();
        assertFalse(main.isFinishing());
    }

    @Test
    public void toGooglePlayOpensStoreOnlyWhenItCanBeHandled() {
        MainActivity main = Screens.start();
        // With no resolver registered for the store intent, nothing is started; after one is
        // added, the same call starts it.
        main.toGooglePlay();
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + main.getPackageName()));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        main.toGooglePlay();
        assertEquals(store.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void ringerIsOnOnlyInNormalMode() {
        MainActivity main = Screens.start();
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // Vibrate counts as off as well; only the normal mode reports the ringer on.
        assertFalse(main.checkRingerIsOn(main));
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertFalse(main.checkRingerIsOn(main));
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        assertTrue(main.checkRingerIsOn(main));
    }
}
