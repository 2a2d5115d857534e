/*
 * Builds the user repository, hiding the internal implementation behind its interface.
 */
package com.ralvidor.babyinside.data.repository

fun RepositoryUser(repositoryPreferences: RepositoryPreferences): RepositoryUser {
  return RepositoryUserImpl(repositoryPreferences)
}
