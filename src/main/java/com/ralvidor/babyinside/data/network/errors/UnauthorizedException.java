/*
 * Field-less RestApiException subtype, distinguishable from its siblings only by its class.
 */
package com.ralvidor.babyinside.data.network.errors;

public class UnauthorizedException extends RestApiException {}
