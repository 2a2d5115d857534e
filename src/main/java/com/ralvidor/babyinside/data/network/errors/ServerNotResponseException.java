/*
 * Field-less RestApiException subtype; catching it singles out this one failure kind.
 */
package com.ralvidor.babyinside.data.network.errors;

public class ServerNotResponseException extends RestApiException {}
