/*
 * Tells the MVP library how to fill the presenter field of FragmentEditComment. getPresenterFields
 * returns a single entry for the field named "presenter" of type PresenterEditComment; the library
 * calls providePresenter to get an instance from the fragment and bind to store it back into that
 * field.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterEditComment;

import java.util.ArrayList;
import java.util.List;

public class FragmentEditComment$$PresentersBinder extends PresenterBinder<FragmentEditComment> {
	@Override
    public List<PresenterField<FragmentEditComment>> getPresenterFields() {
        List<PresenterField<FragmentEditComment>> presenters = new ArrayList<>(1);
           presenters.add(new presenterBinder());
                        return presenters;
    }

	public class presenterBinder extends PresenterField<FragmentEditComment> {
		public presenterBinder() {
			super("presenter", null, PresenterEditComment.class);
		}

		@Override
        public void bind(FragmentEditComment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns the fragment's
            // PresenterEditComment.
            target.presenter = (PresenterEditComment) presenter;
        }

		@Override
        public MvpPresenter<?> providePresenter(FragmentEditComment delegated) {
            // Uses the fragment's factory method, which performs injection first.
            return delegated.providePresenter();
        }
    }
}
