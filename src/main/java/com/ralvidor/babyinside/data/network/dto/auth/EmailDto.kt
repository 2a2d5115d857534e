package com.ralvidor.babyinside.data.network.dto.auth

/**
 * Request body naming the e-mail to send a password-recovery code to.
 */
class EmailDto(val email: String)
