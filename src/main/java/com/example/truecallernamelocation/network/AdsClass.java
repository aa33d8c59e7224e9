/*
 * Shows full-screen ads from Google Mobile Ads and Facebook Audience Network, and fills a layout
 * with a Facebook native ad, all tied to one Activity. loadPriorityBaseAds picks the network by
 * switching a stored preference between google and facebook on each call. It shows an ad only when
 * a random draw bounded by the stored priority comes out zero. Each show method displays an
 * interstitial that has already loaded, or else starts a load, so the first request for a network
 * only loads and a later request shows. Closing either interstitial starts a fresh load, so the
 * next show has one ready.
 */
package com.example.truecallernamelocation.network;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.truecallernamelocation.R;
import com.example.truecallernamelocation.utils.Constant;
import com.example.truecallernamelocation.utils.Preferen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdsClass {
    private static final String TAG = "AdsClass";
    /**
     * Current AdMob interstitial; it is null until the first load and is replaced by a new
     * instance on every load.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private NativeAd nativeAd;
    /**
     * Context for every ad and for the inflater; loadFacebookNativeAds replaces it, so later loads
     * use whichever Activity was passed last.
     */
    private Activity activity;
    /**
     * Current Facebook interstitial; loadFBFullScreenAds destroys it before building the next one.
     */
    private com.facebook.ads.InterstitialAd facebookFullscreenAds;
    /**
     * Stores the ad type that takes the next turn and the priority used for the random draw.
     */
    private Preferen preferen;

    public AdsClass(Activity activity) {
        this.activity = activity;
        preferen = new Preferen(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    public void loadPriorityBaseAds() {

        // Draws from 0 up to priority minus one. With priority 4, the draw is 0 one time in four,
        // so an ad is tried on about a quarter of calls. A stored priority of 0 or less falls
        // through to 0 in getRandomNumber, so an ad is tried on every call.
        int CheckPriority = getRandomNumber(preferen.getInt(Constant.Priority, 0));
        Log.e(TAG, "CheckPriority : " + CheckPriority);
        // The stored type is switched before the draw is checked, so the networks alternate on
        // each call whether or not an ad is shown. A stored value equal to neither constant leaves
        // the preference unchanged and shows nothing.
        if (preferen.getString(Constant.adsType).equals(Constant.google)) {
            preferen.putString(Constant.adsType, Constant.facebook);
            if (CheckPriority == 0) {
                showGoogleFullscreenAds();
            }
        } else if (preferen.getString(Constant.adsType).equals(Constant.facebook)) {
            preferen.putString(Constant.adsType, Constant.google);
            if (CheckPriority == 0) {
                showFacebbokFullscreenAds();
            }
        }
    }

    /**
     * Shows only an ad that has finished loading; otherwise it starts a load and returns without
     * showing, leaving the ad for a later call.
     */
    public void showFacebbokFullscreenAds() {
        if (facebookFullscreenAds != null) {
            if (facebookFullscreenAds.isAdLoaded()) {
                facebookFullscreenAds.show();
            } else {
                loadFBFullScreenAds();
            }
        } else {
            loadFBFullScreenAds();
        }
    }

    /**
     * Same rule as the Facebook path: a missing or unloaded interstitial starts a load instead of
     * a show.
     */
    public void showGoogleFullscreenAds() {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                loadGoogleFullscreenAds();
            }
        } else {
            loadGoogleFullscreenAds();
        }
    }

    public void loadGoogleFullscreenAds() {
        // A new interstitial is built on each call and replaces the earlier one in the field, so a
        // load still running on the old instance can no longer be shown from here.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The request registers a test device, so that device receives test ads.
        AdRequest request = new AdRequest.Builder().addTestDevice("1D50D1098570BCF63C4286C575481E6E").build();
        mInterstitialAd.loadAd(request);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "admob fullscreen onAdLoaded: ");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e(TAG, "onAdClosed: ");
                // Reloading on close keeps an ad ready for the next showGoogleFullscreenAds call;
                // a failed load is only logged and not retried here.
                loadGoogleFullscreenAds();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e(TAG, "Google onAdFailedToLoad: " + i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e(TAG, "onAdLeftApplication: ");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e(TAG, "onAdOpened: ");
            }
        });
    }

    public void loadFBFullScreenAds() {
        if (facebookFullscreenAds != null) {
            // The previous interstitial is destroyed before the field is replaced, so its
            // resources are released.
            facebookFullscreenAds.destroy();
        }
        facebookFullscreenAds = new com.facebook.ads.InterstitialAd(activity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        AdSettings.addTestDevice("25af6e0b-0d67-4cbd-ad12-8627efdd3cd8");
        facebookFullscreenAds.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial Facebook ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
                // Reloading after dismissal keeps a Facebook ad ready for the next show; errors
                // are only logged.
                loadFBFullScreenAds();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "facebook Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.e(TAG, "facebook Interstitial loaded ");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        facebookFullscreenAds.loadAd();
    }

    /**
     * Returns a value from 0 to max minus one. Random.nextInt throws when max is zero or less, and
     * the catch turns that into 0, which the caller reads as show.
     */
    private int getRandomNumber(int max) {
        try {
            Random rand = new Random();
            return rand.nextInt(max);
        } catch (Exception e) {
            return 0;
        }
    }

    //----------------------------FaceBook AD---------------------------------
    public void loadFacebookNativeAds(LinearLayout layout_native, Activity activity, int adHeight, boolean isMedia) {
        // Overwrites the shared activity, so inflateAd and any later interstitial load use this
        // Activity.
        this.activity = activity;

        nativeAd = new NativeAd(activity, "YOUR_FB_NATIVE_PLACEMENT_ID");
        AdSettings.addTestDevice("25af6e0b-0d67-4cbd-ad12-8627efdd3cd8");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "onMediaDownloaded: ");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                //facebook nativeAds not Loded
                Log.e(TAG, "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                //facebook nativeAds Loded
                Log.e(TAG, "facebook Native ads loaded ");

                // Ignores a callback for any ad other than the one now in the field, which happens
                // when this method runs again before an earlier load finishes. The layout, height
                // and media flag come from the call that created this listener.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd,layout_native, adHeight, isMedia);

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "onAdClicked: ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "onLoggingImpression: ");
            }
        });

        nativeAd.loadAd();
    }

    /**
     * Inflates R.layout.facebook_native_proper and appends it to the container, keeping any
     * existing children, so each loaded ad adds another view.
     */
    private void inflateAd(final NativeAd nativeAd, final LinearLayout nativeAdContainer, int heightNewAd, final boolean isMedia) {
        // Unregister last ad
        nativeAd.unregisterView();


        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_proper, nativeAdContainer, false);
        // The inflate call passes false for attachToRoot, so the view is attached here explicitly.
        nativeAdContainer.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
        // Index 0 puts the AdChoices icon first in its container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle =  adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext =  adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody =  adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel =  adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdMedia.setVisibility(View.GONE);
        // Media stays GONE unless isMedia is true.
        if (isMedia) {
            nativeAdMedia.setVisibility(View.VISIBLE);
        }
        // A height of 0 keeps the layout's own media height. Any other value is used in pixels
        // with full width; for example, 300 makes the media view 300 pixels tall even when it is
        // hidden.
        if (heightNewAd != 0) {
            ViewGroup.LayoutParams params = nativeAdMedia.getLayoutParams();
            params.height = heightNewAd;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            nativeAdMedia.setLayoutParams(params);
        }
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // With no call to action the button becomes INVISIBLE rather than GONE, so it still takes
        // up its space.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button are passed as clickable views; body, social context and
        // sponsored label are left out.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Ties impressions and clicks to adView with the media and icon views; the unregisterView
        // call at the top of this method releases an earlier registration of this ad.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia,nativeAdIcon, clickableViews);
    }
}
