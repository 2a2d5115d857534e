/*
 * Serves as the generic base for MVP activities. It combines the plain base's injection, theming,
 * locale wrapping, back handling and close animation with a Moxy presenter and a view binding
 * whose root becomes the content view. It also implements the shared view callbacks: a lazily
 * built progress dialog, long toasts and hiding the keyboard.
 */
package com.ralvidor.babyinside.ui.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.ralvidor.babyinside.App
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.SmallRepositoryPreferences
import com.ralvidor.babyinside.mvp.view.BaseMvpView
import com.ralvidor.babyinside.platform.ApplicationThemeUtil
import com.ralvidor.babyinside.platform.extensions.lazyNoSafety
import com.ralvidor.babyinside.platform.locale.LocaleChangeManager
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.util.KeyboardHelper
import com.ralvidor.babyinside.ui.view.CommonProgressDialog
import dagger.android.AndroidInjection
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatActivity
import moxy.MvpPresenter
import moxy.MvpView

/**
 * P is the presenter bound to view type V; VB is the binding inflated as the screen layout.
 */
abstract class ActivityBaseMvp<
        P : MvpPresenter<V>,
        V : MvpView,
        VB : ViewBinding
        > : MvpAppCompatActivity(), BaseMvpView {

    // Filled by AndroidInjection in onCreate; subclasses use it to create their presenter.
    @Inject
    lateinit var presenterProvider: Provider<P>

    // Read only once, when the progress dialog is first built; later changes do not reach an
    // existing dialog.
    protected open val isProgressCancelable = true

    // First read happens in attachBaseContext, so the application instance must be set before any
    // activity attaches.
    internal val preferences: SmallRepositoryPreferences by lazyNoSafety {
        SmallRepositoryPreferences(App.instance!!)
    }

    abstract val presenter: P

    abstract val binding: VB

    private val localeChangeManager by lazyNoSafety {
        LocaleChangeManager(App.instance!!) { preferences.language }
    }

    private val progressDialog: CommonProgressDialog by lazy {
        CommonProgressDialog(this, isProgressCancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        ApplicationThemeUtil.applyApplicationTheme(this)
        super.onCreate(savedInstanceState)
        // The binding must be ready here, after `super.onCreate`; its root becomes the whole
        // content view.
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.flContent)
        if (fragment is BackButtonListener && fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun attachBaseContext(newBase: Context) {
        // The chosen locale is applied to `newBase` and then also wrapped into the context handed
        // to super. If the saved language is empty, the device default is used.
        localeChangeManager.applyLocale(newBase)
        val language = preferences.language
        super.attachBaseContext(
            LocaleUtil.getLocalizedContext(
                newBase,
                if (language.isEmpty()) Locale.getDefault() else Locale(language)
            )
        )
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun updateProgress(isVisible: Boolean) {
        // Checking isShowing makes repeated calls with the same flag do nothing, so the dialog is
        // never shown twice or dismissed while hidden.
        if (isVisible && !progressDialog.isShowing) {
            progressDialog.show()
        } else if (!isVisible && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showToast(@StringRes messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show()
    }

    override fun hideKeyboard() {
        // A main-looper handler is passed along, so the helper can post its work onto the UI
        // thread.
        KeyboardHelper.hideSoftwareKeyboard(binding.root, Handler(Looper.getMainLooper()))
    }
}
