/*
 * Base for Moxy bottom sheets built from a presenter P, a BaseMvpView V and a view binding VB.
 * Injection on attach fills presenterProvider, subclasses supply presenter and binding, and
 * onCreateView returns binding.root. When the dialog shows, the sheet is optionally stretched and
 * then expanded, and a callback pushes it back to expanded while dragged and hides it once
 * collapsed. The view contract is met with a lazily built progress dialog, long toasts and a
 * keyboard helper, and the app bar title and back icon are wired on view creation.
 */
package com.ralvidor.babyinside.presentation.fragment.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.view.BaseMvpView
import com.ralvidor.babyinside.presentation.util.KeyboardHelper
import com.ralvidor.babyinside.presentation.view.CommonProgressDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpBottomSheetDialogFragment
import moxy.MvpPresenter

abstract class BaseMvpBottomSheetFragment<P : MvpPresenter<V>, V : BaseMvpView, VB : ViewBinding> :
    MvpBottomSheetDialogFragment(), View.OnClickListener, BaseMvpView {
    /**
     * When overridden to false, the sheet keeps its own layout height, but the peek height and
     * expansion setup still run.
     */
    protected open val openFullHeight = true
    protected open val disableDrag = false

    /**
     * Set by injection in onAttach, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenterProvider: Provider<P>

    protected abstract val presenter: P

    abstract val binding: VB

    /**
     * Built on first use with requireContext. If nothing showed progress earlier, the isShowing
     * check in onDestroy constructs it then.
     */
    private val progressDialog by lazy {
        CommonProgressDialog(requireContext(), true)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The binding's root is returned as is and the inflater and container are ignored, so the
     * subclass binding must produce its own view hierarchy.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setStyle(STYLE_NORMAL, R.style.FullScreenBottomSheetDialogTheme)
            setOnShowListener {
                findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )!!.let { bottomSheet ->
                    if (openFullHeight) {
                        bottomSheet.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
                    }

                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // Falls back to the existing peek height when the fragment has no view at show
                    // time.
                    behavior.peekHeight = view?.measuredHeight ?: behavior.peekHeight
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Keeps the sheet expanded while dragged and dismisses it once collapsed
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_COLLAPSED ->
                                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                                BottomSheetBehavior.STATE_DRAGGING ->
                                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle(view)
        view.findViewById<ImageView>(R.id.ivAppbarBack)?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears a soft keyboard left open by the sheet's inputs when its view is torn down.
        hideKeyboard()
    }

    override fun onDestroy() {
        // The dialog's window belongs to the activity, so it is closed before the fragment goes.
        if (progressDialog.isShowing) progressDialog.dismiss()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivAppbarBack -> {
                onBackPress()
            }
            else -> {
            }
        }
    }

    /**
     * Both branches check isShowing, so repeated calls with the same value do nothing; for
     * example, true, true, false shows once and dismisses once.
     */
    override fun updateProgress(isVisible: Boolean) {
        if (isVisible && !progressDialog.isShowing) {
            progressDialog.show()
        } else if (!isVisible && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * Both overloads use requireContext, so calling them after detach throws
     * IllegalStateException.
     */
    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun showToast(messageId: Int) {
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_LONG).show()
    }

    override fun hideKeyboard() {
        // A new main-looper Handler is created on each call, and view?.rootView is passed on even
        // when it is null.
        KeyboardHelper.hideSoftwareKeyboard(view?.rootView, Handler(Looper.getMainLooper()))
    }

    /**
     * A null view or a layout without tvAppbarTitle leaves the title untouched. The default
     * argument is re-read from getAppbarTitle on every call.
     */
    protected fun updateTitle(
        view: View?,
        title: String = getAppbarTitle()
    ) {
        if (view == null) return
        view.findViewById<TextView>(R.id.tvAppbarTitle)?.let {
            it.text = title
        }
    }

    protected open fun getAppbarTitle(): String {
        return ""
    }

    /**
     * This is not open, so the back icon always forwards to the activity and does nothing when
     * detached.
     */
    protected fun onBackPress() {
        activity?.onBackPressed()
    }
}
