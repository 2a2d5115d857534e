/*
 * Contract for a scheduled broadcast: its fire time in milliseconds, the receiver class, and the
 * request code.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

interface BroadcastNotification {

    fun getTimeToAlarm(): Long

    fun getBroadcastClass(): Class<*>

    fun getRequestCode(): Int
}
