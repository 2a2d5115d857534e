/*
 * Unchecked exception type that adds no fields, constructors or message.
 */
package com.ralvidor.babyinside.data.exception;

public class NoGetAccountPermission extends RuntimeException {
}
