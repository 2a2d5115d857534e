/*
 * Contract for the reference-book list presenter: the view attaches its callback on creation and
 * detaches it on destruction, and it forwards category switches and article taps.
 */
package com.ralvidor.babyinside.mvp.presenter.reference_book;

import com.ralvidor.babyinside.data.model.ReferenceBookArticle;
import com.ralvidor.babyinside.mvp.view.IPresenterReferenceBookListCallback;

/**
 * Интерфейс для презентера списка статей книги.
 */

public interface IPresenterReferenceBookList {
    void onCreateView(IPresenterReferenceBookListCallback callback);
    void onDestroyView();
    void onChangeCategory(String categoryTitle);
    void onClickArticle(ReferenceBookArticle article);
}
