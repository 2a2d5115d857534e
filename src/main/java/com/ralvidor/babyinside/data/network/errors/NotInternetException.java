/*
 * Marker subtype of RestApiException; callers tell failures apart by catching this type.
 */
package com.ralvidor.babyinside.data.network.errors;

public class NotInternetException extends RestApiException {}
