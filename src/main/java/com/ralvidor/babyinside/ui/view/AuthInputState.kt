/*
 * Auth input display states; only Init can set text, while Success and Error leave it null.
 */
package com.ralvidor.babyinside.ui.view

sealed class AuthInputState(val title: String? = null, val text: String? = null) {
    class Init(title: String? = null, text: String? = null) : AuthInputState(title, text)
    class Success(title: String) : AuthInputState(title)
    class Error(title: String) : AuthInputState(title)
}
