/*
 * Connects the Moxy MVP library to the one presenter field of FragmentUserProfile.
 * getPresenterFields returns a one-element list describing that field. Moxy gets a presenter from
 * the fragment's getPresenter method and then passes the instance back to bind, which stores it in
 * the presenter field.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterUserProfile;

import java.util.ArrayList;
import java.util.List;

public class FragmentUserProfile$$PresentersBinder extends PresenterBinder<FragmentUserProfile> {

    @Override
    public List<PresenterField<FragmentUserProfile>> getPresenterFields() {
        List<PresenterField<FragmentUserProfile>> list = new ArrayList<>(1);
        list.add(new presenterBinder());
        return list;
    }


    public class presenterBinder extends PresenterField<FragmentUserProfile> {
        public presenterBinder() {
            // The tag "presenter" and the class PresenterUserProfile identify the field to Moxy,
            // and the second argument is passed as null.
            super("presenter", null, PresenterUserProfile.class);
        }

        @Override
        public void bind(FragmentUserProfile target, MvpPresenter presenter) {
            // The cast assumes the instance is the PresenterUserProfile that getPresenter
            // returned.
            target.presenter = (PresenterUserProfile) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FragmentUserProfile target) {
            return target.getPresenter();
        }
    }
}
