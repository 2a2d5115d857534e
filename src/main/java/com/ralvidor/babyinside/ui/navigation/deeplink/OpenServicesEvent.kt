/*
 * Payload-free singleton DeeplinkHandler event; all references point to the same instance.
 */
package com.ralvidor.babyinside.ui.navigation.deeplink

object OpenServicesEvent : DeeplinkHandler.Event
