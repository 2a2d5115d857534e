/*
 * Request body that names one post by id, serialized under the JSON key post_id.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.SerializedName

data class PostInviteFollowersDto(@SerializedName("post_id") val postId: Int)
