/*
 * Marks which action brought up the user agreement dialog.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.auth

enum class OpenType {

    Google, Email, Privacy, Rules
}
