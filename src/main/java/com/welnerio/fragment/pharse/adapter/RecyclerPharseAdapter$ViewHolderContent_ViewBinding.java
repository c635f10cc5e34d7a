/*
 * Connects a phrase row holder to its two title TextViews found under the row root, and unbind
 * clears both so the holder no longer references them.
 */
package com.welnerio.fragment.pharse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerio.R;

public class RecyclerPharseAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private RecyclerPharseAdapter.ViewHolderContent target;

  public RecyclerPharseAdapter$ViewHolderContent_ViewBinding(RecyclerPharseAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the row layout lacks the id or the view
    // found there is not a TextView.
    target.mTextviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTextviewTitle'", TextView.class);
    target.mTextviewTitleVi = Utils.findRequiredViewAsType(source, R.id.txtview_title_vi, "field 'mTextviewTitleVi'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerPharseAdapter.ViewHolderContent target = this.target;
    // Nulling target first makes any later unbind call throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextviewTitle = null;
    target.mTextviewTitleVi = null;
  }
}
