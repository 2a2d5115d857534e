/*
 * Registers FragmentPosts' single presenter field with the MVP library. The field is named
 * "presenter", its instance comes from the fragment's own provider method, and bind writes the
 * chosen instance back into that field.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPosts;

import java.util.ArrayList;
import java.util.List;

public class FragmentPosts$$PresentersBinder extends PresenterBinder<FragmentPosts> {

  @Override
  public List<PresenterField<FragmentPosts>> getPresenterFields() {

    List<PresenterField<FragmentPosts>> presenters = new ArrayList<>(1);
    presenters.add(new presenterBinder());
    return presenters;
  }

  public class presenterBinder extends PresenterField<FragmentPosts> {
    public presenterBinder() {
      super(
    "presenter",
    null,
    PresenterPosts.class
);
    }

    @Override
    public void bind(FragmentPosts target, MvpPresenter presenter) {
      // bind receives a raw MvpPresenter, so it is cast to the field's declared type before
      // assignment.
      target.presenter = (PresenterPosts) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(FragmentPosts target) {
      // Delegates to FragmentPosts.providePresenter, which runs injection before returning the
      // field.
      return target.providePresenter();
    }
  }
}
