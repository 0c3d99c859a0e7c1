/*
 * Covers the recipe index path from the start page. A tap either opens MainActivity at once or
 * first shows an interstitial, and it stays quiet for 25 seconds of looper time afterwards. The
 * last test pins the JSON form that the database helper returns.
 */
package com.dorvatec.fastrecipehindi;

import static com.dorvatec.fastrecipehindi.StartPageTest.idle;
import static com.dorvatec.fastrecipehindi.StartPageTest.open;
import static com.dorvatec.fastrecipehindi.StartPageTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import com.dorvatec.util.SqlLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RecipeIndexTest {
    @Test
    public void indexListsTheRecipesAndIgnoresASecondTap() {
        Start_Page page = open();
        // With no interstitial loaded, the tap opens the index at once instead of showing an ad
        // first.
        page.globalclass.interstitialAd = null;
        Intent index = tap(page, R.id.tvindex);
        assertEquals(MainActivity.class.getName(), index.getComponent().getClassName());
        // A second tap starts nothing, since getNextStartedActivity only returns activities
        // started after the first one.
        assertNull(tap(page, R.id.tvindex));
        ListAdapter recipes = Robolectric.buildActivity(MainActivity.class, index).setup().get().list.getAdapter();
        // The count of 3 and the first title come from the database bundled in assets.
        assertEquals(3, recipes.getCount());
        assertEquals("साबूदाना खिचड़ी", ((Map<?, ?>) recipes.getItem(0)).get("title"));
    }

    @Test
    public void interstitialComesFirstThenWaits25Seconds() {
        ActivityController<Start_Page> controller = Robolectric.buildActivity(Start_Page.class).setup();
        Start_Page page = controller.get();
        idle();
        // An interstitial is loaded, so the tap starts no activity and the ad dialog shows
        // instead.
        assertNull(tap(page, R.id.tvindex));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Idling lets the ad close; its dismissal starts MainActivity, clears the interstitial and
        // sets the timer flag to "false".
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertNull(page.globalclass.interstitialAd);
        assertEquals("false", page.globalclass.getTimer());
        // Resuming loads a new interstitial, yet the next tap still goes straight to the index and
        // no second dialog shows, because the flag is still "false".
        controller.pause().resume();
        idle();
        assertEquals(MainActivity.class.getName(), tap(page, R.id.tvindex).getComponent().getClassName());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Only after 25 seconds of main-looper time does the flag turn "true" again.
        shadowOf(page.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals("true", page.globalclass.getTimer());
    }

    @Test
    public void tableReadsAsJson() {
        SqlLiteDbHelper helper = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
        helper.getWritableDatabase().execSQL("CREATE TABLE t (a TEXT, b TEXT)");
        // An empty table gives "[]" rather than null or an empty string.
        assertEquals("[]", helper.getAllValurFromTable("t"));
        helper.getWritableDatabase().execSQL("INSERT INTO t VALUES ('x', NULL)");
        // The NULL column b is left out of the row's object instead of being written as null.
        assertEquals("[{\"a\":\"x\"}]", helper.getAllValurFromTable("t"));
    }
}
