/*
 * Maps form input to a ValidationState. An empty string gives Empty. A too-short password, or an
 * email failing the platform email pattern, gives NotValid. Two differing passwords give NotEqual.
 * Anything else gives Valid.
 */
package com.ralvidor.babyinside.data.repository

import android.util.Patterns
import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.data.model.auth.ValidationState.Empty
import com.ralvidor.babyinside.data.model.auth.ValidationState.NotEqual
import com.ralvidor.babyinside.data.model.auth.ValidationState.NotValid
import com.ralvidor.babyinside.data.model.auth.ValidationState.Valid
import java.util.regex.Pattern

internal class RepositoryValidationImpl : RepositoryValidation {

  companion object {
    private val EMAIL_PATTERN: Pattern = Patterns.EMAIL_ADDRESS
    private const val MIN_PASSWORD_LENGTH = 6
  }

  override fun validatePassword(password: String): ValidationState {
    return getValidationState(password) { MIN_PASSWORD_LENGTH }
  }

  override fun validatePasswords(
    password: String,
    repeatPassword: String,
  ): Pair<ValidationState, ValidationState> {
    val passwordValidationState = getValidationState(password) { MIN_PASSWORD_LENGTH }
    val repeatPasswordValidationState = getValidationState(repeatPassword) { MIN_PASSWORD_LENGTH }

    // A mismatch overrides the per-field results, so "" and "abc" give NotEqual twice; equal
    // inputs give two identical states, so "abc12" is NotValid twice.
    return if (password != repeatPassword) {
      Pair(NotEqual, NotEqual)
    } else {
      Pair(passwordValidationState, repeatPasswordValidationState)
    }
  }

  override fun validateEmail(email: String): ValidationState {
    return when {
      email.isEmpty() -> Empty
      // find() also accepts input that only contains an address somewhere inside it.
      !EMAIL_PATTERN.matcher(email).find() -> NotValid
      else -> Valid
    }
  }

  private fun getValidationState(
    field: String,
    maxFieldSize: () -> Int = { -1 },
  ): ValidationState {
    return when {
      field.isEmpty() -> Empty
      // The lambda supplies the minimum length; the default -1 makes any non-empty field Valid.
      field.length < maxFieldSize() -> NotValid
      else -> Valid
    }
  }
}
