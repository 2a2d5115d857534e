/*
 * Google sign-in request body; Gson writes the token and language as strings and the DeviceDto as
 * a nested object under "device".
 */
package com.ralvidor.babyinside.data.network.dto.auth;

import com.google.gson.annotations.SerializedName;

public class GoogleAuthUserDto {

    @SerializedName("google_token")
    private String googleToken;

    @SerializedName("device")
    private DeviceDto device;

    @SerializedName("language")
    private String language;


    public GoogleAuthUserDto(String googleToken, DeviceDto device, String language) {
        this.googleToken = googleToken;
        this.device = device;
        this.language = language;
    }
}
