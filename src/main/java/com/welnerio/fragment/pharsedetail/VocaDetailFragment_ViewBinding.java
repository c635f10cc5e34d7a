/*
 * Fills the vocabulary fragment's view fields from its root view and routes taps on the sound
 * image to the fragment's onClick with the tapped view. unbind nulls every bound field and
 * detaches that listener, and a second unbind throws.
 */
package com.welnerio.fragment.pharsedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnerio.R;

public class VocaDetailFragment_ViewBinding implements Unbinder {
  private VocaDetailFragment target;

  private View soundView;

  public VocaDetailFragment_ViewBinding(final VocaDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description if the layout lacks the id or the view
    // has another type, so all seven views must exist in the layout.
    target.mTextvViewEnglish = Utils.findRequiredViewAsType(source, R.id.tvenglish, "field 'mTextvViewEnglish'", TextView.class);
    target.mTextViewPronounce = Utils.findRequiredViewAsType(source, R.id.tv_pronounce, "field 'mTextViewPronounce'", TextView.class);
    target.mTextViewType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTextViewType'", TextView.class);
    target.mTextViewtranslate = Utils.findRequiredViewAsType(source, R.id.tvtranslate, "field 'mTextViewtranslate'", TextView.class);
    target.mImgviewWord = Utils.findRequiredViewAsType(source, R.id.imgview_word, "field 'mImgviewWord'", ImageView.class);
    target.mTextViewExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'mTextViewExample'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgview_sound, "field 'mImageViewSound' and method 'onClick'");
    target.mImageViewSound = Utils.castView(view, R.id.imgview_sound, "field 'mImageViewSound'", ImageView.class);
    soundView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the main
    // thread, so a burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VocaDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextvViewEnglish = null;
    target.mTextViewPronounce = null;
    target.mTextViewType = null;
    target.mTextViewtranslate = null;
    target.mImgviewWord = null;
    target.mTextViewExample = null;
    target.mImageViewSound = null;

    // The listener holds the fragment, so it is removed here along with the stored view.
    soundView.setOnClickListener(null);
    soundView = null;
  }
}
