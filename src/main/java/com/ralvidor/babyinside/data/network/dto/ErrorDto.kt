/*
 * Error payload that maps each key to a list of string values.
 */
package com.ralvidor.babyinside.data.network.dto

class ErrorDto(val fields: Map<String, List<String>>)
