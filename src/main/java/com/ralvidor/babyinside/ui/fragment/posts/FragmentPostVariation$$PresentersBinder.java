/*
 * Lets the com.arellomobile.mvp library manage the PresenterPostVariation of a
 * FragmentPostVariation through one PresenterField. Its providePresenter defers to the fragment's
 * own providePresenter, which injects and returns its presenter. Its bind stores the presenter the
 * library settles on in the fragment's presenter field.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostVariation;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL") public class FragmentPostVariation$$PresentersBinder extends PresenterBinder<FragmentPostVariation> {

    public class presenterBinder extends PresenterField<FragmentPostVariation> {
        public presenterBinder() {
            super("presenter", null, PresenterPostVariation.class);
        }

        @Override
        public void bind(FragmentPostVariation target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter with
            // PresenterPostVariation as its declared type.
            target.presenter = (PresenterPostVariation)presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(FragmentPostVariation target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<FragmentPostVariation>> getPresenterFields() {
        // Sized for the one field this binder registers.
        List<PresenterField<FragmentPostVariation>> presenters = new ArrayList<PresenterField<FragmentPostVariation>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

}
