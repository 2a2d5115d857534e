/*
 * Same conversion as the plain update mapper: an UpdateUserDto becomes an UpdateUser through the
 * DTO's toModel, with no extra state.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.user.UpdateUser
import com.ralvidor.babyinside.data.network.dto.user.UpdateUserDto

internal object RepositoryUserPostImplUpdateUserImageClosure : (UpdateUserDto) -> UpdateUser {
    override fun invoke(dto: UpdateUserDto): UpdateUser {
        return dto.toModel()
    }

}
