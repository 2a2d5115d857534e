/*
 * Moxy view for comment creation; its toast command is delivered once, not replayed.
 */
package com.ralvidor.babyinside.mvp.view;

import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface CreateCommentView extends BaseMvpView{

    void showCommentCreatedToast();
}
