package com.ralvidor.babyinside.data.network.dto.auth

/**
 * Request body bundling email and password with device details and a language.
 */
class EmailAuthUserDto(val device: DeviceDto, val language: String, val email: String, val password: String)
