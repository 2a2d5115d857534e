/*
 * Serializable user record with a confirmation flag, an id, a birth date and a last period date,
 * all in public fields.
 */
package com.ralvidor.babyinside.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserData implements Serializable {
    public boolean isConfirmed;
    public String id;
    public long dateBirth;
    /**
     * Gson reads and writes this field under the JSON name lastPeriodDate instead of
     * dateLastPeriod.
     */
    @SerializedName("lastPeriodDate")
    public long dateLastPeriod;
}
