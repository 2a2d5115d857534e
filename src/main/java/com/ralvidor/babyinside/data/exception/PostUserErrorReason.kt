/*
 * Lists the two reasons a PostUserException can carry.
 */
package com.ralvidor.babyinside.data.exception

enum class PostUserErrorReason {
    UserBlockYou,
    AccountBlocked
}
