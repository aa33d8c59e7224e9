// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): a native ad made locally,
// loaded on the main looper; its registered views report clicks to the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener adListener;
    private boolean loaded;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        // In this stub the ad is made locally, with onMediaDownloaded then onAdLoaded posted to
        // the main looper; the Audience Network SDK fetches the ad over the network and can report
        // onError.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onMediaDownloaded(this);
                adListener.onAdLoaded(this);
            }
        });
    }

    /**
     * Fixed texts in this stub; the real SDK returns the content of the ad it fetched.
     */
    public String getAdvertiserName() {
        return loaded ? "Audience Network" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Test ad for placement " + placementId : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Test ad" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn More" : null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView adIconView, List<View> views) {
        unregisterView();
        clickableViews.addAll(views);
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked(this);
                }
            });
        }
        if (adListener != null) {
            adListener.onLoggingImpression(this);
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
