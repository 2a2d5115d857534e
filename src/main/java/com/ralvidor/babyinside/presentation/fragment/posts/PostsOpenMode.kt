/*
 * Three modes, Default, Hidden and Search, for opening a posts screen.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

enum class PostsOpenMode {
    Default, Hidden, Search
}
