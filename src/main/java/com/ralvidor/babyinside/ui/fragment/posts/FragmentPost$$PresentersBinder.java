/*
 * Tells the MVP library how to fill FragmentPost's presenter field. A single field entry, tagged
 * "presenter" and typed PresenterPost, asks the fragment's own providePresenter for the instance
 * and then casts and assigns whatever presenter the library hands back onto target.presenter.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPost;

import java.util.ArrayList;
import java.util.List;

public class FragmentPost$$PresentersBinder extends PresenterBinder<FragmentPost> {

    public class presenterBinder extends PresenterField<FragmentPost> {

        public presenterBinder() {
            super("presenter", null, PresenterPost.class);
        }

        @Override
        public void bind(FragmentPost target, MvpPresenter presenter) {
            target.presenter = (PresenterPost) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FragmentPost delegated) {
            return delegated.providePresenter();
        }
    }

    public FragmentPost$$PresentersBinder() {

    }

    @Override
    public List<PresenterField<FragmentPost>> getPresenterFields() {
        // Capacity 1 matches the single presenter field this binder reports.
        List<PresenterField<FragmentPost>> list = new ArrayList<PresenterField<FragmentPost>>(1);
        list.add(new presenterBinder());
        return list;
    }
}
