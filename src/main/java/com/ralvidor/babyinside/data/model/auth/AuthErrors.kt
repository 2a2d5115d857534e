/*
 * Lists three named authentication error cases for callers to branch on.
 */
package com.ralvidor.babyinside.data.model.auth

enum class AuthErrors {
    InvalidEmailOrPassword,
    EmailAlreadyExist,
    IncorrectPassword
}
