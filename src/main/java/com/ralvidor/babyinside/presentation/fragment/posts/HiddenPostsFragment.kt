/*
 * Posts list that reports "hidden_posts" as its open mode name.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

class HiddenPostsFragment : AbstractPostsFragment() {

    override val openModeName: String get() = "hidden_posts"
}
