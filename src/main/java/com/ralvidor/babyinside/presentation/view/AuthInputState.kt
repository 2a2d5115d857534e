/*
 * Describes an auth input's state: Init may carry a title and text, while Error and Success carry
 * only a title.
 */
package com.ralvidor.babyinside.presentation.view

sealed class AuthInputState(val title: String? = null, val text: String? = null) {
    class Init(title: String? = null, text: String? = null) : AuthInputState(title, text)
    class Error(title: String) : AuthInputState(title)
    class Success(title: String) : AuthInputState(title)
}
