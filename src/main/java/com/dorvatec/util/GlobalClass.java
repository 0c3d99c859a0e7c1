/*
 * Keeps app-wide ad state in the Application object: onCreate publishes the instance through a
 * static field, sets the interstitial timer flag to "true", starts the Mobile Ads SDK and creates
 * an AppOpenManager. loadFullpage fills interstitialAd asynchronously; callers show the ad, null
 * it, set the flag to "false" and call scheduleTimerReset, which restores "true" 25 seconds later.
 * The remaining getters and setters only store values, and loadNativeAdSmall places a native ad in
 * a given container, hiding the container on failure.
 */
package com.dorvatec.util;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.google.android.ads.nativetemplates.TemplateViewSmall;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.dorvatec.fastrecipehindi.AppOpenManager;
import com.dorvatec.fastrecipehindi.R;

public class GlobalClass extends Application {
    /**
     * Set in onCreate; getInstance returns null until the Application has been created.
     */
    public static GlobalClass ourInstance;
    public AppOpenManager appOpenManager;
    /**
     * Null means no interstitial is ready; the loadFullpage callbacks write it and screens clear
     * it once it has been shown.
     */
    public InterstitialAd interstitialAd;
    /**
     * timer is a "true"/"false" string flag that gates interstitials. It is "true" from onCreate on.
     */
    public String interstitialId1,bannerId,timerSecond,appName,timer;
    public int id;

    public static GlobalClass getInstance() {
        return ourInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        ourInstance = this;
        // Starts as "true" so the first qualifying tap after launch may show an interstitial.
        setTimer("true");
        // Completion is ignored; ad loads are not held back until initialization finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        appOpenManager = new AppOpenManager(this);
    }

    public String getApp_name() {
        return appName;
    }

    public String getBanner_id() {
        return bannerId;
    }

    public int getId() {
        return id;
    }

    public String getInterstitial_id1() {
        return interstitialId1;
    }
    public String getTimer() {
        return this.timer;
    }
    public String getTimer_second() {
        return this.timerSecond;
    }

    public void setApp_name(String appName) {
        this.appName = appName;
    }

    public void setBanner_id(String banner_id) {
this.bannerId = banner_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterstitial_id1(String interstitial_id1) {
        this.interstitialId1 = interstitial_id1;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public void setTimer_second(String timer_second) {
        this.timerSecond = timer_second;
    }

    /**
     * Each call starts its own request; whichever callback arrives last sets interstitialAd, and a
     * failure sets it to null.
     */
    public void loadFullpage() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Asynchronous: interstitialAd changes only when a callback fires. A failure leaves it null,
        // so the next onResume retries.
        InterstitialAd.load(this, getString(R.string.fullpage), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd fullpagead) {
                interstitialAd = fullpagead;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });

    }

    /**
     * Unlike the Start_Page copy, a failed load collapses content with GONE so no empty slot stays
     * on screen.
     */
    public void loadNativeAdSmall(Activity activity,LinearLayout content) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, getString(R.string.natives));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Show the ad.
                TemplateViewSmall template = content.findViewById(R.id.my_template);
                content.setVisibility(View.VISIBLE);
                template.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                template.findViewById(R.id.reladview).setVisibility(View.VISIBLE);
                template.setNativeAd(nativeAd);
            }

        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                content.setVisibility(View.GONE);
            }
        });
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }
    /**
     * The no-argument Handler posts to the calling thread's Looper, so the caller's thread needs
     * one, as the thread running the ad dismissal callback has. Each call posts its own reset: if
     * ads are dismissed at 0 s and at 10 s, the flag returns to "true" at 25 s and is set again at
     * 35 s.
     */
    public void scheduleTimerReset() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlobalClass.getInstance().setTimer("true");
            }
        }, 25000);
    }
}
