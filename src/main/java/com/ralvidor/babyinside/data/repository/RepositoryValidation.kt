/*
 * Declares checks that turn password, repeated password and email input into ValidationState
 * results.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.auth.ValidationState

interface RepositoryValidation {

  fun validatePassword(password: String): ValidationState

  fun validatePasswords(password: String, repeatPassword: String): Pair<ValidationState, ValidationState>

  fun validateEmail(email: String): ValidationState
}
