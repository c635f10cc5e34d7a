/*
 * Binds the native ad view of the category adapter's ad row holder from the view with id
 * native_AdView, and clears it on unbind. The lookup fails when the view is absent or not of the
 * expected type. A second unbind throws, because the first one nulls the target reference.
 */
package com.welnerio.fragment.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.NativeExpressAdView;
import com.welnerio.R;

public class RecyclerCategoryAdapter$ViewHolderAdMob_ViewBinding implements Unbinder {
  private RecyclerCategoryAdapter.ViewHolderAdMob target;

  public RecyclerCategoryAdapter$ViewHolderAdMob_ViewBinding(RecyclerCategoryAdapter.ViewHolderAdMob target,
      View source) {
    this.target = target;

    target.mAdView = Utils.findRequiredViewAsType(source, R.id.native_AdView, "field 'mAdView'", NativeExpressAdView.class);
  }

  @Override
  public void unbind() {
    RecyclerCategoryAdapter.ViewHolderAdMob target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;
  }
}
