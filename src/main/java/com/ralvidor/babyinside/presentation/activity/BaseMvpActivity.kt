/*
 * Generic base for Moxy screens that combines locale and theme setup with a ViewBinding content
 * view and the progress, toast and keyboard calls of BaseMvpView. Subclasses supply the presenter
 * and the binding. Dependencies are injected before super.onCreate, and setContentView then takes
 * binding.root. The waiting dialog is created only when updateProgress first needs it.
 */
package com.ralvidor.babyinside.presentation.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.ralvidor.babyinside.App
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.SmallRepositoryPreferences
import com.ralvidor.babyinside.mvp.view.BaseMvpView
import com.ralvidor.babyinside.platform.ApplicationThemeUtil
import com.ralvidor.babyinside.platform.extensions.lazyNoSafety
import com.ralvidor.babyinside.platform.locale.LocaleChangeManager
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.util.KeyboardHelper
import com.ralvidor.babyinside.presentation.view.CommonProgressDialog
import dagger.android.AndroidInjection
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatActivity
import moxy.MvpPresenter
import moxy.MvpView

/*
 * Класс активити Moxy.
 */
abstract class BaseMvpActivity<P: MvpPresenter<V>, V: MvpView, VB: ViewBinding> :
    MvpAppCompatActivity(), BaseMvpView {

    /**
     * Filled by AndroidInjection.inject in onCreate, so it cannot be read before that call.
     */
    @Inject
    lateinit var presenterProvider: Provider<P>

    /*
     * Можно ли отменить диалог ожидания
     */
    protected open val isProgressCancelable: Boolean = true

    /*
     * Конфигурация ui и логики экрана
     */
    abstract val presenter: P

    /*
     * Связка с ui экрана
     */
    abstract val binding: VB

    /*
     * Настройки приложения
     */
    private val preferences by lazyNoSafety {
        SmallRepositoryPreferences(App.instance!!)
    }

    /*
     * Обработчик смены языка приложения
     */
    private val localeChangeManager by lazyNoSafety {
        LocaleChangeManager(App.instance!!) { preferences.language }
    }

    /*
     * Диалог ожидания (некоторой асинхронной операции)
     */
    private val progressDialog by lazy {
        // Because this is lazy, isProgressCancelable is read when the dialog is first shown, after
        // construction is complete, so a subclass override takes effect. Changing the value later
        // has no effect on a dialog that already exists.
        CommonProgressDialog(this, isProgressCancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, because the Moxy parent sets up presenters there,
        // and they may rely on injected fields such as presenterProvider.
        AndroidInjection.inject(this)
        ApplicationThemeUtil.applyApplicationTheme(this)
        super.onCreate(savedInstanceState)
        // binding is read here for the first time, so a subclass binding must be ready once
        // super.onCreate returns.
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.flContent)
        if (fragment !is BackButtonListener || !fragment.onBackPressed() ) {
            super.onBackPressed()
        }
    }

    /**
     * Duplicates ActivityBase: the lazy helpers use App.instance because this activity has no base
     * context yet.
     */
    override fun attachBaseContext(newBase: Context) {
        localeChangeManager.applyLocale(newBase)

        val language = preferences.language

        super.attachBaseContext(
            LocaleUtil.getLocalizedContext(
                newBase,
                if (language.isEmpty()
                ) Locale.getDefault()
                else Locale(language)
            )
        )
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun updateProgress(isVisible: Boolean) {
        // Checking isShowing makes repeated calls with the same value do nothing, so the dialog is
        // never shown twice or dismissed while hidden.
        if (isVisible && !progressDialog.isShowing) progressDialog.show()
        else if (!isVisible && progressDialog.isShowing) progressDialog.dismiss()
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override  fun showToast(messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show()
    }

    override fun hideKeyboard() {
        // The keyboard helper is given a Handler bound to the main looper, so whatever it posts
        // runs on the UI thread.
        KeyboardHelper.hideSoftwareKeyboard(binding.root, Handler(Looper.getMainLooper()))
    }
}
