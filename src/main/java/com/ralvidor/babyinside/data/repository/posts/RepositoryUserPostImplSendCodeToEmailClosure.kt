/*
 * Maps a TokenDto to its token string, which may be null, for the caller.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.network.dto.auth.TokenDto

internal object RepositoryUserPostImplSendCodeToEmailClosure : (TokenDto) -> String? {
    override fun invoke(tokenDto: TokenDto): String? {
        return tokenDto.token
    }
}
