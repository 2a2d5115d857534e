/*
 * Package-private generic type that declares no fields or methods.
 */
package com.ralvidor.babyinside.data.network.dto;

class BaseListDto<T> {
}
