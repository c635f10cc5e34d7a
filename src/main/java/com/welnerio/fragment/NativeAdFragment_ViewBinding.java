/*
 * Binds and clears the native ad view field of a NativeAdFragment. The constructor looks up the
 * required view by id and type and fails if it is missing. unbind nulls the field and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.welnerio.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.NativeExpressAdView;
import com.welnerio.R;

public class NativeAdFragment_ViewBinding implements Unbinder {
  private NativeAdFragment target;

  public NativeAdFragment_ViewBinding(NativeAdFragment target, View source) {
    this.target = target;

    target.mNativeAdView = Utils.findRequiredViewAsType(source, R.id.native_AdView, "field 'mNativeAdView'", NativeExpressAdView.class);
  }

  @Override
  public void unbind() {
    NativeAdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNativeAdView = null;
  }
}
