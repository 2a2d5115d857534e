/*
 * Describes one image attached to a post. Gson fills it from the JSON, and toModel converts it to
 * PostItemImage.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.posts.PostItemImage
import com.ralvidor.babyinside.platform.DateUtil

/**
 * There are no constructor parameters; every field starts at a default and is overwritten
 * reflectively by Gson when its key is present.
 */
class PostItemImageDto {
    @Expose
    @SerializedName("id")
    private var id = 0

    @Expose
    @SerializedName("img")
    private val image = ""

    @Expose
    @SerializedName("height")
    private var height = 0

    @Expose
    @SerializedName("width")
    private var width = 0

    @Expose
    @SerializedName("created_timestamp")
    private var createdTimestamp: String? = null

    /**
     * Unlike the post mappers, this keeps a null or unparseable timestamp as null instead of
     * throwing.
     */
    fun toModel(): PostItemImage {
        return PostItemImage(
            id = id,
            image = image,
            height = height,
            width = width,
            createdTimestamp = DateUtil.parseServerDate(createdTimestamp)
        )
    }
}
