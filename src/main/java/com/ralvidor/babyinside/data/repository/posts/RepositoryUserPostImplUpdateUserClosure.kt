/*
 * Stateless shared mapper turning an UpdateUserDto into the UpdateUser model through the DTO's own
 * toModel conversion.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.user.UpdateUser
import com.ralvidor.babyinside.data.network.dto.user.UpdateUserDto

internal object RepositoryUserPostImplUpdateUserClosure : (UpdateUserDto) -> UpdateUser {
    override fun invoke(dto: UpdateUserDto): UpdateUser {
        return dto.toModel()
    }

}
