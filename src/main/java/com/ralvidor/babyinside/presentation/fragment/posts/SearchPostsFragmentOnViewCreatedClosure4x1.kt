/*
 * Callback that removes a post from the search adapter, using the post id carried by a
 * remove-from-hidden-list dialog type.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

internal class SearchPostsFragmentOnViewCreatedClosure4x1(
    private val fragment: SearchPostsFragment,
    private val dialogType: PostInfoDialogType
) : () -> Unit {
    override fun invoke() {
        // The cast requires dialogType to be RemovePostFromHiddenListWarning, and nothing happens
        // while postsAdapter is null.
        fragment.postsAdapter?.deletePost(
            (dialogType as PostInfoDialogType.RemovePostFromHiddenListWarning).postId
        )
    }
}
