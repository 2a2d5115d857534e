/*
 * Holds a version string and a flag for showing the premium screen.
 */
package com.ralvidor.babyinside.data.model

class AppSettings(
    val version: String,
    val isShowPremiumScreen: Boolean
)
