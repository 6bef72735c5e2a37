package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError, the reason an ad did not load. Every load of
 * this stand-in ends in one with AdRequest.ERROR_CODE_NO_FILL.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
