/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set only by a test's own call: every load then fails with a LoadAdError. */
    public static boolean failLoads;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        later(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    /** As the SDK does, answers later, on the main thread. */
    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Answers a load later: with the blank ad, or with a LoadAdError while failLoads is set. */
    public static <T> void load(T blank, AdLoadCallback<T> callback) {
        later(() -> {
            if (failLoads) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(blank);
            }
        });
    }
}
