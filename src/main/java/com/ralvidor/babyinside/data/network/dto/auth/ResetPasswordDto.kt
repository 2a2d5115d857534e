package com.ralvidor.babyinside.data.network.dto.auth

/**
 * Request body carrying a token, a password and the device's details.
 */
class ResetPasswordDto(val token: String, val password: String, val device: DeviceDto)
