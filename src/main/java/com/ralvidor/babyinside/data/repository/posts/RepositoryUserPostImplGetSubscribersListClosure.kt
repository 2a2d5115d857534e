/*
 * Maps a PostFollowerListDto to a PostFollowerList, passing the isSelfProfile flag fixed at
 * construction into the DTO's toModel conversion.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.posts.PostFollowerList
import com.ralvidor.babyinside.data.network.dto.posts.PostFollowerListDto

internal class RepositoryUserPostImplGetSubscribersListClosure(
    private val isSelfProfile: Boolean
) : (PostFollowerListDto) -> PostFollowerList {
    override fun invoke(dto: PostFollowerListDto): PostFollowerList = dto.toModel(isSelfProfile)
}
