package com.welnerio.fragment.pharsedetail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welnerio.fragment.pharsedetail.VocaDetailFragment;
import com.welnerio.model.Phrase;

import java.util.ArrayList;

/**
 * One VocaDetailFragment page per phrase, in the list's order.
 */
public class PharseDetailPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Phrase> pharses;

    public PharseDetailPagerAdapter(FragmentManager fm, ArrayList<Phrase> pharses) {
        super(fm);
        this.pharses = pharses;
    }

    @Override
    public Fragment getItem(int position) {
        return VocaDetailFragment.newInstance(pharses.get(position));
    }

    @Override
    public int getCount() {
        return pharses.size();
    }
}
