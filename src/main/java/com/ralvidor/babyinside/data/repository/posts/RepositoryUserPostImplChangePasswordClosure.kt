/*
 * Turns a push token into a reset-password call: a device description is built from it and the
 * held device id, then sent with the held reset token and new password.
 */
package com.ralvidor.babyinside.data.repository.posts

import android.os.Build

import com.ralvidor.babyinside.data.network.dto.auth.DeviceDto
import com.ralvidor.babyinside.data.network.dto.auth.ResetPasswordDto
import com.ralvidor.babyinside.data.network.dto.auth.TokenDto

import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

internal class RepositoryUserPostImplChangePasswordClosure(
    private val deviceId: String,
    private val repository: RepositoryUserPostImpl,
    private val token: String,
    private val password: String
) : (String) -> SingleSource<out TokenDto> {
    override fun invoke(firebaseToken: String): SingleSource<out TokenDto> {
        // Only the first character of the OS release is sent
        val device = DeviceDto(
            deviceId,
            firebaseToken,
            Build.VERSION.RELEASE.substring(0, 1),
            "android"
        )

        // Subscription and downstream delivery both use the io scheduler, so whoever subscribes
        // receives the TokenDto on an io thread.
        return repository.api.resetPassword(ResetPasswordDto(token, password, device))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }
}
