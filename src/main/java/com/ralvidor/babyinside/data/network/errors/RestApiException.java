/*
 * Extends IOException, the checked type OkHttp interceptors may throw; root of four subclasses.
 */
package com.ralvidor.babyinside.data.network.errors;

import java.io.IOException;

public class RestApiException extends IOException {}
