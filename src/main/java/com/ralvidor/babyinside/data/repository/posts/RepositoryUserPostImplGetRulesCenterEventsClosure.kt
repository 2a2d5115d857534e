/*
 * Stateless shared mapper turning a PostRulesCenterEventListDto into a PostRuleCenterList model;
 * all field conversion happens in the DTO's own toModel method.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.posts.PostRuleCenterList
import com.ralvidor.babyinside.data.network.dto.posts.PostRulesCenterEventListDto

internal object RepositoryUserPostImplGetRulesCenterEventsClosure :
    (PostRulesCenterEventListDto) -> PostRuleCenterList {
    override fun invoke(dto: PostRulesCenterEventListDto): PostRuleCenterList {
        return dto.toModel()
    }
}
