package com.ralvilia.imagetopdf.converter.helpers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralvilia.imagetopdf.converter.R;

/**
 * Ad unit ids (Google's public test units), the interstitial counters of a session, and the banner
 * and native ad helpers.
 */
public class AdConstant {
    public static String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String AD_Full = "ca-app-pub-3940256099942544/1033173712";
    public static String NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Interstitials shown in this session; none are loaded once adLimit is reached.
     */
    public static int adCount = 0;
    public static int adLimit = 3;
    /**
     * Chances to show an interstitial so far; one is shown on every second chance.
     */
    public static int adShown = 0;

    /**
     * Puts a banner into bannerView. The shimmer shows until it loads; when the app is ad-free or
     * the load fails, the whole banner frame is hidden.
     */
    public static void loadBanner(Activity activity, View frmMainBannerView, View frmShimmer, ViewGroup bannerView) {
        if (AppPref.getIsAdFree()) {
            frmMainBannerView.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(BANNER_ID);
        adView.setAdSize(AdSize.BANNER);
        bannerView.removeAllViews();
        bannerView.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                frmShimmer.setVisibility(View.GONE);
                bannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                frmShimmer.setVisibility(View.GONE);
                frmMainBannerView.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the medium native layout (ad_admob_native_medium_new) from nativeAd and registers it.
     */
    public static void populateMedium(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.contentad_headline);
        TextView body = adView.findViewById(R.id.contentad_body);
        TextView callToAction = adView.findViewById(R.id.contentad_call_to_action);
        ImageView icon = adView.findViewById(R.id.contentad_logo);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);

        headline.setText(nativeAd.getHeadline());
        setText(body, nativeAd.getBody());
        setText(callToAction, nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    private static void setText(TextView view, String text) {
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
