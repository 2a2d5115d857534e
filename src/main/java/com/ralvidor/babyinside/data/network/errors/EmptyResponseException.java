/*
 * Marker subtype of RestApiException with no fields, message or extra behavior.
 */
package com.ralvidor.babyinside.data.network.errors;

public class EmptyResponseException extends RestApiException {}
