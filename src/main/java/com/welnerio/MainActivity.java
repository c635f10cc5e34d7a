/*
 * Main screen: a drawer and toolbar shell that puts MainFragment in the container, runs a banner
 * and preloads an interstitial through AdManager. Setup runs once from onActivityReady, which
 * BaseActivity calls after binding. The lifecycle listener then resumes, pauses and destroys the
 * banner along with the activity. Drawer items open store pages, a website, mail or a share sheet
 * by intent. Back first closes the drawer, then follows BaseActivity's fragment handling, and at
 * the root shows an exit dialog whose buttons depend on a stored rating status.
 */
package com.welnerio;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.welnerio.core.AdManager;
import com.welnerio.core.FragmentNavigator;
import com.welnerio.fragment.main.MainFragment;
import com.welnerio.model.Category;
import com.welnerio.ults.AppPreferences;
import com.welnerio.ults.LifecycleListener;
import com.welnerio.ults.NetworkUtils;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * This is separate from BaseActivity's private field of the same name; BaseActivity gets the
     * same object as the return value of createLifecycleListener.
     */
    private LifecycleListener lifecycleListener;
    private ArrayList<Category> categories = new ArrayList<>();
    private int selectedCategory = 0;
    /**
     * MainActivity_ViewBinding fills these fields when BaseActivity binds, and sets them back to
     * null when it unbinds in onDestroy.
     */
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.frameLayout_container)
    FrameLayout mFrameLayoutMain;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * The argument is the activity itself (see onExitRequested), since a dialog needs an activity
     * context.
     */
    private void showExitDialog(Context context) {
        // The Rate button below writes "1", and once the status reads "1" the shorter dialog
        // without Rate is shown. For example, a user who tapped Rate once later sees only Exit and
        // No. Any other value gets all three buttons.
        final AppPreferences prefs = new AppPreferences(getApplicationContext());
        if (prefs.getRatingStatus().equals("1")) {
            // Exit finishes the activity; No only dismisses the dialog and leaves the user on the
            // main screen.
            new AlertDialog.Builder(context).setIcon(R.mipmap.ic_logo).setTitle(R.string.dialog_exit).setMessage(R.string.dialog_msg_quit_no_premium).setPositiveButton(R.string.dialog_exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    MainActivity.this.finish();
                }
            }).setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_logo).setTitle(R.string.dialog_exit).setMessage(R.string.dialog_msg_quit_raing).setPositiveButton(R.string.dialog_exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                MainActivity.this.finish();
            }
        }).setNeutralButton(R.string.dialog_rate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The status is stored before the store opens, so the next exit dialog leaves out
                // Rate.
                prefs.setRatingStatus("1");
                String packageName = MainActivity.this.getPackageName();
                try {
                    // market: links open in a store app. When no app handles them,
                    // ActivityNotFoundException sends the user to the web page for the same
                    // package.
                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        }).setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();
    }

    private void initialize() {
        try {
            // The order matters: enableHomeButton needs the action bar that setupToolbar installs,
            // and setupNavigationDrawer passes mToolbar to the drawer toggle.
            setupToolbar();
            enableHomeButton();
            setupNavigationDrawer();
            checkNetworkAndWarn();
            // A failure in any earlier step skips the rest of this block, including the fragment.
            // The exception is only printed.
            FragmentNavigator.getInstance().replaceFragment(getSupportFragmentManager(), MainFragment.newInstance(), R.id.frameLayout_container, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // These calls sit outside the try, so the ads start even when UI setup threw. The
        // interstitial is preloaded for later showAdThenStart calls.
        AdManager.getInstance(this).loadBanner(this.mAdView);
        AdManager.getInstance(this).loadInterstitial();
    }

    private void rateApp() {
        String packageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private void openDeveloperPage() {
        try {
            // The search for the publisher's apps falls back to the developer web page when no app
            // handles market links.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
        }
    }

    private void openWebsite() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://ebooks.example")));
    }

    private void openPrivacyPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/tiengvietgiaotiep/privacy_policy.html")));
    }

    private void sendFeedbackEmail() {
        // The intent asks for apps that handle mail, with the subject taken from resources and an
        // empty body. If no app can take it, a toast is shown instead of the chooser.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@developer.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.email_intent)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void checkNetworkAndWarn() {
        // This only warns; the main fragment still loads after it when offline. The dialog can't
        // be cancelled with Back or an outside tap, so only OK closes it.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder
                    .setIcon(R.mipmap.ic_logo)
                    .setTitle("").setMessage(getString(R.string.msg_not_net))
                    .setCancelable(false).setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onActivityReady(Bundle savedInstanceState) {
        initialize();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public LifecycleListener createLifecycleListener() {
        // The listener keeps the banner in step with the activity. The null checks skip the calls
        // when the field holds no view.
        this.lifecycleListener = new LifecycleListener() {
            @Override
            public void onCreate() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResume() {
                if (MainActivity.this.mAdView != null) {
                    MainActivity.this.mAdView.resume();
                }
            }

            @Override
            public void onPause() {
                if (MainActivity.this.mAdView != null) {
                    MainActivity.this.mAdView.pause();
                }
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
                if (MainActivity.this.mAdView != null) {
                    MainActivity.this.mAdView.destroy();
                }
            }
        };
        return this.lifecycleListener;
    }

    @Override
    public void onExitRequested() {
        // Reached from Back at the root; only the dialog's Exit button finishes the activity.
        showExitDialog(this);
    }

    public void setupToolbar() {
        // This looks up the same toolbar view that ButterKnife bound. The home button starts off
        // here, and enableHomeButton turns it on right after in initialize.
        this.mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(false);
        }
    }

    public void enableHomeButton() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Called from onOptionsItemSelected just before onBackPressed, so tapping home turns the up
     * button off.
     */
    public void disableHomeButton() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);
        }
    }

    public void setupNavigationDrawer() {
        this.mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        this.mNavigationView.setNavigationItemSelectedListener(this);
        // The name label in the first header view shows the app name followed by a version label.
        View header=mNavigationView.getHeaderView(0);
        TextView tv = (TextView) header.findViewById(R.id.name);
        tv.setText(getString(R.string.app_name) + "  v1.2");
        // The toggle ties the drawer to the toolbar's navigation button. It must be added as a
        // drawer listener and synced, so the icon matches the drawer's state at start. The
        // overrides only call super.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, this.mDrawerLayout, this.mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        this.mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, Back only closes it. Otherwise BaseActivity pops a fragment
        // back stack or, when there is none, calls onExitRequested, which shows the exit dialog
        // here.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id not listed here does nothing, but the drawer still closes. Returning true marks
        // the item as handled.
        switch (item.getItemId()) {
            case R.id.nav_apps:
                openDeveloperPage();
                break;
            case R.id.nav_ebook:
                openWebsite();
                break;
            case R.id.nav_feedback:
                sendFeedbackEmail();
                break;
            case R.id.nav_privacy:
                openPrivacyPolicy();
                break;
            case R.id.nav_rating:
                rateApp();
                break;
            case R.id.nav_share:
                shareApp();
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A home tap hides the up button and then acts like Back. The super call still runs for
        // every item, home included.
        if (item.getItemId() == android.R.id.home) {
            disableHomeButton();
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void shareApp() {
        try {
            String appPackage = getPackageName();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The body is the share text, a newline and then the store link for this app's package
            // name.
            String shareBodyText = getString(R.string.action_share)
                    + " \nhttps://play.google.com/store/apps/details?id="
                    + appPackage;

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.action_share)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
