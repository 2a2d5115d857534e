/*
 * Lets callers build the internal implementation through a constructor-like call.
 */
package com.ralvidor.babyinside.data.repository.confirm

fun RepositoryConfirm(): RepositoryConfirm = RepositoryConfirmImpl()
