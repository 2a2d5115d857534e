/*
 * Lets the MVP library bind FragmentProfile's one presenter field. It declares the field name
 * "presenter" with type PresenterProfile, gets new instances from the fragment's providePresenter,
 * and assigns the resulting instance back through bind.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterProfile;

import java.util.ArrayList;
import java.util.List;

public class FragmentProfile$$PresentersBinder extends PresenterBinder<FragmentProfile> {

  @Override
  public List<PresenterField<FragmentProfile>> getPresenterFields() {

    List<PresenterField<FragmentProfile>> presenters = new ArrayList<>(1);
    presenters.add(new presenterBinder());
    return presenters;
  }

  public class presenterBinder extends PresenterField<FragmentProfile> {
    public presenterBinder() {
      super(
    "presenter",
    null,
    PresenterProfile.class
);
    }

    @Override
    public void bind(FragmentProfile target, MvpPresenter presenter) {
      // The library passes a raw MvpPresenter, so it is cast to PresenterProfile to fit the field.
      target.presenter = (PresenterProfile) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(FragmentProfile target) {
      // The fragment's provider runs injection before returning the field.
      return target.providePresenter();
    }
  }
}
