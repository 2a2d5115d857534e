package com.ralvidor.babyinside.data.repository.posts

import android.os.Build

import com.ralvidor.babyinside.data.network.dto.auth.DeviceDto
import com.ralvidor.babyinside.data.network.dto.auth.TokenDto

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

internal class RepositoryUserPostImplMakeAuthRequestClosure(
    private val deviceId: String,
    private val request: (DeviceDto) -> Single<TokenDto>,
    private val repository: RepositoryUserPostImpl
) : (String) -> SingleSource<out TokenDto> {
    /**
     * The JWT is saved before getCurrentUser runs, so that call goes out after the new token is
     * stored. If loading the user fails, the whole Single fails even though the JWT is already
     * saved. Success emits the auth DTO, not the user.
     */
    override fun invoke(token: String): SingleSource<out TokenDto> {
        // Only the first character of the OS release is sent
        val device = DeviceDto(
            deviceId,
            token,
            Build.VERSION.RELEASE.substring(0, 1),
            "android"
        )

        // Store the JWT, then load and store the current user, and emit the original token
        return request(device)
            .doOnSuccess { repository.repositoryPreferences.jwt = it.token }
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap { dto ->
                repository.getCurrentUser()
                    .doOnSuccess { user -> repository.repositoryPreferences.userProfile = user }
                    .map { dto }
            }
    }
}
