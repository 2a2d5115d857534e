/*
 * Runs Google Sign-In for an activity and republishes the outcome through two subjects: accounts
 * on one stream and failures on the other. openChooseAccountDialog launches the sign-in intent,
 * asking for an ID token and the email address. The activity must later pass the returned Intent
 * to handleSignInIntent, which parses it on the computation scheduler and emits on whichever
 * subject matches. Callers must subscribe through the two getters before handleSignInIntent runs,
 * because a PublishSubject does not replay earlier items.
 */
package com.ralvidor.babyinside.platform;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.exception.NoGetAccountPermission;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class GoogleAuthHelper {

    private final PublishSubject<GoogleSignInAccount> authCompleteSubject = PublishSubject.create();
    /**
     * Failures are sent as items through onNext, not as onError, so both subjects stay open and
     * can report later sign-in attempts.
     */
    private final PublishSubject<Throwable> authCompleteErrorSubject = PublishSubject.create();

    /**
     * The result comes back to the activity under requestCode and should then be passed to
     * handleSignInIntent.
     */
    public void openChooseAccountDialog(AppCompatActivity activity, int requestCode) {
        // The ID token is requested for the key held in the debug_google_oauth_server_key string
        // resource, along with the user's email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.debug_google_oauth_server_key))
                .requestEmail()
                .build();

        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(activity, gso);
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), requestCode);
    }

    public void handleSignInIntent(Intent intent) {
        // Subscribing Completable.complete() on the computation scheduler moves the parsing off
        // the caller's thread. As a result, subscribers receive items on a computation thread
        // unless they switch threads themselves.
        Completable.complete()
                .subscribeOn(Schedulers.computation())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Stops without emitting anything if the account subject has already
                        // terminated with an error.
                        if (authCompleteSubject.hasThrowable()) {
                            return;
                        }

                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
                        try {
                            GoogleSignInAccount account = task.getResult(ApiException.class);
                            // A null account is reported as a NullPointerException item on the
                            // error stream.
                            if (account != null) {
                                authCompleteSubject.onNext(account);
                            } else {
                                authCompleteErrorSubject.onNext(new NullPointerException());
                            }
                        } catch (ApiException error) {
                            // DEVELOPER_ERROR is reported as NoGetAccountPermission; any other
                            // status code is forwarded as the original ApiException.
                            if (error.getStatusCode() == GoogleSignInStatusCodes.DEVELOPER_ERROR) {
                                authCompleteErrorSubject.onNext(new NoGetAccountPermission());
                            } else {
                                authCompleteErrorSubject.onNext(error);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public Observable<GoogleSignInAccount> getSignInAccountObservable() {
        return authCompleteSubject;
    }

    public Observable<Throwable> getSignErrorAccountObservable() {
        return authCompleteErrorSubject;
    }
}
