/*
 * Runs the start menu screen. Tapping the index entry opens MainActivity, first showing the
 * interstitial cached in the shared GlobalClass when its timer flag reads "true" and an ad is
 * ready. The other entries share the app, open the developer's store page, open About, or open
 * this package's store listing. canClick lets one index tap through per visit: it turns false
 * after a tap and back to true in onResume, which also asks GlobalClass for a fresh interstitial
 * whenever none is cached.
 */
package com.dorvatec.fastrecipehindi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateViewSmall;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.dorvatec.util.GlobalClass;

public class Start_Page extends AppCompatActivity {
    public TextView tvContact, tvRateUs, tvOurApp, tvShareApp, textGuj;
    public GlobalClass globalclass;
    public TextView tvIndex;
    public LinearLayout adView;
    /**
     * Blocks repeat index taps between a tap and the next onResume, so MainActivity is not
     * launched twice.
     */
    public boolean canClick = true;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (canClick) {

                final Intent main_intent = new Intent(Start_Page.this, MainActivity.class);
                try {

                    // The flag is a string, so the ad path runs only on an exact "true". If an ad
                    // was dismissed at 0 s, a tap at 10 s finds "false" and goes straight to
                    // MainActivity through the outer else.
                    if (globalclass.getTimer().equals("true")) {
                        if (globalclass.interstitialAd != null) {
                            // MainActivity is not started here on the ad path; one of the
                            // callbacks below starts it once the ad is dismissed or fails to show.
                            globalclass.interstitialAd.show(Start_Page.this);
                            globalclass.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // A shown interstitial cannot be shown again, so the cache is
                                    // emptied; onResume then sees null and starts a new load.
                                    globalclass.interstitialAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // No dismissal follows a failed show, so navigation happens
                                    // here and the timer flag stays "true".
                                    Start_Page.this.startActivity(main_intent);
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Closes the ad window. scheduleTimerReset sets the flag back
                                    // to "true" after 25 seconds, which allows at most one
                                    // interstitial per 25 s after each dismissal.
                                    globalclass.setTimer("false");
                                    globalclass.scheduleTimerReset();
                                    Start_Page.this.startActivity(main_intent);
                                }
                            });

                        } else {
                            Start_Page.this.startActivity(main_intent);
                        }

                    } else {
                        Start_Page.this.startActivity(main_intent);
                    }
                } catch (Exception e) {
                    // Any exception, such as a null timer flag, is only logged; no activity starts
                    // for that tap.
                    Log.e("Error", String.valueOf(e));
                }

                // This runs even when the try block threw, so after a failed launch further taps
                // are ignored until the activity resumes.
                canClick = false;
            }
        }
    };
    /**
     * Same loader as GlobalClass.loadNativeAdSmall, except that a failed load changes nothing,
     * leaving content and its placeholder as the layout sets them.
     */
    public void loadNativeAdSmall(Activity activity, LinearLayout content) {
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
            }
        });
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_page);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        globalclass = GlobalClass.getInstance();
        tvIndex = findViewById(R.id.tvindex);
        tvContact = findViewById(R.id.tvcontact);
        tvRateUs = findViewById(R.id.tvRateus);
        tvOurApp = findViewById(R.id.tvOurApp);
        tvShareApp = findViewById(R.id.tvshareapp);
        textGuj = findViewById(R.id.text_guj);
        // Only the index entry goes through clickListener and its interstitial gating; the other
        // entries below navigate directly.
        tvIndex.setOnClickListener(clickListener);
        adView = findViewById(R.id.ad_view);
        loadNativeAdSmall(Start_Page.this, adView);
        tvShareApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // Sends the subject and the text with the store link as plain-text ACTION_SEND,
                // letting the system offer the apps that accept it.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Upvas,Vrat Recipes in Hindi :");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Upvas,Vrat Recipes in Hindi :" + "\nhttps://play.google.com/store/apps/details?id=com.example.fastrecipehindi");
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });
        tvOurApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                // NO_HISTORY keeps the opened page out of the back stack; on
                // ActivityNotFoundException the same URL is retried below without these flags.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                }
            }
        });
        tvContact.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent Conntact_intent = new Intent(Start_Page.this, About.class);
                Start_Page.this.startActivity(Conntact_intent);
            }
        });
        tvRateUs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The market scheme needs an installed store app; without one startActivity throws
                // and a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Can't load play store", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    public void onBackClick() {
        finish();
    }

    @Override
    public void onResume() {
        // Loads only when nothing is cached, so returning from MainActivity after an ad was shown
        // and cleared triggers a new load.
        if (globalclass.interstitialAd == null) {
            globalclass.loadFullpage();
        }
        super.onResume();
        canClick = true;
    }

}
