/*
 * Loads reference-book categories and articles from the repository on the io scheduler and
 * delivers them on the Android main thread to a weakly held view callback. Article taps skip the
 * repository and go straight to the navigator. onCreateView has to run first, because it stores
 * the callback that later results are delivered to. After onDestroyView clears that callback,
 * results that arrive are dropped. Subscriptions from both loading paths go into one shared
 * CompositeDisposable.
 */
package com.ralvidor.babyinside.mvp.presenter.reference_book;

import com.ralvidor.babyinside.data.model.ReferenceBookArticle;
import com.ralvidor.babyinside.data.repository.RepositoryReferenceBook;
import com.ralvidor.babyinside.mvp.view.IPresenterReferenceBookListCallback;
import com.ralvidor.babyinside.presentation.navigation.navigators.ReferenceBookNavigator;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Реализация методов презентера списка статей книги.
 */

public class PresenterReferenceBookList implements IPresenterReferenceBookList{

    /**
     * Holds the subscriptions started by onCreateView and onChangeCategory.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final RepositoryReferenceBook repositoryReferenceBook;
    /**
     * Held weakly so the presenter does not keep a destroyed view alive. It is null before
     * onCreateView and after onDestroyView, so each delivery checks both for null and for a
     * cleared referent.
     */
    private WeakReference<IPresenterReferenceBookListCallback> refCallback;
    private final ReferenceBookNavigator referenceBookNavigator;

    public PresenterReferenceBookList(RepositoryReferenceBook repositoryReferenceBook,
                                      ReferenceBookNavigator referenceBookNavigator) {
        this.repositoryReferenceBook = repositoryReferenceBook;
        this.referenceBookNavigator = referenceBookNavigator;
    }

    @Override
    public void onCreateView(IPresenterReferenceBookListCallback callback) {
        refCallback = new WeakReference<>(callback);
        // This chain is cold and runs only when it is subscribed below. The titles reach the view
        // before the first category's articles are requested, so the category list still appears
        // if the article load fails.
        Single<List<String>> obsTitles = repositoryReferenceBook.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(titles -> {
                    if (refCallback != null && refCallback.get() != null) {
                        refCallback.get().showTitles(titles);
                    }
                });

        compositeDisposable.add(obsTitles
                .flatMap(titles -> {
                    // An empty category list becomes an error that the subscriber only prints, so
                    // the view receives an empty titles list and no showArticles call.
                    if (titles.isEmpty()){
                        return Single.error(new IllegalArgumentException("Categories is empty"));
                    }
                    // Only the first category is loaded at start; for titles [A, B], the articles
                    // for A are requested.
                    return repositoryReferenceBook.getArticlesByCategory(titles.get(0));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCategories, Throwable::printStackTrace));
    }

    @Override
    public void onDestroyView() {
        // Once the reference is cleared, pending results that reach the titles step or
        // updateCategories find no callback and are discarded.
        if (refCallback != null) {
            refCallback.clear();
            refCallback = null;
        }
    }

    @Override
    public void onChangeCategory(String categoryTitle) {
        // Each category change starts an independent request; if two overlap, whichever completes
        // last decides the articles shown.
        compositeDisposable.add(repositoryReferenceBook.getArticlesByCategory(categoryTitle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCategories, Throwable::printStackTrace));
    }

    @Override
    public void onClickArticle(ReferenceBookArticle article) {
        referenceBookNavigator.showReferenceBookItem(article);
    }

    /**
     * Shared success handler for the initial load and for category changes; it hands the article
     * list to the view only while one is attached.
     */
    private void updateCategories(List<ReferenceBookArticle> articles) {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().showArticles(articles);
        }
    }
}
