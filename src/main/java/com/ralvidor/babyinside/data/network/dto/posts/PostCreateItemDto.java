/*
 * Response carrying the id of a created post; getId returns null when the field is absent.
 */
package com.ralvidor.babyinside.data.network.dto.posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostCreateItemDto {

    @Expose
    @SerializedName(value = "id")
    private Integer id;

    public Integer getId() {
        return id;
    }

}
