/*
 * Drives Start_Page in Robolectric, clicking its entries and reading the intents they start, the
 * toast and the ad views. MobileAds answers loads by posting to the main looper, so tests call
 * idle before they check ad results. Its failLoads switch selects the failure path. The helpers
 * open, idle and tap are shared with the other test classes.
 */
package com.dorvatec.fastrecipehindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvatec.util.GlobalClass;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {
    /**
     * setup runs the whole start sequence through resume, so the page is live when returned.
     */
    static Start_Page open() {
        return Robolectric.buildActivity(Start_Page.class).setup().get();
    }

    /**
     * Runs the main-looper tasks that are due; that is where ad loads answer and shown ads close.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the next intent the page started, or null if the click started none; reading it
     * removes it, so a later tap sees only its own intent.
     */
    static Intent tap(Start_Page page, int id) {
        page.findViewById(id).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * failLoads is static and outlives a test, so it is reset after each one to keep the next test
     * on the success path.
     */
    @After
    public void fill() {
        MobileAds.failLoads = false;
    }

    @Test
    public void startShowsEntriesAndNativeAd() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GlobalClass);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Start_Page.class.getName(), launch.getComponent().getClassName());
        Start_Page page = open();
        assertEquals("Recipe Index", page.tvIndex.getText().toString());
        assertEquals("Upvas,Vrat Recipes in Hindi", page.textGuj.getText().toString());
        // The native ad answers only once the looper runs; after that the shimmer placeholder is
        // gone and the ad container is shown.
        idle();
        assertEquals(View.VISIBLE, page.adView.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.reladview).getVisibility());
    }

    @Test
    public void failedNativeAdIsIgnoredByStartPageAndHiddenByGlobalClass() {
        MobileAds.failLoads = true;
        Start_Page page = open();
        idle();
        // After a failed load, Start_Page leaves adView visible and hides only its container.
        assertEquals(View.VISIBLE, page.adView.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.reladview).getVisibility());
        // Calling GlobalClass's own loader with loads still failing is what hides adView itself.
        page.globalclass.loadNativeAdSmall(page, page.adView);
        idle();
        assertEquals(View.GONE, page.adView.getVisibility());
    }

    @Test
    public void shareSendsTheAppText() {
        Intent share = tap(open(), R.id.tvshareapp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Upvas,Vrat Recipes in Hindi :", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the subject, a newline, then the store link.
        assertEquals("Upvas,Vrat Recipes in Hindi :\nhttps://play.google.com/store/apps/details?id=com.example.fastrecipehindi",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ourAppsOpensTheDeveloperPage() {
        Intent view = tap(open(), R.id.tvOurApp);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", view.getDataString());
        // Flags are compared exactly, so any added flag fails this test.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, view.getFlags());
    }

    @Test
    public void rateUsOpensTheStoreOrToastsWithoutOne() {
        Start_Page page = open();
        assertEquals("market://details?id=com.dorvatec.fastrecipehindi", tap(page, R.id.tvRateus).getDataString());
        // From here Robolectric rejects intents that no activity handles, so the market link fails
        // to start and the page shows the toast instead.
        shadowOf(page.getApplication()).checkActivities(true);
        assertNull(tap(page, R.id.tvRateus));
        assertEquals("Can't load play store", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactOpensAbout() {
        Intent about = tap(open(), R.id.tvcontact);
        assertEquals(About.class.getName(), about.getComponent().getClassName());
        About screen = Robolectric.buildActivity(About.class, about).setup().get();
        assertEquals(screen.getString(R.string.about), ((TextView) screen.findViewById(R.id.tvabout)).getText().toString());
    }

    @Test
    public void backFinishes() {
        Start_Page page = open();
        // Back on the start page finishes it.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void resumeLoadsAnInterstitialUnlessTheLoadFails() {
        ActivityController<Start_Page> controller = Robolectric.buildActivity(Start_Page.class).setup();
        Start_Page page = controller.get();
        // setup alone is enough for the interstitial to be loaded.
        assertNotNull(page.globalclass.interstitialAd);
        // Cleared so that only a fresh load on resume could fill it again; with loads failing, it
        // stays null.
        page.globalclass.interstitialAd = null;
        MobileAds.failLoads = true;
        controller.pause().resume();
        idle();
        assertNull(page.globalclass.interstitialAd);
    }
}
