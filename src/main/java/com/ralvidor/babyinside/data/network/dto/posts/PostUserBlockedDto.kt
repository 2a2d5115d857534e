/*
 * Body carrying a single integer value named blocked.
 */
package com.ralvidor.babyinside.data.network.dto.posts

class PostUserBlockedDto(
    val blocked: Int
)
