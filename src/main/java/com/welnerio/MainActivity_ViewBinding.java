/*
 * ButterKnife binding for MainActivity: the constructor finds each annotated view by id and stores
 * it in the activity, and unbind clears those fields. ButterKnife.bind in BaseActivity.onCreate
 * creates it, and onDestroy unbinds it.
 */
package com.welnerio;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity activity;

    public MainActivity_ViewBinding(MainActivity activity, View view) {
        this.activity = activity;
        // A lookup throws if the id is missing or the view has a different type, so a layout
        // without one of these ids fails at bind time.
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mFrameLayoutMain = Utils.findRequiredViewAsType(view, R.id.frameLayout_container, "field 'mFrameLayoutMain'", FrameLayout.class);
        activity.mNavigationView = Utils.findRequiredViewAsType(view, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        activity.mDrawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        activity.mAdView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'mAdView'", AdView.class);
    }

    @Override
    public void unbind() {
        MainActivity activity = this.activity;
        // A second unbind throws instead of doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mToolbar = null;
            activity.mFrameLayoutMain = null;
            activity.mNavigationView = null;
            activity.mDrawerLayout = null;
            activity.mAdView = null;
        }
    }
}
