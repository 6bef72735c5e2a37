package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: banner and native load events, each a no-op
 * until overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
