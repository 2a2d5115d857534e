/*
 * Carries validation messages grouped by field name, empty by default.
 */
package com.ralvidor.babyinside.data.network.errors

class BadRequestException(val fields: Map<String, List<String>> = emptyMap()): RestApiException()
