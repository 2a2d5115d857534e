/*
 * Chooses whether ProfileDataFragment creates a new profile or edits one.
 */
package com.ralvidor.babyinside.ui.fragment.posts.auth

enum class ProfileOpenMode {
    Create,
    Edit
}
