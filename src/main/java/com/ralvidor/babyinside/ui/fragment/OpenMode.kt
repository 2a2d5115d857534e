/*
 * Selects which navigator ImagesFragment exits through: the posts flow or the main flow.
 */
package com.ralvidor.babyinside.ui.fragment

enum class OpenMode {
    Posts, Main
}
