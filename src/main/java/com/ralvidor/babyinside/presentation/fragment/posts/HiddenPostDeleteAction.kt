/*
 * Function object that removes a post from the posts adapter after a hidden-list warning is
 * confirmed.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

internal class HiddenPostDeleteAction(
    private val fragment: AbstractPostsFragment,
    private val dialogType: PostInfoDialogType
) : () -> Unit {

    override fun invoke() {
        // Works only with a RemovePostFromHiddenListWarning dialog type; any other type throws on
        // the cast. If the adapter is null, nothing happens.
        fragment.postsAdapter?.deletePost(
            (dialogType as PostInfoDialogType.RemovePostFromHiddenListWarning).postId
        )
    }
}
