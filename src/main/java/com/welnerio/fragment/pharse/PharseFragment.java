/*
 * Shows the phrases of one category as a vertical list and opens the chosen phrase on tap.
 * newInstance stores the category id in the arguments, onCreate reads it back, and setupViews
 * builds the RecyclerView adapter, attaches the click listener, then loads the category's rows
 * from PhraseDao into the adapter. A tap passes the category id and the tapped Phrase to
 * MainActivity.showAdThenStart with PharseActivity as the target.
 */
package com.welnerio.fragment.pharse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welnerio.MainActivity;
import com.welnerio.PharseActivity;
import com.welnerio.R;
import com.welnerio.model.Phrase;
import com.welnerio.dao.PhraseDao;
import com.welnerio.fragment.BaseFragment;
import com.welnerio.fragment.pharse.adapter.RecyclerPharseAdapter;

import java.util.ArrayList;

/**
 * Class PharseFragment is a fragment used for display pharse in a category
 */
public class PharseFragment extends BaseFragment {

  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  private RecyclerPharseAdapter adapter;

  private int categoryId;
  private PhraseDao repository;
  /**
   * Starts empty so the adapter has a list to hold before loading; loadPharses later points this
   * field at the list from PhraseDao, and clicks index into that list.
   */
  private ArrayList<Phrase> pharses = new ArrayList<Phrase>();

  public static PharseFragment newInstance(int categoryId) {
    PharseFragment fragment = new PharseFragment();
    Bundle args = new Bundle();
    args.putInt("CATEGORY_ID_PARAM", categoryId);
    fragment.setArguments(args);
    return fragment;
  }

  private void setupRecyclerView() {

    adapter = new RecyclerPharseAdapter(pharses);
    // The listener is set before setAdapter so it exists when the first rows bind, because the
    // adapter only wires clicks when a listener is present at bind time.
    adapter.setOnItemClickListener(new RecyclerPharseAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // These are the same keys PharseDetailFragment reads from its arguments, and the cast
        // below requires the host to be MainActivity.
        bundle.putInt("CATEGORY_ID_PARAM", pharses.get(position).categoryId);
        bundle.putParcelable("PHARSE_PARAM", pharses.get(position));
        ((MainActivity) getActivity()).showAdThenStart(getActivity(), PharseActivity.class, bundle);
      }
    });


    mRecyclerView.setHasFixedSize(true);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setAdapter(adapter);
    loadPharses();
  }

  private void loadPharses() {
    repository = new PhraseDao(getActivity());
    // Uses the categoryId read in onCreate, which stays 0 when the fragment has no arguments.
    pharses = repository.findByCategory(categoryId);
    adapter.setItems(pharses);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_pharse;
  }

  @Override
  public void setupViews(Bundle savedInstanceState) {
    setupRecyclerView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      categoryId = getArguments().getInt("CATEGORY_ID_PARAM");
    }
  }
}
