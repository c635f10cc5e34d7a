/*
 * Shows one native express ad. After the base class binds the ad view, setupViews asks the shared
 * AdManager for a fresh request and loads it into that view.
 */
package com.welnerio.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.welnerio.R;
import com.welnerio.core.AdManager;

public class NativeAdFragment extends BaseFragment {
    @BindView(R.id.native_AdView)
    NativeExpressAdView mNativeAdView;

    public static NativeAdFragment newInstance() {
        return new NativeAdFragment();
    }

    private void loadAd() {
        // getInstance creates the AdManager with this activity as context only if none exists yet.
        AdRequest request = AdManager.getInstance(getActivity()).buildAdRequest();
        mNativeAdView.loadAd(request);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_native_ad;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        loadAd();
    }
}
