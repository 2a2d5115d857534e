/*
 * Hands out an ad builder, so callers depend only on the Builder interface.
 */
package com.ralvidor.babyinside.platform.ads

interface AdViewCreatorProvider {

    fun get(): AdViewCreator.Builder

}
