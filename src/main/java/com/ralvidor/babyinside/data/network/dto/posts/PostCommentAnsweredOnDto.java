/*
 * Maps the comment being answered, given by its id and author, to its model.
 */
package com.ralvidor.babyinside.data.network.dto.posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvidor.babyinside.data.model.posts.PostCommentAnsweredOn;

public class PostCommentAnsweredOnDto {
    @Expose
    @SerializedName(value = "id")
    private Integer id;

    @Expose
    @SerializedName(value = "user")
    private PostUserDto user;

    public PostCommentAnsweredOn toModel() {
        // Needs "user" present in the JSON; a null user throws NullPointerException here, while a
        // null id passes through.
        return new PostCommentAnsweredOn(id, user.toModel());
    }
}
