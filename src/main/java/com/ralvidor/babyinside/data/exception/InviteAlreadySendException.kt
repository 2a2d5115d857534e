/*
 * Declared as an object, so every throw reuses one shared instance.
 */
package com.ralvidor.babyinside.data.exception

object InviteAlreadySendException : RuntimeException()
