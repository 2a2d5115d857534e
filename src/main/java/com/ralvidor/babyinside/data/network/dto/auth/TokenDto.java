/*
 * Auth response holding a token under either of two keys plus a new-user flag; getToken picks
 * whichever key carries a non-empty value.
 */
package com.ralvidor.babyinside.data.network.dto.auth;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class TokenDto {

    @SerializedName("token")
    private final String token;

    @SerializedName("jwt_token")
    private final String jwtToken;

    @SerializedName("new_user")
    private final boolean isNewUser;

    /**
     * Checks "token" before "jwt_token"; TextUtils.isEmpty counts null as empty, so when both are
     * missing the result is "" rather than null.
     */
    public String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return token;
        }

        if (!TextUtils.isEmpty(jwtToken)) {
            return jwtToken;
        }
        return "";
    }

    public TokenDto(String token) {
        this.token = token;
        this.jwtToken = token;
        this.isNewUser = false;
    }

    public boolean isNewUser() {
        return isNewUser;
    }
}
