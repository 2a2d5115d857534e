/*
 * A ProgressDialog whose show, dismiss and isShowing go to an inner AlertDialog built from a
 * custom layout with a transparent window. The inherited dialog is not shown by these calls. The
 * title view hides itself when its text is empty.
 */
package com.ralvidor.babyinside.ui.view

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.ralvidor.babyinside.R

class CommonProgressDialog @JvmOverloads constructor(
    context: Context,
    isCancelable: Boolean,
    private val onCancel: () -> Unit = {}
) : ProgressDialog(context) {

    private val titleView: AppCompatTextView = layoutInflater.inflate(R.layout.dialog_progress_common, null)
        .findViewById(R.id.title)

    // Cancel events, which can happen only when isCancelable is true, are passed to onCancel.
    private val dialog = AlertDialog.Builder(context)
        .setView(titleView.rootView)
        .setCancelable(isCancelable)
        .setOnCancelListener { onCancel() }
        .create()
        .apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }

    override fun isShowing() = dialog.isShowing

    // Shows the dialog only if it is not already showing, then rechecks title visibility; returns
    // Unit either way.
    override fun show() = dialog.takeUnless { it.isShowing }?.run {
        show()
        updateTextVisibility()
    } ?: Unit

    override fun dismiss() = dialog.takeIf { it.isShowing }?.dismiss() ?: Unit

    override fun setTitle(title: CharSequence?) {
        titleView.text = title?.trim()
        updateTextVisibility()
    }

    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    private fun updateTextVisibility() {
        // Null or empty text hides the view; titles are trimmed first, so "  " becomes empty and
        // the view is GONE.
        titleView.visibility =
            if (titleView.text?.isEmpty() != false) View.GONE else View.VISIBLE
    }
}
