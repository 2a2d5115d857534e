/*
 * Sets the presenter field of ReferenceBookListFragment by calling get() on its Dagger provider
 * each time injectMembers runs; the presenter must be set before onCreateView, which uses it.
 */
package com.ralvidor.babyinside.presentation.fragment.reference_book;

import com.ralvidor.babyinside.mvp.presenter.reference_book.IPresenterReferenceBookList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferenceBookListFragment_MembersInjector implements MembersInjector<ReferenceBookListFragment> {
  private final Provider<IPresenterReferenceBookList> presenterProvider;

  public ReferenceBookListFragment_MembersInjector(
      Provider<IPresenterReferenceBookList> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReferenceBookListFragment> create(
      Provider<IPresenterReferenceBookList> presenterProvider) {
    return new ReferenceBookListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReferenceBookListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static setter that writes the package-private field directly and can be used without an
   * injector instance.
   */
  public static void injectPresenter(ReferenceBookListFragment instance,
      IPresenterReferenceBookList presenter) {
    instance.presenter = presenter;
  }
}
