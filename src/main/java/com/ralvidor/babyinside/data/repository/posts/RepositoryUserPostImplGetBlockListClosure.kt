/*
 * Stateless shared mapper that converts a PostBlackListDto into the PostBlackList model, leaving
 * all conversion rules to the DTO's toModel.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.posts.PostBlackList
import com.ralvidor.babyinside.data.network.dto.posts.PostBlackListDto

internal object RepositoryUserPostImplGetBlockListClosure : (PostBlackListDto) -> PostBlackList {
    override fun invoke(dto: PostBlackListDto): PostBlackList {
        return dto.toModel()
    }
}
