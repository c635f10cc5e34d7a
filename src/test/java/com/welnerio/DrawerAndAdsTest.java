/*
 * Robolectric tests of MainActivity's navigation drawer and ad views. Each drawer item is fired
 * through pick, which checks that the drawer closes and returns the intent the item started. Share
 * and feedback arrive wrapped in a chooser, which chosen unwraps. A second test swaps in a
 * recording AdView to see which lifecycle steps reach the banner and how AppController.isPaused
 * follows pause and resume. A third attaches NativeAdFragment and checks that its ad view loaded.
 */
package com.welnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.welnerio.fragment.NativeAdFragment;
import com.welnerio.ults.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndAdsTest {
    /** Picks a drawer item as a user does and returns what it started; the drawer must be closed after. */
    private static Intent pick(MainActivity activity, int itemId) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opened without animation so the item fires on an open drawer at once; the assertion
        // after settling then shows the handler itself closed it.
        drawer.openDrawer(Gravity.START, false);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(itemId, 0);
        AppTestSupport.settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // getNextStartedActivity takes the intent off the shadow's queue, so each pick sees only
        // what started after earlier picks, or null if the item started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        // Fails at once if the handler started its intent directly rather than through a chooser;
        // EXTRA_INTENT holds the wrapped intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachDrawerItemRunsItsHandlerAndClosesTheDrawer() throws Exception {
        MainActivity activity = AppTestSupport.startMain();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The feedback item's title must match the nav_feedback string.
        assertEquals(activity.getString(R.string.nav_feedback), menu.findItem(R.id.nav_feedback).getTitle().toString());

        assertEquals("market://search?q=pub:Example+Studio", pick(activity, R.id.nav_apps).getDataString());
        assertEquals("https://ebooks.example", pick(activity, R.id.nav_ebook).getDataString());
        assertEquals("https://developer.example/tiengvietgiaotiep/privacy_policy.html",
                pick(activity, R.id.nav_privacy).getDataString());
        assertEquals("market://details?id=com.welnerio", pick(activity, R.id.nav_rating).getDataString());

        // Feedback goes out as an rfc822 email inside a chooser; the first EXTRA_EMAIL address and
        // the subject string are checked.
        Intent email = chosen(pick(activity, R.id.nav_feedback));
        assertEquals("message/rfc822", email.getType());
        assertEquals("feedback@developer.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent share = chosen(pick(activity, R.id.nav_share));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must begin with the action_share string and end with the store details
        // link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.action_share)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.welnerio"));

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent no
        // installed activity resolves, so the feedback chooser cannot start; the app is expected
        // to answer with the toast checked below, and pick still checks that the drawer closed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pick(activity, R.id.nav_feedback);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifecycleStepsReachTheBannerAndThePausedFlag() throws Exception {
        ActivityController<MainActivity> controller = AppTestSupport.launchMain();
        final List<String> calls = new ArrayList<>();
        // The banner is replaced after launch, so the resume done while launching is not recorded;
        // the first entry comes from the pause below.
        controller.get().mAdView = new AdView(controller.get(), null) {
            @Override
            public void resume() {
                calls.add("resume");
            }

            @Override
            public void pause() {
                calls.add("pause");
            }

            @Override
            public void destroy() {
                calls.add("destroy");
            }
        };
        // isPaused is a static flag on AppController, shared by the whole process, so it reads the
        // activity's latest pause or resume.
        assertFalse(AppController.isPaused);
        controller.pause();
        assertTrue(AppController.isPaused);
        controller.resume();
        assertFalse(AppController.isPaused);
        // Stop reaches the banner with no call, so the recorded list goes from this pause straight
        // to destroy.
        controller.pause().stop().destroy();
        assertEquals("[pause, resume, pause, destroy]", calls.toString());
    }

    @Test
    public void nativeAdFragmentLoadsAnAdIntoItsView() throws Exception {
        MainActivity activity = AppTestSupport.startMain();
        NativeAdFragment fragment = NativeAdFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists for the lookup below.
        // "Ad" is the text BaseAdView.loadAd sets, which shows the fragment loaded a non-null
        // request into a view that was not destroyed.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout_container, fragment).commitNow();
        assertEquals("Ad", ((NativeExpressAdView) fragment.getView().findViewById(R.id.native_AdView)).getText().toString());
    }
}
