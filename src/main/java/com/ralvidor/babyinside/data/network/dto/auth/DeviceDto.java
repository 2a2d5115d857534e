/*
 * Request body describing one device: four strings serialized by Gson under snake_case keys, set
 * once in the constructor and never read back by this class.
 */
package com.ralvidor.babyinside.data.network.dto.auth;

import com.google.gson.annotations.SerializedName;

public class DeviceDto {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("registration_token")
    private String registrationToken;

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("os_name")
    private String osName;

    public DeviceDto(String deviceId, String registrationToken, String osVersion, String osName) {
        this.deviceId = deviceId;
        this.registrationToken = registrationToken;
        this.osVersion = osVersion;
        this.osName = osName;
    }
}
