package com.ralvidor.babyinside.ui.fragment.posts

//Тип отображения постов
enum class PostsOpenMode {

    /**
     * Modes for showing the posts list.
     */
    Default,

    Hidden,

    Search
}
