/*
 * Sign-in contract: init registers with a fragment, request starts sign-in, and state emits each
 * Result.
 */
package com.ralvidor.babyinside.platform.auth

import androidx.fragment.app.Fragment
import io.reactivex.Observable

interface AuthHelper<RESULT> {

    val state : Observable<Result<RESULT>>

    fun init(fragment : Fragment)

    fun request(fragment : Fragment)

}
