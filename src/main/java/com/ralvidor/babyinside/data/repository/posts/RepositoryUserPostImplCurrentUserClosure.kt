/*
 * Stateless shared mapper turning a UserDto into the User model through the DTO's own toModel.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.network.dto.user.UserDto

internal object RepositoryUserPostImplCurrentUserClosure : (UserDto) -> User {
    override fun invoke(dto: UserDto): User = dto.toModel()

}
