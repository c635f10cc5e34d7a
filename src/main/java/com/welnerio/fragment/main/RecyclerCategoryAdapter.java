/*
 * Shows categories as RecyclerView rows, each with a label and a drawable icon looked up by name,
 * and reports row taps to a listener. The adapter holds its list and refreshes it in place through
 * replaceCategories. It has two row kinds: ad rows (type 0) with a native ad view and category
 * rows (any other type). getItemViewType returns 1 for every position, so each row is created and
 * bound as a category row.
 */
package com.welnerio.fragment.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.welnerio.R;
import com.welnerio.core.AdManager;
import com.welnerio.model.Category;

import java.util.ArrayList;

public class RecyclerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener listener;
    private ArrayList<Category> categories;
    /**
     * Taken from the parent in onCreateViewHolder and used when binding, so binding relies on a
     * holder having been created first.
     */
    private Context context;
    private int adPosition = 3;
    private int adInterval = 10;
    private int adCount = 4;

    public RecyclerCategoryAdapter(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the list the adapter already holds instead of swapping references, so the
     * list passed to the constructor is emptied and refilled too. Passing that same list here
     * would clear it before the copy and leave it empty.
     */
    public void replaceCategories(ArrayList<Category> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's type. Type 0 loads a new ad request into the row's ad view on
        // every bind, and type 1 fills in the name and the icon.
        switch (holder.getItemViewType()) {
            case 0:
                ViewHolderAdMob holderAd = (ViewHolderAdMob) holder;
                AdRequest request = AdManager.getInstance(context).buildAdRequest();
                holderAd.mAdView.loadAd(request);
                break;
            case 1:
                ViewHolderContent holderContent = (ViewHolderContent) holder;
                holderContent.mTextviewName.setText(categories.get(position).getName());
                // getIdentifier resolves the icon string as a drawable resource name in this app's
                // package, and it returns 0 for an unknown name.
                holderContent.mImgviewIcon.setImageResource(context.getResources().getIdentifier(categories.get(position).getIcon(), "drawable", context.getPackageName()));
                if (listener != null) {
                    // A new click listener is set on each bind, replacing the one from the
                    // holder's previous row. It reports the position passed to this bind.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemClick(holder.itemView, position);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        // Type 0 gets the ad layout; every other view type falls to the category layout.
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_admob_native_small_template, parent, false);
                holder = new ViewHolderAdMob(itemView);
                break;
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_cate_template, parent, false);
                holder = new ViewHolderContent(itemView);
                break;
        }
        return holder;
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder {
        @BindView(R.id.imgview_icon)
        ImageView mImgviewIcon;
        @BindView(R.id.txtview_name)
        TextView mTextviewName;

        public ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unlike ViewHolderContent, this is an inner (non-static) class, so each instance keeps a
     * reference to its adapter.
     */
    public class ViewHolderAdMob extends RecyclerView.ViewHolder {
        @BindView(R.id.native_AdView)
        NativeExpressAdView mAdView;

        public ViewHolderAdMob(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
