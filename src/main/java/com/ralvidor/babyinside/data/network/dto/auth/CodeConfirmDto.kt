package com.ralvidor.babyinside.data.network.dto.auth

/**
 * Request body sending a numeric confirmation code with its token.
 */
class CodeConfirmDto(val code: Int, val token: String)
