/*
 * Gives subclasses a shared view lifecycle. The base class inflates the layout they name, makes
 * the root swallow touches by default, binds annotated views, and then lets the subclass set up
 * its views. Bindings are released when the view is destroyed.
 */
package com.welnerio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private View rootView;

    public abstract int getLayoutResId();

    public abstract void setupViews(Bundle savedInstanceState);

    public boolean consumesTouch(){
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(getLayoutResId(),container,false);
        // Returning true marks every touch on the root as handled, so touches do not pass through
        // to views behind it. Subclasses return false from consumesTouch to let them pass.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return consumesTouch();
            }
        });
        // Binding happens before setupViews so that subclasses can use their bound fields there.
        unbinder=ButterKnife.bind(this,rootView);
        setupViews(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
        }
    }
}
