/*
 * Tells the Moxy library how to create and assign the single presenter of FragmentCommentReplies.
 * getPresenterFields returns a list with one entry describing the field named "presenter" of type
 * PresenterCommentsReplies with no tag. For that entry, providePresenter delegates to the
 * fragment's @ProvidePresenter method to obtain an instance, and bind casts the instance and
 * stores it in the fragment's presenter field.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCommentsReplies;

import java.util.ArrayList;
import java.util.List;

public class FragmentCommentReplies$$PresentersBinder extends PresenterBinder<FragmentCommentReplies> {
    @Override
    public List<PresenterField<FragmentCommentReplies>> getPresenterFields() {
        List<PresenterField<FragmentCommentReplies>> presenters = new ArrayList<>(1);
        presenters.add(new FragmentCommentReplies$$PresentersBinder.presenterBinder());
        return presenters;
    }


    public class presenterBinder extends PresenterField<FragmentCommentReplies> {
        public presenterBinder() {
            // The null argument is the tag; the name and class identify the presenter field.
            super("presenter", null, PresenterCommentsReplies.class);
        }

        @Override
        public void bind(FragmentCommentReplies target, MvpPresenter presenter) {
            target.presenter = (PresenterCommentsReplies) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FragmentCommentReplies target) {
            // The fragment's method runs Dagger injection and returns the injected presenter, so
            // creating the presenter also fills the field.
            return target.providePresenter();
        }
    }
}
