/*
 * Tells ProfileDataFragment whether it is creating or editing a profile.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.auth

enum class ProfileOpenMode {
    Create,
    Edit
}
