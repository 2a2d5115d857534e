/*
 * Lets the com.arellomobile.mvp library attach a PresenterNotifications to a
 * FragmentPostPostNotifications through a single field descriptor. Its providePresenter asks the
 * fragment for the instance, and its bind casts what the library hands over and writes it into the
 * fragment's presenter field.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterNotifications;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL") public class FragmentPostPostNotifications$$PresentersBinder extends PresenterBinder<FragmentPostPostNotifications> {

    /**
     * Describes the one presenter field: its name is "presenter" and its declared type is
     * PresenterNotifications.
     */
    public class presenterBinder extends PresenterField<FragmentPostPostNotifications> {
        public presenterBinder() {
            super("presenter", null, PresenterNotifications.class);
        }

        @Override
        public void bind(FragmentPostPostNotifications target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast relies on the presenter being the PresenterNotifications that
            // providePresenter returned for this field.
            target.presenter = (PresenterNotifications)presenter;
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(FragmentPostPostNotifications target) {
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<FragmentPostPostNotifications>> getPresenterFields() {
        // Capacity 1 matches the single field this binder registers.
        List<PresenterField<FragmentPostPostNotifications>> presenters = new ArrayList<PresenterField<FragmentPostPostNotifications>>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

}
