/*
 * Runs Google sign-in from a fragment and publishes each outcome as a Result on state. init must
 * be called first to register the account-picker and permission launchers. request then builds a
 * sign-in client and launches its intent through the account launcher. handleSignInIntent decodes
 * the picker's result and emits success or a mapped failure; for one status code it asks for
 * GET_ACCOUNTS instead, and a grant restarts sign-in.
 */
package com.ralvidor.babyinside.platform.auth

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.exception.CancelSelectAccountError
import com.ralvidor.babyinside.data.exception.CantGetTokenError
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class GoogleAuthHelper(
    private val context : Context
) : AuthHelper<GoogleSignInAccount> {

    /**
     * Read from resources on first use and passed to requestIdToken, so the returned account
     * carries an ID token for that server key.
     */
    private val serverKey : String by lazy {
        context.getString(R.string.debug_google_oauth_server_key)
    }

    private var accountLauncher : ActivityResultLauncher<Intent>? = null

    private var permissionLauncher : ActivityResultLauncher<String>? = null

    /**
     * A PublishSubject replays nothing, so observers must subscribe to state before request;
     * hide() keeps callers from emitting into it.
     */
    private val _state : PublishSubject<Result<GoogleSignInAccount>> = PublishSubject.create()
    override val state : Observable<Result<GoogleSignInAccount>>
        get() = _state.hide()

    override fun init(fragment : Fragment) {
        // registerForActivityResult must run before the fragment is started. Until init runs, both
        // launchers are null and request launches nothing. Result codes other than OK and CANCELED
        // emit nothing.
        accountLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when(it.resultCode) {
                Activity.RESULT_OK -> handleSignInIntent(it.data)
                Activity.RESULT_CANCELED -> _state.onNext(Result.failure(CancelSelectAccountError()))
            }
        }
        // A denied permission emits nothing on state.
        permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                request(context)
            }
        }
    }

    override fun request(fragment : Fragment) {
        val context = fragment.requireContext()
        request(context)
    }

    private fun request(context : Context) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverKey)
            .requestEmail()
            .build()
        val client = GoogleSignIn.getClient(context, options)
        accountLauncher?.launch(client.signInIntent)
    }

    /**
     * getResult throws ApiException when sign-in fails, and its status code picks the mapping
     * below.
     */
    private fun handleSignInIntent(intent : Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
        try {
            val result = task.getResult(ApiException::class.java)
            if (result != null) {
                _state.onNext(Result.success(result))
            } else {
                _state.onNext(Result.failure(NullPointerException()))
            }
        } catch (exc : ApiException) {
            when(exc.statusCode) {
                // This status emits nothing yet: it starts the permission request, and a grant
                // restarts sign-in.
                NO_PERMISSION_STATES_CODE -> requestPermissions()
                GOOGLE_SERVICES_ERROR_STATUS_CODE -> _state.onNext(Result.failure(CantGetTokenError()))
                else -> _state.onNext(Result.failure(exc))
            }
        }
    }

    private fun requestPermissions() {
        permissionLauncher?.launch(Manifest.permission.GET_ACCOUNTS)
    }

    companion object {
        private const val NO_PERMISSION_STATES_CODE = 10

        private const val GOOGLE_SERVICES_ERROR_STATUS_CODE = 12500
    }
}
