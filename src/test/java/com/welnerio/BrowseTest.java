package com.welnerio;

import static com.welnerio.AppTestSupport.list;
import static com.welnerio.AppTestSupport.row;
import static com.welnerio.AppTestSupport.tap;
import static com.welnerio.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.welnerio.fragment.main.MainFragment;
import com.welnerio.fragment.pharse.PharseFragment;
import com.welnerio.ults.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private static Object shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout_container);
    }

    @Test
    public void tappingACategoryListsItsPhrasesInDatabaseOrder() throws Exception {
        MainActivity activity = AppTestSupport.startMain();
        tap(activity, 0);

        assertTrue(shown(activity) instanceof PharseFragment);
        String[][] expected = {{"Hello", "Xin chào"}, {"Thank you", "Cảm ơn"}, {"Goodbye", "Tạm biệt"}};
        assertEquals(expected.length, list(activity).getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(row(activity, i), R.id.txtview_title));
            assertEquals(expected[i][1], text(row(activity, i), R.id.txtview_title_vi));
        }

        activity.onBackPressed();
        AppTestSupport.idle();
        tap(activity, 3);
        assertTrue(shown(activity) instanceof PharseFragment);
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void backAndHomeReturnToCategoriesAndBackClosesAnOpenDrawerOnly() throws Exception {
        MainActivity activity = AppTestSupport.startMain();
        tap(activity, 1);
        activity.onBackPressed();
        AppTestSupport.idle();
        assertTrue(shown(activity) instanceof MainFragment);
        assertEquals(4, list(activity).getAdapter().getItemCount());

        tap(activity, 2);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        AppTestSupport.idle();
        assertTrue(shown(activity) instanceof MainFragment);

        tap(activity, 0);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        AppTestSupport.settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(shown(activity) instanceof PharseFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backAtCategoriesAsksToExitFirstWithRateThenWithoutIt() throws Exception {
        MainActivity activity = AppTestSupport.startMain();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppTestSupport.idle();
        assertEquals("1", new AppPreferences(activity).getRatingStatus());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.welnerio", store.getDataString());

        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        assertEquals(activity.getString(R.string.dialog_msg_quit_no_premium), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertTrue(activity.isFinishing());
    }
}
