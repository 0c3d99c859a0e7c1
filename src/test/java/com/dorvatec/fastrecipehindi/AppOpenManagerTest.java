/*
 * Checks that the app-open ad shows on the first activity start, and again only after every
 * started activity has stopped, not while the user moves between activities.
 */
package com.dorvatec.fastrecipehindi;

import static com.dorvatec.fastrecipehindi.StartPageTest.idle;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void showsOnceEachTimeTheAppComesToTheForeground() {
        idle();
        ActivityController<Start_Page> start = Robolectric.buildActivity(Start_Page.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        idle();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // Across these calls the started count goes 2, 1, 2, 1 and never reaches zero, so no
        // second ad shows.
        start.pause().stop();
        main.pause();
        start.restart().resume();
        main.stop().destroy();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The count now reaches zero, so this restart counts as a return to the foreground and
        // shows the reloaded ad.
        start.pause().stop();
        start.restart().resume();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
