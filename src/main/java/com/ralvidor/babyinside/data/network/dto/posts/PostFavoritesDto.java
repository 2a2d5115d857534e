/*
 * Request body naming one post by its id under the "post" key.
 */
package com.ralvidor.babyinside.data.network.dto.posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostFavoritesDto {

    @Expose
    @SerializedName("post")
    private Integer post;

    public PostFavoritesDto(Integer post) {
        this.post = post;
    }
}
