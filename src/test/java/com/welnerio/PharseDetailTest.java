/*
 * Robolectric tests of the path from a tapped phrase to PharseActivity. In MainActivity, a first
 * tap's start waits until the interstitial's callbacks, posted to the main looper, have run, while
 * a second tap soon after starts at once. A failed ad load still starts the phrase exactly once.
 * PharseActivity is then built from the captured intent to check its pager pages, the sound
 * button's MediaPlayer, and that the player is released when the screen closes. Helpers read the
 * page on screen and reach the private mediaPlayer field by reflection.
 */
package com.welnerio;

import static com.welnerio.AppTestSupport.tap;
import static com.welnerio.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.welnerio.core.AdManager;
import com.welnerio.dao.PhraseDao;
import com.welnerio.model.Phrase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PharseDetailTest {
    /** Opens Greetings and taps its second phrase, "Thank you"; returns the intent MainActivity sent. */
    private static Intent tapThankYou() throws Exception {
        MainActivity main = AppTestSupport.startMain();
        tap(main, 0);
        tap(main, 1);
        // Robolectric records the start instead of launching the activity, so tests build
        // PharseActivity themselves from this intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PharseActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View currentPage(PharseActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.myviewpager);
        // For a fragment-based adapter, instantiateItem returns the fragment already made for that
        // position, so this reads the page on screen without creating another.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static ShadowMediaPlayer player(PharseActivity activity) throws Exception {
        // mediaPlayer is private, so it is read by reflection on each call; reading it fresh
        // matters because playing again puts a new player in the field.
        Field field = PharseActivity.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return Shadow.extract(field.get(activity));
    }

    @Test
    public void firstTapShowsTheInterstitialThenStartsAndATapWithinThreeMinutesStartsAtOnce() throws Exception {
        MainActivity main = AppTestSupport.startMain();
        tap(main, 0);
        // The time the interstitial was last shown is kept under this key in the app's private
        // preference file.
        String adTimeKey = main.getString(R.string.my_prefer_ad_time_key);
        android.content.SharedPreferences prefs = main.getSharedPreferences(
                main.getString(R.string.my_prefer_file_name), Context.MODE_PRIVATE);

        AppTestSupport.row(main, 1).performClick();
        // Nothing has started yet: InterstitialAd posts its loaded and closed callbacks to the
        // main looper, and the phrase starts only after idle runs them.
        assertNull(shadowOf(main).getNextStartedActivity());
        AppTestSupport.idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PharseActivity.class.getName(), started.getComponent().getClassName());
        // Greetings is category 1 and Thank you is phrase id 2; row 2 below is phrase 3.
        assertEquals(1, started.getIntExtra("CATEGORY_ID_PARAM", 0));
        assertEquals(2, ((Phrase) started.getParcelableExtra("PHARSE_PARAM")).getId());
        // -1 is only the default of this lookup, so any other value shows that a show time was
        // stored.
        long shownAt = prefs.getLong(adTimeKey, -1);
        assertNotEquals(-1, shownAt);
        // Exactly one start for the click, even though both ad callbacks ran.
        assertNull(shadowOf(main).getNextStartedActivity());

        // A second tap soon after, within the three minutes of the test name, starts at once; idle
        // then starts nothing more, and the stored time stays the same.
        AppTestSupport.row(main, 2).performClick();
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(3, ((Phrase) started.getParcelableExtra("PHARSE_PARAM")).getId());
        AppTestSupport.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(shownAt, prefs.getLong(adTimeKey, -1));
    }

    @Test
    public void aFailedReloadStartsNothingTwiceAndAnAdLoadedLateButNotDueStillStarts() throws Exception {
        MainActivity main = AppTestSupport.startMain();
        tap(main, 0);
        InterstitialAd interstitial = AdManager.getInstance(main).getInterstitialAd();
        // With no ad unit, InterstitialAd.loadAd posts onAdFailedToLoad(1) instead of onAdLoaded;
        // the click must still start phrase 2, and only once.
        interstitial.setAdUnitId(null);
        AppTestSupport.row(main, 1).performClick();
        AppTestSupport.idle();
        assertEquals(2, ((Phrase) shadowOf(main).getNextStartedActivity().getParcelableExtra("PHARSE_PARAM")).getId());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With the unit restored the next load succeeds, so the start is deferred again until idle
        // delivers the callbacks.
        interstitial.setAdUnitId(main.getString(R.string.admob_id_intertitial));
        AppTestSupport.row(main, 2).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        AppTestSupport.idle();
        assertEquals(3, ((Phrase) shadowOf(main).getNextStartedActivity().getParcelableExtra("PHARSE_PARAM")).getId());
    }

    @Test
    public void pagerOpensOnTheTappedPhraseAndPagesToItsNeighbours() throws Exception {
        // setup runs create, start, resume and visible, so the pager has its pages before they are
        // read.
        PharseActivity activity = Robolectric.buildActivity(PharseActivity.class, tapThankYou()).setup().get();
        View page = currentPage(activity);
        assertEquals("Thank you", text(page, R.id.tvenglish));
        assertEquals("gahm uhn", text(page, R.id.tv_pronounce));
        assertEquals("Cảm ơn", text(page, R.id.tvtranslate));

        ((ViewPager) activity.findViewById(R.id.myviewpager)).setCurrentItem(2, false);
        // Position 2 is the phrase after Thank you, reached without smooth scrolling; idle lets
        // the pager lay out the new page.
        AppTestSupport.idle();
        assertEquals("Goodbye", text(currentPage(activity), R.id.tvenglish));
    }

    @Test
    public void soundIconPlaysThePhrasesRawSound() throws Exception {
        Intent intent = tapThankYou();
        PharseActivity activity = Robolectric.buildActivity(PharseActivity.class, intent).setup().get();
        // Every phrase of categories 1 to 5 must have a raw sound named after its sound path plus
        // _f, with the path given as the failure message.
        for (int category = 1; category <= 5; category++) {
            for (Phrase phrase : new PhraseDao(activity).findByCategory(category)) {
                int sound = activity.getResources().getIdentifier(phrase.getSoundPath() + "_f", "raw", "com.welnerio");
                assertNotEquals(phrase.getSoundPath(), 0, sound);
                // Each source is registered as 300 ms long with no preparation delay, since
                // ShadowMediaPlayer cannot prepare a source it has no media info for.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.welnerio/" + sound),
                        new ShadowMediaPlayer.MediaInfo(300, 0));
            }
        }

        View sound = currentPage(activity).findViewById(R.id.imgview_sound);
        sound.performClick();
        AppTestSupport.idle();
        // A second play leaves this first player in END and starts a new one, which is why the
        // field is read again after it.
        ShadowMediaPlayer first = player(activity);
        sound.performClick();
        AppTestSupport.idle();
        ShadowMediaPlayer shadow = player(activity);
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        // The tapped phrase plays its raw sound thank_you_f.
        assertEquals(activity.getResources().getIdentifier("thank_you_f", "raw", "com.welnerio"),
                shadow.getSourceResId());

        // An unknown sound name leaves the current player started.
        activity.playAudio("no_such_sound");
        assertEquals(ShadowMediaPlayer.State.STARTED, player(activity).getState());
    }

    @Test
    public void closeFinishesTheScreenAndReleasesThePlayer() throws Exception {
        ActivityController<PharseActivity> controller = Robolectric.buildActivity(PharseActivity.class, tapThankYou()).setup();
        controller.get().findViewById(R.id.imageButtonClose).performClick();
        assertTrue(controller.get().isFinishing());
        // Close only finishes the activity; the player reaches END once the lifecycle has run
        // through destroy.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player(controller.get()).getState());
    }
}
