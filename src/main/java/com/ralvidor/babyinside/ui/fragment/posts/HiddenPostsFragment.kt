/*
 * Posts list that passes "hidden_posts" as its open mode name to the base fragment.
 */
package com.ralvidor.babyinside.ui.fragment.posts

class HiddenPostsFragment : AbstractPostsFragment() {

    override fun getOpenModeName(): String {
        return "hidden_posts"
    }

}
