/*
 * Body holding a single read flag for a restriction update.
 */
package com.ralvidor.babyinside.data.network.dto.posts

class PostRestrictionUpdateDto(
    val read: Boolean
)
