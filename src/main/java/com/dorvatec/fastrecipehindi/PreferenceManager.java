/*
 * Application subclass that keeps app-wide state: a static reference to itself, a private
 * SharedPreferences file with an editor, an unlock-state string, and the latest banner and
 * fullscreen ad. onCreate fills the preference fields and the self references, so those must not
 * be used before it runs. loadInterstitial keeps a successfully loaded fullscreen ad in
 * interstitialAd or clears it on failure. loadBanner puts a new AdView into a given container and,
 * once the load outcome is known, shows either that container or a placeholder.
 */
package com.dorvatec.fastrecipehindi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import unnamed.AdEventListener;
import unnamed.BannerSize;
import unnamed.FullscreenAd;
import unnamed.FullscreenAdLoadCallback;
import unnamed.SdkInitializer;

public class PreferenceManager extends Application {
    /**
     * Null until onCreate opens the preferences file.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public PreferenceManager self;
    /**
     * Static handle to the running Application, assigned in onCreate.
     */
    public static PreferenceManager instance;
    /**
     * Null until setUnlockState runs, either directly or from scheduleUnlock.
     */
    public String unlockState;
    public AdView bannerAd;
    /**
     * Null until a fullscreen load succeeds, and set back to null when one fails.
     */
    public FullscreenAd interstitialAd;

    public BannerSize getAdSize(Activity activity) {
        // The screen width in dp comes from the activity's current configuration, so a 360 dp wide
        // screen gives a size for width 360.
        return BannerSize.forWidth(activity, activity.getResources().getConfiguration().screenWidthDp);
    }

    public String getUnlockState() {
        return unlockState;
    }

    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        FullscreenAd.load(PreferenceManager.this, getResources().getString(R.string.fullpage1),
                adRequest, new FullscreenAdLoadCallback() {
                    @Override
                    public void onFailedToLoad(LoadAdError loadAdError) {
                        // Clears any earlier ad, so callers see null rather than a stale ad after
                        // a failed load.
                        interstitialAd = null;
                    }

                    // Untyped callback entry point; hands the loaded ad on to the typed handler.
                    @Override
                    public void onLoaded(Object interstitialAd) {
                        // The cast throws ClassCastException if the loaded object is not a
                        // FullscreenAd.
                        onInterstitialLoaded((FullscreenAd) interstitialAd);

                    }


                    public void onInterstitialLoaded(FullscreenAd ad) {
                        // The field is assigned here because in onLoaded the parameter named
                        // interstitialAd hides the outer field.
                        interstitialAd = ad;
                    }
                });

    }

    public void setUnlockState(String newState) {
        unlockState = newState;
    }

    public void loadBanner(FrameLayout bannerContainer, FrameLayout placeholder, Activity activity, String adUnitId) {
        // The completion listener is empty and the banner load below does not wait for
        // initialization to finish.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        bannerAd = new AdView(activity);
        bannerAd.setAdUnitId(adUnitId);
        // The AdView goes into the container before it gets a size and starts loading.
        bannerContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        BannerSize adSize = getAdSize(activity);

        // Set the adaptive ad size on the ad view.
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);

        bannerAd.setAdListener(new AdEventListener() {
            @Override
            public void onClicked() {
                super.onClicked();
            }

            @Override
            public void onClosed() {
                super.onClosed();
            }

            @Override
            public void onFailedToLoad(LoadAdError loadAdError) {
                // The container and placeholder are switched opposite ways on failure and on load,
                // so only one of them is visible.
                bannerContainer.setVisibility(View.GONE);
                placeholder.setVisibility(View.VISIBLE);
                super.onFailedToLoad(loadAdError);
            }

            @Override
            public void onImpression() {
                super.onImpression();
            }

            @Override
            public void onLoaded() {
                bannerContainer.setVisibility(View.VISIBLE);
                placeholder.setVisibility(View.GONE);
                super.onLoaded();
            }

            @Override
            public void onOpened() {
                super.onOpened();
            }
        });

    }

    // Marks the unlock state as "true" after a 50 second delay.
    public void scheduleUnlock(){
        // The no-argument Handler uses the calling thread's Looper, so this must be called on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Depends on self, which is only set in onCreate.
                self.setUnlockState("true");
            }
        }, 50000);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.initialize(this);
        self = this;
        instance = this;
        prefs = getSharedPreferences("fastrecipehindi_pref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Applies an empty edit, so nothing is written.
        prefsEditor.apply();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }
}
