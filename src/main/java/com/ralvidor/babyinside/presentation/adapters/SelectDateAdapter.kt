/*
 * Declares SelectDateAdapter as an empty class with no members.
 */
package com.ralvidor.babyinside.presentation.adapters

class SelectDateAdapter
