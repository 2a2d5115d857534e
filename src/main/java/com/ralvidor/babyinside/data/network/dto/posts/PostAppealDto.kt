package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.SerializedName

/**
 * Gson request body naming a user id, a restriction id and a free-text description, each under its
 * own JSON key.
 */
class PostAppealDto(@SerializedName("user") val user: Int,
                    @SerializedName("restriction") val restriction: Int,
                    @SerializedName("description") val description: String)
