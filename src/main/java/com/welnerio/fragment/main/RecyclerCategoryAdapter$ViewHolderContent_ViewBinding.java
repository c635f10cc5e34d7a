/*
 * Binds the icon ImageView and the name TextView of a category row holder from the row's views,
 * and clears both on unbind. Each lookup requires the view to exist with the right type. unbind
 * copies the target to a local and nulls the stored one, so a repeat call throws
 * IllegalStateException, and then clears the fields.
 */
package com.welnerio.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnerio.R;

public class RecyclerCategoryAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private RecyclerCategoryAdapter.ViewHolderContent target;

  public RecyclerCategoryAdapter$ViewHolderContent_ViewBinding(RecyclerCategoryAdapter.ViewHolderContent target,
      View source) {
    this.target = target;

    target.mImgviewIcon = Utils.findRequiredViewAsType(source, R.id.imgview_icon, "field 'mImgviewIcon'", ImageView.class);
    target.mTextviewName = Utils.findRequiredViewAsType(source, R.id.txtview_name, "field 'mTextviewName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerCategoryAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgviewIcon = null;
    target.mTextviewName = null;
  }
}
