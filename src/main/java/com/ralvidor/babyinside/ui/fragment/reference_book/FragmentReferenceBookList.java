/*
 * Shows the reference-book article list under a row of category tabs, driven by an injected
 * presenter. onCreateView builds the list and the tabs, then gives the presenter a callback
 * through which it pushes tab titles and articles. Selecting a tab stores its position and asks
 * the presenter to switch category by the tab's text, and onDestroyView tells the presenter the
 * view is gone. The stored position lets a rebuilt tab row come back with the same tab selected.
 */
package com.ralvidor.babyinside.ui.fragment.reference_book;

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
import com.ralvidor.babyinside.ui.adapters.AdapterArticles;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.view.DividerItemDecorator;
import com.ralvidor.babyinside.ui.view.TabLayoutObservable;

import java.util.List;

import javax.inject.Inject;

public class FragmentReferenceBookList extends FragmentBase {


    @Inject
    IPresenterReferenceBookList presenter;
    private PresenterCallback presenterCallback;

    private RecyclerView rvArticles;
    private TabLayoutObservable tlCategories;
    private CategoriesSelectedListener categoriesSelectedListener;
    private AdapterArticles adapterArticles;


    /**
     * Index of the last selected tab; it lives on the fragment instance, so it survives view
     * recreation and showTitles reselects that tab.
     */
    private int selectedPosition;




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reference_book_list, container, false);

        rvArticles = view.findViewById(R.id.rvArticles);
        rvArticles.setLayoutManager(new LinearLayoutManager(getContext()));
        rvArticles.addItemDecoration(
                new DividerItemDecorator.Builder(getContext())
                .width(1)
                .color(getResources().getColor(R.color.colorMainScreenBackground))
                .build());
        // The same presenter instance is given to the adapter.
        rvArticles.setAdapter(adapterArticles = new AdapterArticles(presenter));


        tlCategories = view.findViewById(R.id.tlCategories);
        // Registered before presenter.onCreateView, so a tab that showTitles adds as selected can
        // reach onTabSelected and the presenter.
        tlCategories.addOnTabSelectedListener(categoriesSelectedListener = new CategoriesSelectedListener());

        // The presenter may call this callback during onCreateView, so the list adapter and tabs
        // are set up first.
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


    private class PresenterCallback implements IPresenterReferenceBookListCallback {

        @Override
        public void showTitles(List<String> titles) {
            // Null or empty titles leave the current tabs as they are.
            if (titles == null || titles.size() == 0) {
                return;
            }

            tlCategories.removeAllTabs();
            for (int i = 0; i < titles.size(); ++i) {
                TabLayout.Tab tab = tlCategories.newTab();
                tab.setText(titles.get(i));

                // Example: with selectedPosition 2 and four titles, the third tab is added
                // selected; if the position is past the end, no tab is added as selected.
                boolean chooseSelected = i == selectedPosition;
                tlCategories.addTab(tab, chooseSelected);
            }
        }

        @Override
        public void showArticles(List<ReferenceBookArticle> articles) {
            adapterArticles.setArticles(articles);
        }
    }

    private class CategoriesSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The position is stored before the presenter is told, and the category is named by
            // the tab text, so titles also serve as category keys.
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
}
