/*
 * Unchecked exception with no message or data, recognized only by type.
 */
package com.ralvidor.babyinside.data.exception

class RemoteLoadAlreadyStartException : RuntimeException()
