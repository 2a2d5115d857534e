/*
 * Marker subtype of BroadcastNotification that adds no members; MyChildNotification and
 * RemindNewMonthNotification implement it.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

interface ChildNotification : BroadcastNotification
