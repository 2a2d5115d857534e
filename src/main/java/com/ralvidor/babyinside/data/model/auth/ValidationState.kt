/*
 * Names the outcomes of a validation check, with one helper to test success.
 */
package com.ralvidor.babyinside.data.model.auth

enum class ValidationState {
    Valid,
    NotValid,
    Empty,
    NotEqual;

    /**
     * True only for Valid, so Empty and NotEqual also count as invalid.
     */
    fun isValid() = this == Valid
}
