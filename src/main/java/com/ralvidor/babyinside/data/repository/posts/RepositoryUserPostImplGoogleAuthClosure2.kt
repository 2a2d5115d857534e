/*
 * Reads the nullable isNewUser result from a TokenDto and passes it on unchanged.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.network.dto.auth.TokenDto

internal object RepositoryUserPostImplGoogleAuthClosure2 : (TokenDto) -> Boolean? {
    override fun invoke(tokenDto: TokenDto): Boolean? =
        tokenDto.isNewUser()
}
