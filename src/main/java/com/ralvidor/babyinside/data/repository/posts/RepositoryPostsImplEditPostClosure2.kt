/*
 * Acts as a function from a post's PostCreateItemDto to a Single of Int. It first deletes the old
 * post's images that the edit dropped. Only after that deletion finishes does it upload the new
 * local files to the same post, and it maps the upload result with a mapper built from the DTO.
 */
package com.ralvidor.babyinside.data.repository.posts

import android.util.Patterns
import com.ralvidor.babyinside.data.model.posts.PostItem
import com.ralvidor.babyinside.data.network.dto.posts.PostCreateItemDto
import io.reactivex.SingleSource

internal class RepositoryPostsImplEditPostClosure2(
        private val oldPost: PostItem,
        private val repository: RepositoryPostsImpl,
        private val newFiles: List<String>,
        ) : (PostCreateItemDto) -> SingleSource<out Int> {

    override fun invoke(dto: PostCreateItemDto): SingleSource<out Int> {
        // Delete removed images if present
        val removedImages = oldPost.images
                .filter { removeVal -> newFiles.all { it != removeVal.image } }
                .map { it.id }
        // The upload list is computed only after deletion completes, because the upload runs
        // inside flatMap on this result.
        val deletionRequest = repository.deletePostImages(removedImages)
                .toSingle {
                    // Keep only new local files (not URLs), which still have to be uploaded
                    newFiles.filter { !Patterns.WEB_URL.matcher(it).matches() }
                }
        return deletionRequest
                .flatMap { files ->
                    val mapper = RepositoryPostsImplEditPostClosure2x2x1(dto)
                    // Uploads target the old post's id, so the post is edited in place.
                    repository.createPostImages(oldPost.id, files)
                            .map { mapper(it) }
                }
    }
}
