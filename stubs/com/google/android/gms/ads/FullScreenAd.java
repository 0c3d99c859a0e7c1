/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;

/** What the interstitial and the app-open ad share: a blank ad over the whole screen. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows a blank dialog; later, on the main thread, closes it and tells the callback set by then. */
    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.show();
        MobileAds.later(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            dialog.dismiss();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
