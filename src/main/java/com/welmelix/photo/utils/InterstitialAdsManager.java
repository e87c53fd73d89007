/*
 * startLoadingAds must be called once before showAds has anything to show; each close replaces the
 * ad object with a new one and loads it.
 */
package com.welmelix.photo.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial loaded: it is shown when asked, and the next is requested once it closes.
 */
public class InterstitialAdsManager {

    private final Activity activity;
    InterstitialAd interstitialAd;

    public InterstitialAdsManager(Activity activity) {
        this.activity = activity;
    }

    public void startLoadingAds() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial can't be shown again, so a new one is created and loaded.
                startLoadingAds();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showAds() {
        // Does nothing until an ad has finished loading, so a call made too early is skipped.
        if (interstitialAd != null && interstitialAd.isLoaded()) interstitialAd.show();
    }
}
