/*
 * Shows a full-screen splash with a version label, then opens FirstScreenActivity if AppPref
 * reports the terms accepted, or ImagetoPDFDisclosure otherwise. When AppPref.getIsAdFree() is
 * true it just waits 3000 ms. Otherwise it initializes the Mobile Ads SDK, starts a 12000 ms
 * fallback timer and asks the User Messaging Platform for consent. Each consent outcome ends in
 * loadInterstitial; a loaded ad is shown once, and closing it or failing to show it leaves the
 * splash. Timers and ad callbacks all check the shared Ad_Show flag before navigating.
 */
package com.ralvilia.imagetopdf.converter.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.helpers.AdConstant;
import com.ralvilia.imagetopdf.converter.helpers.AppPref;

/**
 * Ad_Show is a one-shot gate. Each delayed path (timers, ad load) navigates only while it is true,
 * and openMainActivity and onDestroy clear it, so only one of them leaves the splash, and none
 * after the user has left it.
 */
public class Splash_Activity extends AppCompatActivity {


    Context context;



    ConsentInformation consentInformation;
    private ConsentForm consentForm;
    private InterstitialAd interstitialAd;
    boolean Ad_Show = true;

    public static boolean isRated = false;
    public static boolean isRateFlag = false;

    /**
     * Resets the static rate flags and the AdConstant ad counters each time a splash instance is
     * created, so counting starts from zero for the new launch.
     */
    public Splash_Activity() {
        isRated = false;
        isRateFlag = false;
        AdConstant.adCount = 0;
        AdConstant.adShown = 0;
    }

    TextView versionCode;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window feature must be requested before super.onCreate and setContentView, because
        // Android throws if features are requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        context = Splash_Activity.this;

        // The label text is fixed here rather than read from the installed package.
        String versionName = "1.5";

        versionCode = findViewById(R.id.versionCode);
        versionCode.setText("Version : " + versionName);

        // Ad-free path: no consent request and no ad load, only the 3000 ms timer in ads().
        if (AppPref.getIsAdFree()) {
            Ad_Show = true;
            ads();
        } else {
            // The completion listener is empty, so the consent request and ad load below start
            // without waiting for initialization to finish.
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });

            // Fallback: if nothing has left the splash within 12000 ms, this timer does. While a
            // consent form is on screen the gate is closed, so this timer does nothing until
            // loadInterstitial reopens it.
            new Handler().postDelayed(new OpenMainRunnable(), 12000);
            requestConsent();
        }

    }


    /**
     * Shared by both timers; it checks the gate when it fires, not when it is posted.
     */
    class OpenMainRunnable implements Runnable {
        public void run() {
            if (Ad_Show) {
                openMainActivity();
            }
        }
    }

    private void ads() {

        int splashTime = 3000;
        new Handler().postDelayed(new OpenMainRunnable(), splashTime);
    }

    /**
     * Closing the gate first keeps later timers and ad callbacks from starting a second activity.
     * finish() takes the splash off the back stack, so Back does not return to it.
     */
    private void openMainActivity() {
        Ad_Show = false;
        if(AppPref.IsTermsAccept(context)){
            startActivity(new Intent(Splash_Activity.this, FirstScreenActivity.class));
        }else {
            startActivity(new Intent(Splash_Activity.this, ImagetoPDFDisclosure.class));
        }
        finish();

    }



    /**
     * An available form leads to loadForm. No form, or a failed info update, goes straight to the
     * interstitial load.
     */
    public void requestConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    if (consentInformation.isConsentFormAvailable()) {
                        loadForm();
                    } else {
                        Log.d("CONSENT", "onConsentInfoUpdateFailure: NOTEE");
                        loadInterstitial();
                    }
                },
                formError -> {
                    Log.d("CONSENT", "onConsentInfoUpdateFailure: errorr  " + formError);
                    loadInterstitial();
                });
    }

    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                form -> {
                    this.consentForm = form;
                    // Only REQUIRED status shows the form. Any other status skips it and loads the
                    // ad.
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        // Closes the gate so the 12000 ms timer cannot leave while the user is
                        // still answering the form.
                        Ad_Show = false;
                        consentForm.show(this,
                                formError -> {

                                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {

                                        Log.d("CONSENT", "onConsentFormDismissed: consent");
                                        loadInterstitial();
                                        return;
                                    }
                                    Log.d("CONSENT", "onConsentFormDismissed: dismiss consent");
                                    // If the form is dismissed without OBTAINED status, it is
                                    // loaded and shown again, repeating until consent is obtained.
                                    loadForm();
                                }
                        );
                    } else {
                        loadInterstitial();
                        Log.d("CONSENT", "onConsentFormDismissed: not consent");
                    }
                },

                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        Log.d("CONSENT", "onConsentFormDismissed: not error" + formError);
                        // A form load failure does not block the user; it falls through to the ad
                        // load.
                        loadInterstitial();

                    }
                });
    }

    /**
     * Both dismissing the ad and failing to show it lead to openMainActivity. Example: the ad
     * loads at 5 s, the gate closes and the ad shows; the 12 s timer then does nothing, and
     * closing the ad navigates.
     */
    class AdMobCallClass extends InterstitialAdLoadCallback {
        @Override
        public void onAdLoaded(InterstitialAd ad) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    openMainActivity();
                }

                @Override
                public void onAdDismissedFullScreenContent() {

                    openMainActivity();
                }
            };
            interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);

            if (interstitialAd != null) {
                // An ad that loads after the splash has already navigated, or after onDestroy, is
                // never shown.
                if (Ad_Show) {
                    Ad_Show = false;
                    try {
                        interstitialAd.show(Splash_Activity.this);
                    } catch (Exception e) {
                        // If show throws, the splash navigates at once instead of waiting for a
                        // timer.
                        openMainActivity();
                    }
                }
            }

        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Waits 3000 ms, then leaves only if the gate is still open. The 12000 ms timer may
            // have already done so.
            int splashTime = 3000;
            new Handler().postDelayed(new RetryOpenMainRunnable(), splashTime);
        }

        class RetryOpenMainRunnable implements Runnable {
            public void run() {
                if (Ad_Show) {
                    openMainActivity();
                }
            }
        }


    }

    public void loadInterstitial() {

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Reopen the gate the consent form may have closed, so the fallback timer can still
            // navigate if the ad never loads; it stays closed once the splash has left.
            Ad_Show = !isFinishing();
            // AdConstant.AD_Full is passed as the ad unit id. Results arrive in AdMobCallClass.
            InterstitialAd.load(this, AdConstant.AD_Full, adRequest, new AdMobCallClass());
        } catch (Exception e) {
            openMainActivity();
        }

    }

    @Override
    protected void onDestroy() {
        // Closes the gate so pending timers and late ad loads do not start activities after the
        // splash is gone.
        Ad_Show = false;
        super.onDestroy();
    }

}
