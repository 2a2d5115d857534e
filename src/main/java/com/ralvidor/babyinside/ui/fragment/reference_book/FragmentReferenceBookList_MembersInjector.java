/*
 * Sets the presenter field of FragmentReferenceBookList from a provider, taking a fresh value on
 * each injectMembers call; injectPresenter writes the package-visible field directly.
 */
package com.ralvidor.babyinside.ui.fragment.reference_book;

import com.ralvidor.babyinside.mvp.presenter.reference_book.IPresenterReferenceBookList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentReferenceBookList_MembersInjector
    implements MembersInjector<FragmentReferenceBookList> {
  private final Provider<IPresenterReferenceBookList> presenterProvider;

  public FragmentReferenceBookList_MembersInjector(
      Provider<IPresenterReferenceBookList> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentReferenceBookList> create(
      Provider<IPresenterReferenceBookList> presenterProvider) {
    return new FragmentReferenceBookList_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentReferenceBookList instance) {
    // Must run before onCreateView, which hands the presenter to the adapter and calls it right
    // away.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FragmentReferenceBookList instance, IPresenterReferenceBookList presenter) {
    instance.presenter = presenter;
  }
}
