/*
 * Stateless singleton DeeplinkHandler event with no payload; every use shares one instance.
 */
package com.ralvidor.babyinside.ui.navigation.deeplink

object OpenPostsEvent : DeeplinkHandler.Event
