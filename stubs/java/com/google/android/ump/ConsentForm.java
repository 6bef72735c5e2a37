package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for Google UMP's ConsentForm. Consent is never required here, so showing the form
 * dismisses it at once with no error.
 */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
