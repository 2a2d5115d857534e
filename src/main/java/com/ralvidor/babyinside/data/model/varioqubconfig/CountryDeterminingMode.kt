/*
 * A closed set of modes, each carrying a string value equal to its object name.
 */
package com.ralvidor.babyinside.data.model.varioqubconfig

/**
 * Because the class is sealed, a when over it needs no else branch.
 */
sealed class CountryDeterminingMode(val value: String) {
    data object Default : CountryDeterminingMode("Default")
    data object IpChecking: CountryDeterminingMode("IpChecking")
}
