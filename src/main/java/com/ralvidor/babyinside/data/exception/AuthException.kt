/*
 * Unchecked exception that carries an AuthErrors value in error.
 */
package com.ralvidor.babyinside.data.exception

import com.ralvidor.babyinside.data.model.auth.AuthErrors

class AuthException(val error: AuthErrors) : RuntimeException()
