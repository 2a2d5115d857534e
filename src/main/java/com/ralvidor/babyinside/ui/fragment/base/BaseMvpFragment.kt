/*
 * Shared base for Moxy fragments that gets its presenter provider from Dagger, draws a common app
 * bar and carries out the view commands for a progress dialog, toasts and the keyboard. Injection
 * in onAttach fills presenterProvider, which subclasses read inside their moxyPresenter delegates,
 * so it has to happen before any presenter is built. onViewCreated asks the overridable getAppbar
 * hooks for a title, an icon and a background and passes each one to its update method. It then
 * wires the back arrow to onClick, which forwards the press to the activity.
 */
package com.ralvidor.babyinside.ui.fragment.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.view.BaseMvpView
import com.ralvidor.babyinside.ui.util.KeyboardHelper
import com.ralvidor.babyinside.ui.view.CommonProgressDialog

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.MvpPresenter
import moxy.MvpView

abstract class BaseMvpFragment<P : MvpPresenter<V>, V : MvpView, VB : ViewBinding>(
    @LayoutRes layoutId: Int
) : MvpAppCompatFragment(layoutId), View.OnClickListener, BaseMvpView {

    abstract val binding: VB
    abstract val presenter: P

    /**
     * Filled by the inject call in onAttach; because it is lateinit, reading it before that
     * throws.
     */
    @Inject
    lateinit var presenterProvider: Provider<P>

    /**
     * Nothing in this class assigns it, so the default getAppbarBackground returns null and the
     * layout's own background is left alone.
     */
    private var appbarBackground: Int? = null

    /**
     * Built on first use with the fragment's context, so it must not be touched before attach;
     * whether it can be cancelled comes from the overridable hook.
     */
    private val progressDialog: CommonProgressDialog by lazy {
        CommonProgressDialog(requireContext(), isProgressCancelable())
    }

    override fun onAttach(context: Context) {
        // Runs first so that presenterProvider is set before anything later in the lifecycle asks
        // it for a presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle(view, getAppbarTitle())
        updateBackIcon(view, getAppbarIcon())
        updateAppbarBackground(view, getAppbarBackground())
        view.findViewById<ImageView>(R.id.ivAppbarBack)?.setOnClickListener(this)
    }

    override fun onStop() {
        // Runs while the view still exists, because hideKeyboard reads view?.rootView.
        hideKeyboard()
        super.onStop()
    }

    override fun onDestroy() {
        // The dialog's window belongs to the activity, so it is closed before the fragment goes.
        if (progressDialog.isShowing) progressDialog.dismiss()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivAppbarBack -> onBackPress()
        }
    }

    /**
     * Acts only when the state changes, so repeated calls with the same flag neither stack dialogs
     * nor dismiss one that is already closed.
     */
    override fun updateProgress(isVisible: Boolean) {
        when {
            isVisible && !progressDialog.isShowing -> progressDialog.show()
            isVisible.not() && progressDialog.isShowing -> progressDialog.dismiss()
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun showToast(@StringRes messageId: Int) {
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_LONG).show()
    }

    override fun hideKeyboard() {
        KeyboardHelper.hideSoftwareKeyboard(view?.rootView, Handler(Looper.getMainLooper()))
    }

    protected open fun isProgressCancelable() = true

    @DrawableRes
    protected open fun getAppbarIcon(): Int? = R.drawable.ic_back

    @ColorRes
    protected open fun getAppbarBackground(): Int? = appbarBackground

    protected open fun getAppbarTitle(): String = ""

    protected fun updateTitle(view: View?, text: String?) {
        if (text == null) return
        view?.findViewById<TextView>(R.id.tvAppbarTitle)?.let {
            it.text = text
        }
    }

    protected fun updateBackIcon(view: View?, @DrawableRes drawable: Int?) {
        if (drawable == null) return
        view?.findViewById<ImageView>(R.id.ivAppbarBack)?.let {
            // Visibility follows getAppbarIcon() rather than the drawable passed in, so an
            // explicit icon stays hidden while the hook returns null.
            val hasIcon = getAppbarIcon() != null
            it.isEnabled = hasIcon
            it.visibility = if (hasIcon) View.VISIBLE else View.GONE
            it.setImageResource(drawable)
        }
    }

    protected fun updateAppbarBackground(view: View?, @ColorRes background: Int?) {
        if (background == null) return
        view?.findViewById<View>(R.id.abl_toolbar)?.setBackgroundResource(background)
    }

    protected fun onBackPress() {
        activity?.onBackPressed()
    }

}
