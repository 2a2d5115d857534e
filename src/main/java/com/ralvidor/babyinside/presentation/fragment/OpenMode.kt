/*
 * Selects the navigator ImagesFragment uses when it exits.
 */
package com.ralvidor.babyinside.presentation.fragment

enum class OpenMode { Posts, Main }
