/*
 * Robolectric tests of what MainActivity shows on start: action bar and toolbar, the drawer
 * header, the banner and the category list, with and without a network. Both tests check the same
 * four categories through assertCategoriesListed. Only the offline start must also show a warning
 * dialog, which its positive button closes.
 */
package com.welnerio;

import static com.welnerio.AppTestSupport.list;
import static com.welnerio.AppTestSupport.row;
import static com.welnerio.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The category names the list must show, in this order.
     */
    private static final String[] LISTED = {"Greetings", "Eating out", "Travel", "Shopping"};

    private static void assertCategoriesListed(MainActivity activity) {
        // The adapter count must match exactly, so an extra or missing category fails here before
        // any row is read.
        assertEquals(LISTED.length, list(activity).getAdapter().getItemCount());
        for (int i = 0; i < LISTED.length; i++) {
            assertEquals(LISTED[i], text(row(activity, i), R.id.txtview_name));
            // Each row's icon must hold a BitmapDrawable, so an icon never set, or set as another
            // kind of drawable, fails.
            assertTrue(((ImageView) row(activity, i).findViewById(R.id.imgview_icon)).getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void startShowsToolbarDrawerBannerAndCategoriesOfStatusOne() throws Exception {
        MainActivity activity = AppTestSupport.startMain();

        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar);
        // onCreateOptionsMenu must report true for the toolbar's menu to be shown.
        assertTrue(activity.onCreateOptionsMenu(activity.mToolbar.getMenu()));
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        // The header reads the app name, two spaces, then the version.
        assertEquals(activity.getString(R.string.app_name) + "  v1.2",
                text(nav.getHeaderView(0), R.id.name));
        // "Ad" is the text BaseAdView.loadAd sets, so the banner was given a request.
        assertEquals("Ad", ((AdView) activity.findViewById(R.id.adView)).getText().toString());
        assertCategoriesListed(activity);
        // No dialog may be showing; the null check lets this pass when no dialog was ever created.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void startWithoutNetworkWarnsAndStillListsCategories() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline before MainActivity starts.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = AppTestSupport.startMain();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.msg_not_net), shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertCategoriesListed(activity);
        // The dialog cannot be cancelled, so the positive button is the way to close it; idle lets
        // the dismissal finish before the check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertFalse(dialog.isShowing());
    }
}
