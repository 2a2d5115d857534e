/*
 * Declares the post screen's view calls on top of BasePostView. The class-level @OneExecution
 * makes each queued call run once, either on the current view or on the next one to attach.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.posts.PostContent;

import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface PostView extends BasePostView<PostContent> {

    void showReply(PostComment comment);

    void showCommentCreatedMessage(boolean isReply);

    void showComplainSendMessage();

    void refreshCurrentPage();

    @Override
    void updatePostCommentLikeStatus(int commentId, boolean isLiked);

}
