/*
 * Stateless shared mapper converting a PostUserDto, rather than a UserDto, into the User model.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.network.dto.posts.PostUserDto

internal object RepositoryUserPostImplGetUserClosure : (PostUserDto) -> User {
    override fun invoke(dto: PostUserDto): User = dto.toModel()

}
