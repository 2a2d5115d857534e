package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.SerializedName

/**
 * Gson request body holding an email and a text under fixed JSON keys.
 */
class FeedbackDto(@SerializedName("email") val email: String, @SerializedName("text") val text: String)
