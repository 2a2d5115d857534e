/*
 * Tells the MVP library how to fill the presenter field of FragmentCreateComment.
 * getPresenterFields returns a single entry describing the field named "presenter" of type
 * PresenterCreateComment; the library calls providePresenter on it to get an instance from the
 * fragment, then bind to store that instance back into the field.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCreateComment;

import java.util.ArrayList;
import java.util.List;

public class FragmentCreateComment$$PresentersBinder extends PresenterBinder<FragmentCreateComment> {
	@Override
    public List<PresenterField<FragmentCreateComment>> getPresenterFields() {
        List<PresenterField<FragmentCreateComment>> presenters = new ArrayList<>(1);
           presenters.add(new presenterBinder());
                        return presenters;
    }

	public class presenterBinder extends PresenterField<FragmentCreateComment> {
		public presenterBinder() {
			super("presenter", null, PresenterCreateComment.class);
		}

		@Override
        public void bind(FragmentCreateComment target, MvpPresenter presenter) {
            // The cast holds because the instance came from providePresenter below, which returns
            // a PresenterCreateComment.
            target.presenter = (PresenterCreateComment) presenter;
        }

		@Override
        public MvpPresenter<?> providePresenter(FragmentCreateComment delegated) {
            // Delegates to the fragment's own factory method, which runs dependency injection
            // before returning the field.
            return delegated.providePresenter();
        }
    }
}
