/*
 * Connects the Moxy MVP library to the one presenter field of FragmentProfileEdit.
 * getPresenterFields returns a one-element list describing that field. Through it, the library
 * gets a presenter from the fragment's providePresenter method and then passes the instance back
 * to bind, which stores it.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterProfile;

import java.util.ArrayList;
import java.util.List;

public class FragmentProfileEdit$$PresentersBinder extends PresenterBinder<FragmentProfileEdit> {

    @Override
    public List<PresenterField<FragmentProfileEdit>> getPresenterFields() {
        List<PresenterField<FragmentProfileEdit>> list = new ArrayList<>(1);
        list.add(new presenterBinder());
        return list;
    }


    public class presenterBinder extends PresenterField<FragmentProfileEdit> {
        public presenterBinder() {
            // The tag "presenter" and the class PresenterProfile describe the field to Moxy, and
            // the second argument is passed as null.
            super("presenter", null, PresenterProfile.class);
        }

        @Override
        public void bind(FragmentProfileEdit target, MvpPresenter presenter) {
            // The cast assumes Moxy hands back the PresenterProfile that providePresenter created.
            target.presenter = (PresenterProfile) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FragmentProfileEdit target) {
            return target.providePresenter();
        }
    }
}
