/*
 * Function object that ignores the uploaded image list and returns the id of the PostCreateItemDto
 * it was built with, which may be null.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.network.dto.posts.PostCreateItemDto
import com.ralvidor.babyinside.data.network.dto.posts.PostItemImageDto

internal class RepositoryPostsImplEditPostClosure2x2x1(
    private val dto: PostCreateItemDto
): (List<PostItemImageDto>) -> Int? {
    override fun invoke(uploadedImages: List<PostItemImageDto>): Int? {
        return dto.id
    }
}
