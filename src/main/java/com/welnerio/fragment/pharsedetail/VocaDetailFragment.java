/*
 * Shows one Phrase's title, pronunciation and getTitleVi text, and plays its sound on tap.
 * newInstance puts the Phrase under ARG_KEY, onCreate reads it back, and setupViews copies its
 * fields into the text views. Tapping the sound image asks the host PharseActivity to play the
 * phrase's sound path.
 */
package com.welnerio.fragment.pharsedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnerio.PharseActivity;
import com.welnerio.R;
import com.welnerio.model.Phrase;
import com.welnerio.fragment.BaseFragment;
import com.welnerio.ults.AdHelper;

/**
 * Class VocaDetailFragment is fragment used for display a phrase detail
 */
public class VocaDetailFragment extends BaseFragment {

  @BindView(R.id.tvenglish) TextView mTextvViewEnglish;
  @BindView(R.id.tv_pronounce) TextView mTextViewPronounce;
  @BindView(R.id.tv_type) TextView mTextViewType;
  @BindView(R.id.tvtranslate) TextView mTextViewtranslate;
  @BindView(R.id.imgview_word) ImageView mImgviewWord;
  @BindView(R.id.tv_example) TextView mTextViewExample;
  @BindView(R.id.imgview_sound) ImageView mImageViewSound;

  private AdHelper adHelper = new AdHelper();

  private Phrase pharse;
  /**
   * Bundle key shared by newInstance and onCreate.
   */
  public static String ARG_KEY = "VOCA_OBJECT_KEY";
  public static String TAG = "VocaDetailFragment";


  public static VocaDetailFragment newInstance(Phrase pharse) {
    VocaDetailFragment fragment = new VocaDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(ARG_KEY, pharse);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void setupContent() {
    bindPharse();
  }

  /**
   * Does nothing when no phrase was passed; any exception while setting text is printed and
   * swallowed, which can leave the views partly filled.
   */
  private void bindPharse() {
    try {
      if(pharse != null){
        mTextvViewEnglish.setText(pharse.getTitle());
        mTextViewPronounce.setText(pharse.getPronunciation());
        mTextViewtranslate.setText(pharse.getTitleVi());
      }
    }catch (Exception ex){
      ex.printStackTrace();
    }

  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_voca_detail;
  }

  @Override
  public void setupViews(Bundle savedInstanceState) {
    setupContent();
  }

  @OnClick(R.id.imgview_sound)
  public void onClick(View view) {
    // The host must be PharseActivity and the phrase set, since the cast and pharse.getSoundPath()
    // are used directly.
    if (view.getId() == R.id.imgview_sound) {
      ((PharseActivity)getActivity()).playAudio(pharse.getSoundPath());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      pharse = getArguments().getParcelable(ARG_KEY);
    }
  }
}
