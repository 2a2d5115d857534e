/*
 * Unchecked exception whose reason field holds one PostUserErrorReason value.
 */
package com.ralvidor.babyinside.data.exception

class PostUserException(val reason: PostUserErrorReason) : RuntimeException()
