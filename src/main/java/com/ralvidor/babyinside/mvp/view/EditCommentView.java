/*
 * Moxy view contract for editing a comment; the class-level OneExecution annotation gives run-once
 * delivery to the four methods declared here.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.posts.PostComment;

import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface EditCommentView extends BaseMvpView{

    void updateComment(PostComment message);

    void showError(int messageRes);

    void addImage(String filePath);

    void removeImage(String filePath);
}
