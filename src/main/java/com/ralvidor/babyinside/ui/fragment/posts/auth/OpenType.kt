/*
 * Identifies which action opened the user agreement dialog.
 */
package com.ralvidor.babyinside.ui.fragment.posts.auth

enum class OpenType {
    Google,
    Email,
    Privacy,
    Rules
}
