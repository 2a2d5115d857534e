/*
 * Request body pairing the current password with new_password.
 */
package com.ralvidor.babyinside.data.network.dto.auth

class ChangePasswordDto(val password: String, val new_password: String)
