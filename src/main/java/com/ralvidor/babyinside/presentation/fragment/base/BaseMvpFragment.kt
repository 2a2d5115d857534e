/*
 * Base for Moxy MVP fragments that injects dependencies with Dagger, sets up a shared app bar and
 * carries out the common BaseMvpView actions. Injection in onAttach fills presenterProvider, which
 * subclasses use to build their presenter. onViewCreated then applies the title, back icon and
 * background from the overridable properties. Clicks on the back icon go through onClick to the
 * activity's back handling. A lazily created progress dialog is shown and hidden by updateProgress
 * and closed in onDestroy.
 */
package com.ralvidor.babyinside.presentation.fragment.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.view.BaseMvpView
import com.ralvidor.babyinside.presentation.util.KeyboardHelper
import com.ralvidor.babyinside.presentation.view.CommonProgressDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.MvpPresenter
import moxy.MvpView

/**
 * layoutId goes to the superclass, which inflates it as the fragment's view; P, V and VB let
 * subclasses work with their own presenter, view and binding types.
 */
abstract class BaseMvpFragment<P : MvpPresenter<V>, V : MvpView, VB : ViewBinding>(
    layoutId: Int
) : MvpAppCompatFragment(layoutId), View.OnClickListener, BaseMvpView {

    abstract val presenter: P
    /**
     * Dagger sets this in onAttach, so a subclass must not ask it for a presenter before the
     * fragment is attached.
     */
    @Inject
    lateinit var presenterProvider: Provider<P>
    abstract val binding: VB


    /**
     * A null value makes updateBackIcon return early, leaving the back icon view as the layout
     * defines it.
     */
    protected open val appbarIcon: Int? = R.drawable.ic_back

    protected open val appbarBackground: Int? = null

    /**
     * The default is an empty string, not null, so updateTitle clears the title text; only null
     * leaves it alone.
     */
    protected open val appbarTitle: String?
        get() = ""

    protected open val isProgressCancelable: Boolean = true

    /**
     * Created on first use, which needs an attached context; isProgressCancelable is read only at
     * that moment.
     */
    private val progressDialog: CommonProgressDialog by lazy {
        CommonProgressDialog(
            requireContext(),
            isProgressCancelable
        )
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means presenterProvider is set before any later
        // lifecycle step can create the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle(view)
        updateBackIcon(view)
        updateAppbarBackground(view)
        // The lookups are nullable, so layouts without these app bar ids are skipped silently.
        view.findViewById<ImageView?>(R.id.ivAppbarBack)?.setOnClickListener(this)
    }

    @CallSuper
    override fun onStop() {
        hideKeyboard()
        super.onStop()
    }

    override fun onDestroy() {
        // The dialog's window belongs to the activity, so it is closed before the fragment goes.
        if (progressDialog.isShowing) progressDialog.dismiss()
        super.onDestroy()
    }

    @CallSuper
    override fun onClick(v: View) {
        if (v.id == R.id.ivAppbarBack) {
            onBackPress()
        }
    }

    override fun updateProgress(isVisible: Boolean) {
        // The isShowing checks let repeated calls with the same value do nothing, rather than show
        // twice or dismiss a closed dialog.
        if (isVisible && !progressDialog.isShowing) {
            progressDialog.show()
        } else if (!isVisible && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun showToast(messageId: Int) {
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_LONG).show()
    }

    override fun hideKeyboard() {
        // view?.rootView is null when the fragment has no view, and the helper then receives null.
        KeyboardHelper.hideSoftwareKeyboard(view?.rootView, Handler(Looper.getMainLooper()))
    }

    @CallSuper
    protected fun updateTitle(view: View?, text: String? = appbarTitle) {
        // An explicit argument overrides appbarTitle; null keeps the current text.
        text ?: return
        view?.findViewById<TextView?>(R.id.tvAppbarTitle)?.text = text
    }

    @CallSuper
    protected fun updateBackIcon(view: View?, icon: Int? = appbarIcon) {
        icon ?: return
        view?.findViewById<ImageView?>(R.id.ivAppbarBack)?.run {
            isEnabled = appbarIcon != null
            isVisible = appbarIcon != null
            setImageResource(icon)
        }
    }

    @CallSuper
    protected fun updateAppbarBackground(view: View?, background: Int? = appbarBackground) {
        background ?: return
        view?.findViewById<View?>(R.id.abl_toolbar)?.run {
            setBackgroundResource(background)
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    protected fun onBackPress() {
        activity?.onBackPressed()
    }

    /**
     * Runs the block on the view's binding, as in `viewBinding { textView.text = "" }`.
     */
    protected fun viewBinding(block: VB.() -> Unit) = binding.block()

    /**
     * Any failure of getString, such as a missing resource or a bad format argument, returns ""
     * instead of throwing; stringRes(id, 5) formats the string with 5.
     */
    protected fun stringRes(@StringRes stringId: Int, vararg args: Any?): String {
        return runCatching { getString(stringId, *args) }.getOrDefault("")
    }
}
