/*
 * Binds the fragment's recyclerView view into mRecyclerView from the given root, failing if the id
 * is missing, and unbind clears it again.
 */
package com.welnerio.fragment.pharse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerio.R;

public class PharseFragment_ViewBinding implements Unbinder {
  private PharseFragment target;

  public PharseFragment_ViewBinding(PharseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PharseFragment target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
