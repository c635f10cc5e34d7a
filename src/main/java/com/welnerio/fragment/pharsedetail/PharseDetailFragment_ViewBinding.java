/*
 * Wires the detail fragment's views: it finds the close button and the pager under the root,
 * routes close-button clicks to the fragment's onClick, and on unbind clears both fields and
 * removes that click listener.
 */
package com.welnerio.fragment.pharsedetail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerio.R;

public class PharseDetailFragment_ViewBinding implements Unbinder {
  private PharseDetailFragment target;

  private View closeButtonView;

  public PharseDetailFragment_ViewBinding(final PharseDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageButtonClose, "field 'mImageButtonClose' and method 'onClick'");
    target.mImageButtonClose = Utils.castView(view, R.id.imageButtonClose, "field 'mImageButtonClose'", ImageButton.class);
    // The button is kept so unbind can detach the listener; the listener holds the fragment, so
    // leaving it attached would keep the fragment reachable from the view.
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PharseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageButtonClose = null;
    target.mViewpager = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
