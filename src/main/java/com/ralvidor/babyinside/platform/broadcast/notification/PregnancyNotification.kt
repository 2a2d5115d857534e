/*
 * Marker subtype of BroadcastNotification with no members, implemented by the pregnancy reminders.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

interface PregnancyNotification : BroadcastNotification
