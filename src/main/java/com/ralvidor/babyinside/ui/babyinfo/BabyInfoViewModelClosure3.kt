/*
 * Handles a failure by printing its stack trace to standard error, without rethrowing.
 */
package com.ralvidor.babyinside.ui.babyinfo

internal object BabyInfoViewModelClosure3 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        t.printStackTrace()
    }
}
