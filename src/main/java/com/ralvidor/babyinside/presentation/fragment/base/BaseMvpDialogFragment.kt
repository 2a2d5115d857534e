/*
 * Base for Moxy dialog fragments that pair a presenter P with a view binding VB and implement
 * BaseMvpView for them. Dagger fills presenterProvider on attach, subclasses provide presenter and
 * binding, and onCreateView returns binding.root without using the inflater. Progress uses a
 * lazily built CommonProgressDialog that is closed in onDestroy, toasts are shown with the long
 * duration, and the keyboard is hidden through KeyboardHelper.
 */
package com.ralvidor.babyinside.presentation.fragment.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.ralvidor.babyinside.mvp.view.BaseMvpView
import com.ralvidor.babyinside.presentation.util.KeyboardHelper
import com.ralvidor.babyinside.presentation.view.CommonProgressDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatDialogFragment
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Here V is bounded only by MvpView, while the class itself implements BaseMvpView.
 */
abstract class BaseMvpDialogFragment<P : MvpPresenter<V>, V : MvpView, VB : ViewBinding> :
    MvpAppCompatDialogFragment(), BaseMvpView {
    @Inject
    lateinit var presenterProvider: Provider<P>

    abstract val presenter: P

    abstract val binding: VB

    private val progressDialog by lazy {
        // Needs an attached fragment on first access, which includes the isShowing check in
        // onDestroy.
        CommonProgressDialog(requireContext(), true)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    override fun onDestroy() {
        // The dialog's window belongs to the activity, so it is closed before the fragment goes.
        if (progressDialog.isShowing) progressDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Calls that match the current state do nothing, so repeated true or false values never stack
     * or re-dismiss dialogs.
     */
    override fun updateProgress(isVisible: Boolean) {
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

    /**
     * The class never calls this itself, so the keyboard is hidden only when a presenter or
     * subclass asks. A null rootView is passed through to the helper.
     */
    override fun hideKeyboard() {
        KeyboardHelper.hideSoftwareKeyboard(view?.rootView, Handler(Looper.getMainLooper()))
    }
}
