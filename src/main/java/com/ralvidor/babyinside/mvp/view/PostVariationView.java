/*
 * Moxy view contract for setting content text, showing errors, adding or removing image paths and
 * hiding the keyboard, each delivered once under OneExecution.
 */
package com.ralvidor.babyinside.mvp.view;

import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface PostVariationView extends BaseMvpView {

    void setContent(String text);

    @Override
    void hideKeyboard();

    void showError(int res);

    void addImage(String filePath);

    void removeImage(String filePath);
}
