/*
 * Feeds a list of Phrase objects to a RecyclerView, one row per phrase showing its two title
 * strings. The list object passed to the constructor is held directly and refilled in place by
 * setItems. onCreateViewHolder inflates a layout by view type and keeps the parent's context;
 * onBindViewHolder fills the row and, if a click listener was set beforehand, reports taps with
 * the row's position. Every position reports the content type.
 */
package com.welnerio.fragment.pharse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.welnerio.R;
import com.welnerio.model.Phrase;
import com.welnerio.core.AdManager;
import com.welnerio.ults.AdHelper;

import java.util.ArrayList;

public class RecyclerPharseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int ITEM_VIEW_TYPE_CONTENT = 1;
  private static final int ITEM_VIEW_TYPE_ADMOB = 0;

  private AdHelper adHelper = new AdHelper();
  private int adStartIndex = 3;
  private int adInterval = 10;
  private int maxAdCount = 4;
  private ArrayList<Phrase> pharses;

  private Context context;
  private OnItemClickListener clickListener;

  /**
   * Keeps the caller's list itself, not a copy, so the caller sees setItems' changes to it.
   */
  public RecyclerPharseAdapter(ArrayList<Phrase> pharses) {
    this.pharses = pharses;
  }

  // setup on item click listener
  public void setOnItemClickListener(OnItemClickListener listener){
    this.clickListener = listener;
  }

  /**
   * Clears first, then copies, so items must be a different list from the one held; passing the
   * same list would leave it empty. notifyDataSetChanged then rebinds every row.
   */
  public void setItems(ArrayList<Phrase> items) {
    pharses.clear();
    pharses.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return pharses.size();
  }

  @Override
  public int getItemViewType(int position) {
    return ITEM_VIEW_TYPE_CONTENT;
  }

  public class ViewHolderAdMob extends RecyclerView.ViewHolder {

    @BindView(R.id.native_AdView)
    NativeExpressAdView mAdView;

    public ViewHolderAdMob(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  // View holder class, where all view components are defined
  public static class ViewHolderContent extends RecyclerView.ViewHolder {

    @BindView(R.id.txtview_title) TextView mTextviewTitle;
    @BindView(R.id.txtview_title_vi) TextView mTextviewTitleVi;

    public ViewHolderContent(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    // Dispatches on the holder's view type, which matches the holder class onCreateViewHolder
    // built for that type, so each cast below holds.
    switch (holder.getItemViewType()) {
      case ITEM_VIEW_TYPE_ADMOB:
        ViewHolderAdMob holderAdMob = (ViewHolderAdMob) holder;
        AdRequest adRequest = AdManager.getInstance(context).buildAdRequest();
        holderAdMob.mAdView.loadAd(adRequest);
        break;
      case ITEM_VIEW_TYPE_CONTENT:
        ViewHolderContent holderContent = (ViewHolderContent) holder;
        holderContent.mTextviewTitle.setText(pharses.get(position).getTitle());
        holderContent.mTextviewTitleVi.setText(pharses.get(position).getTitleVi());
        // implement setOnClickListener event on item view.
        if (this.clickListener != null) {
          holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // call back to the registered click listener
              clickListener.onItemClick(holder.itemView, position);
            }
          });
        }
        break;
      default:
        break;
    }
  }

  /**
   * Interface used for handling click action on a phrase item
   */
  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view;
    RecyclerView.ViewHolder holder;
    // Kept from the parent so onBindViewHolder can hand a context to AdManager.
    context = viewGroup.getContext();
    switch (viewType) {
      case ITEM_VIEW_TYPE_ADMOB:
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_admob_native_small_template, viewGroup, false);
        holder = new ViewHolderAdMob(view);
        break;
      // Any type other than the ad type, including ITEM_VIEW_TYPE_CONTENT, gets the phrase row
      // layout.
      default:
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_pharse_template, viewGroup, false);
        holder = new ViewHolderContent(view);
        break;
    }
    return holder;
  }

}
