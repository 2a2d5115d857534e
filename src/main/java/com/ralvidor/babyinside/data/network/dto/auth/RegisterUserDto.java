/*
 * Holds a registration request body with a Google token, device details and a language, which Gson
 * serializes under snake_case keys.
 */
package com.ralvidor.babyinside.data.network.dto.auth;

import com.google.gson.annotations.SerializedName;

public class RegisterUserDto {
    @SerializedName("google_token")
    private String googleToken;

    @SerializedName("device")
    private DeviceDto device;

    @SerializedName("language")
    private String language;

    /**
     * Stores each argument as given, with no checks.
     */
    public RegisterUserDto(String googleToken, DeviceDto device, String language) {
        this.googleToken = googleToken;
        this.device = device;
        this.language = language;
    }
}
