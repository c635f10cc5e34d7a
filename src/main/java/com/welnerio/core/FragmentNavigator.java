/*
 * Provides one shared navigator that puts a fragment into a container view. It tags the fragment
 * with its class name and can also push the change onto the back stack. replaceFragment begins a
 * transaction and applies add or replace. applyTransaction then records the back-stack entry and
 * commits, using a state-loss commit when AppController.allowStateLoss is set.
 */
package com.welnerio.core;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.welnerio.ults.AppController;

public class FragmentNavigator {
    private static FragmentNavigator instance;

    private FragmentNavigator() {
    }

    /**
     * The outer check skips locking once the instance exists. The inner check runs under the class
     * lock, so two threads that both saw null cannot create two instances.
     */
    public static FragmentNavigator getInstance() {
        // Double check locking pattern

        if (instance == null) { // Check 1
            synchronized (FragmentNavigator.class) {
                if (instance == null) { // Check 2
                    instance = new FragmentNavigator();
                }
            }
        }
        return instance;
    }

    public void replaceFragment(FragmentManager fm, Fragment fragment, int container, boolean addToBackStack) {
        // A zero container id or a null fragment does nothing. The tag is the fragment's class
        // name, so two fragments of the same class share one tag and one back-stack name.
        if (container != 0 && fragment != null) {
            String tag = getFragmentTag(fragment);
            FragmentTransaction transaction = beginTransaction(fm);
            if (TextUtils.isEmpty(tag))
                transaction.add(container, fragment);
            else transaction.replace(container, fragment, tag);
            applyTransaction(transaction, fragment, addToBackStack);
        }
    }

    private FragmentTransaction beginTransaction(FragmentManager fragmentManager) {
        return fragmentManager.beginTransaction();
    }

    private void applyTransaction(FragmentTransaction transaction, Fragment fragment, boolean addToBackStack) {
        if(addToBackStack){
            transaction.addToBackStack(getFragmentTag(fragment));
        }
        // commitAllowingStateLoss lets the commit go through after the activity has saved its
        // state, where a plain commit throws.
        if(AppController.allowStateLoss)
            transaction.commitAllowingStateLoss();
        else transaction.commit();
    }

    private String getFragmentTag(Fragment fragment) {
        return fragment != null ? fragment.getClass().getName() : null;
    }
}
