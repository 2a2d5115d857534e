/*
 * Shows reference-book articles grouped into category tabs, with the presenter driving the
 * content. onCreateView builds the list and tab views and registers the tab listener, and only
 * then hands a callback to presenter.onCreateView. The presenter answers through showTitles and
 * showArticles, and tab selections go back to it as onChangeCategory with the tab's text.
 * onDestroyView tells the presenter the view is gone.
 */
package com.ralvidor.babyinside.presentation.fragment.reference_book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.ReferenceBookArticle;
import com.ralvidor.babyinside.mvp.presenter.reference_book.IPresenterReferenceBookList;
import com.ralvidor.babyinside.mvp.view.IPresenterReferenceBookListCallback;
import com.ralvidor.babyinside.presentation.adapters.AdapterArticles;
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment;
import com.ralvidor.babyinside.presentation.view.DividerItemDecorator;
import com.ralvidor.babyinside.presentation.view.TabLayoutObservable;

import java.util.List;

import javax.inject.Inject;

public class ReferenceBookListFragment extends BaseFragment {

    @Inject
    IPresenterReferenceBookList presenter;

    private AdapterArticles adapterArticles;
    private RecyclerView rvArticles;
    private TabLayoutObservable tlCategories;
    private CategoriesSelectedListener categoriesSelectedListener;
    private PresenterCallback presenterCallback;

    /**
     * Index of the last selected tab, kept so that rebuilding the tabs in showTitles reselects the
     * same position.
     */
    private int selectedPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reference_book_list, container, false);

        rvArticles = view.findViewById(R.id.rvArticles);
        rvArticles.setLayoutManager(new LinearLayoutManager(getContext()));

        rvArticles.addItemDecoration(new DividerItemDecorator.Builder(getContext())
                .width(1f)
                .color(getResources().getColor(R.color.colorMainScreenBackground))
                .build());

        // The adapter receives the presenter directly, not this fragment.
        rvArticles.setAdapter(adapterArticles = new AdapterArticles(presenter));

        tlCategories = view.findViewById(R.id.tlCategories);
        tlCategories.addOnTabSelectedListener(categoriesSelectedListener = new CategoriesSelectedListener());

        // Called last, after the adapter and tabs exist, because the callback methods use both.
        presenter.onCreateView(presenterCallback = new PresenterCallback());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroyView();
    }

    @Override
    protected String getAppbarTitle() {
        return getResources().getString(R.string.reference_book_list_title);
    }

    private class CategoriesSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(@NonNull TabLayout.Tab tab) {
            // The position is stored before the presenter is told, so a later showTitles keeps
            // this tab selected.
            selectedPosition = tab.getPosition();
            presenter.onChangeCategory(tab.getText().toString());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    private class PresenterCallback implements IPresenterReferenceBookListCallback {

        @Override
        public void showTitles(List<String> titles) {
            // Null or empty titles leave the current tabs as they are.
            if (titles == null || titles.size() == 0)
                return;

            tlCategories.removeAllTabs();
            for (int i = 0; i < titles.size(); i++) {
                TabLayout.Tab newTab = tlCategories.newTab();
                newTab.setText(titles.get(i));
                // Only the tab at selectedPosition is added as selected. For example, with
                // selectedPosition 2 and three titles the third tab is selected, while with two
                // titles no tab is passed as selected.
                tlCategories.addTab(newTab, i == selectedPosition);
            }
        }

        @Override
        public void showArticles(List<ReferenceBookArticle> articles) {
            // Passes the presenter's list straight to the adapter without filtering.
            adapterArticles.setArticles(articles);
        }
    }
}
