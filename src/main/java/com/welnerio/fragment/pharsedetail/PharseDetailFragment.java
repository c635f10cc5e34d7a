/*
 * Shows the phrases of a category in a ViewPager, opened at the phrase the user chose. newInstance
 * stores the category id and the chosen Phrase in the arguments, onCreate reads them back, and
 * setupViews loads the category from PhraseDao, hands it to the pager adapter and moves to the
 * matching page. The close button finishes the host activity.
 */
package com.welnerio.fragment.pharsedetail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnerio.R;
import com.welnerio.model.Phrase;
import com.welnerio.dao.PhraseDao;
import com.welnerio.fragment.BaseFragment;
import com.welnerio.fragment.pharsedetail.adapter.PharseDetailPagerAdapter;

import java.util.ArrayList;

/**
 * Class PharseDetailFragment is a fragment used for display detail of a phrase
 */
public class PharseDetailFragment extends BaseFragment {

  @BindView(R.id.myviewpager) ViewPager mViewpager;
  @BindView(R.id.imageButtonClose) ImageButton mImageButtonClose;

  private PharseDetailPagerAdapter pagerAdapter;
  private int categoryId, currentPosition = 0;
  private Phrase pharse;
  private PhraseDao repository;
  private ArrayList<Phrase> pharses = new ArrayList<Phrase>();


  public static PharseDetailFragment newInstance(int categoryId, Phrase pharse) {
    PharseDetailFragment fragment = new PharseDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("CATEGORY_ID_PARAM", categoryId);
    bundle.putParcelable("PHARSE_PARAM", pharse);
    fragment.setArguments(bundle);
    return fragment;
  }


  /**
   * Setup view pager with fragment adapter
   */
  private void setupViewPager() {
    repository = new PhraseDao(getActivity());
    pharses = repository.findByCategory(categoryId);
    pagerAdapter = new PharseDetailPagerAdapter(getFragmentManager(), this.pharses);
    mViewpager.setAdapter(pagerAdapter);

    // init the position of view pager with the position of the chosen item in list
    for (int index = 0; index < pharses.size(); index++) {
      // Requires the PHARSE_PARAM argument from newInstance, since pharse is read here without a
      // null check.
      if (pharses.get(index).getId() == pharse.getId()) {
        currentPosition = index;
        break;
      }
    }
    // Passing true animates the move to the chosen page.
    mViewpager.setCurrentItem(currentPosition,true);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_pharse_detail;
  }

  @Override
  public void setupViews(Bundle savedInstanceState) {
    setupViewPager();
  }

  @OnClick(R.id.imageButtonClose)
  public void onClick() {
    getActivity().finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      categoryId = getArguments().getInt("CATEGORY_ID_PARAM");
      pharse = getArguments().getParcelable("PHARSE_PARAM");
    }
  }
}
