package com.ralvidor.babyinside.data.repository

/**
 * Read-only view of the two settings needed where the full preferences repository is not.
 */
interface SmallRepositoryPreferences {

  val language: String
  val currentTheme: Int
}
