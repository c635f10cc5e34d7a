/*
 * Lists active categories (status 1) in a vertical RecyclerView and opens the phrase screen for a
 * tapped category. setupViews builds the adapter around the categories list, wires the click
 * handler and attaches the layout manager. It then loads rows from the database and hands them to
 * the adapter.
 */
package com.welnerio.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welnerio.R;
import com.welnerio.core.FragmentNavigator;
import com.welnerio.dao.CategoryDao;
import com.welnerio.fragment.BaseFragment;
import com.welnerio.fragment.pharse.PharseFragment;
import com.welnerio.model.Category;

import java.util.ArrayList;

public class MainFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ArrayList<Category> categories = new ArrayList<>();
    private CategoryDao cateDao;
    private RecyclerCategoryAdapter adapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new RecyclerCategoryAdapter(categories);
        adapter.setOnItemClickListener(new RecyclerCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Opens the phrase screen for the category's id in the main container and adds a
                // back-stack entry so that Back returns to this list. position indexes the
                // categories field, which after loading holds the same items in the same order as
                // the adapter.
                FragmentNavigator.getInstance().replaceFragment(getFragmentManager(),
                        PharseFragment.newInstance(categories.get(position).getId()),
                        R.id.frameLayout_container, true);
            }

        });

        // Declares that content changes do not change the RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);

        loadCategories();
    }

    private void loadCategories() {
        cateDao = new CategoryDao(getActivity());
        // The field now points to the new list, while the adapter keeps its original list object.
        // replaceCategories copies the new items into that object, so both lists hold the same
        // rows.
        categories = cateDao.findByStatus(1);
        adapter.replaceCategories(categories);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main;
    }
}
