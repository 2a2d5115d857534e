/*
 * Singleton event with no data that a handler can send to its IListener.
 */
package com.ralvidor.babyinside.presentation.navigation.deeplink

object OpenPostsEvent : DeeplinkHandler.Event
