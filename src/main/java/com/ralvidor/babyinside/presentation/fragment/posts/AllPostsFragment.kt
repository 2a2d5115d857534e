/*
 * Fragment showing posts in the "all_posts" open mode.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

class AllPostsFragment : AbstractPostsFragment() {
    override val openModeName: String
        get() = "all_posts"
}
