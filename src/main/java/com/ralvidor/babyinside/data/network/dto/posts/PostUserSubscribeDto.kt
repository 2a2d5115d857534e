/*
 * Body carrying a single integer value named user.
 */
package com.ralvidor.babyinside.data.network.dto.posts

class PostUserSubscribeDto(
    val user: Int
) {
}
