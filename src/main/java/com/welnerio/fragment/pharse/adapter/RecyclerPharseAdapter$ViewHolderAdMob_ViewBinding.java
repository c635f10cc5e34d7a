/*
 * Connects an ad row holder to its view: the constructor finds native_AdView under the row root
 * and stores it as mAdView, and unbind releases it so the holder no longer references it.
 */
package com.welnerio.fragment.pharse.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.NativeExpressAdView;
import com.welnerio.R;

public class RecyclerPharseAdapter$ViewHolderAdMob_ViewBinding implements Unbinder {
  private RecyclerPharseAdapter.ViewHolderAdMob target;

  public RecyclerPharseAdapter$ViewHolderAdMob_ViewBinding(RecyclerPharseAdapter.ViewHolderAdMob target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the row layout lacks this
    // id or the view is not a NativeExpressAdView.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.native_AdView, "field 'mAdView'", NativeExpressAdView.class);
  }

  @Override
  public void unbind() {
    RecyclerPharseAdapter.ViewHolderAdMob target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
  }
}
