/*
 * Wraps the two kinds of ad the screens use: a banner loaded into a given AdView, and a
 * full-screen ad shown through an InterstitialAdsManager.
 */
package com.welmelix.photo.utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdsUtil {

    /**
     * Requests a banner for adView; cvAds, hidden by the layout, shows once one
     * has loaded.
     */
    public static void BannerAds(Activity activity, AdView adView, LinearLayout cvAds, NativeAdLayout nativeBannerAdContainer) {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                cvAds.setVisibility(View.VISIBLE);
            }
        });
        // The listener is set before loading, so even a fast load is caught.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showAdsFullScreen(InterstitialAdsManager adsManager) {
        adsManager.showAds();
    }
}
