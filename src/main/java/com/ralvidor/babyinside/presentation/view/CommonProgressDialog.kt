/*
 * Shows a progress indicator through an inner AlertDialog built from the dialog_progress_common
 * layout over a transparent window. The ProgressDialog parent serves only as the public type.
 * show, dismiss, isShowing and setTitle are all redirected to the inner dialog and its title view.
 * The title view is hidden whenever its text is empty.
 */
package com.ralvidor.babyinside.presentation.view

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.ralvidor.babyinside.R

class CommonProgressDialog @JvmOverloads constructor(context: Context, isCancelable: Boolean, private val onCancel: () -> Unit = {}) : ProgressDialog(context) {

    private val titleView: AppCompatTextView
    // titleView is assigned inside this builder block, so it is set before any method can read it.
    // When cancelable, a cancel triggers onCancel.
    private val dialog: AlertDialog = AlertDialog.Builder(context).run {
        val view = layoutInflater.inflate(R.layout.dialog_progress_common, null)
        titleView = view.findViewById(R.id.title)

        setView(view)
        setCancelable(isCancelable)
        setOnCancelListener {
            onCancel()
        }

        create()
            .apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
    }

    override fun isShowing(): Boolean = dialog.isShowing

    override fun show() {
        // Repeated show calls do nothing. Visibility is refreshed after showing, so a title set
        // before show is shown or hidden correctly.
        if (!dialog.isShowing) {
            dialog.show()
            updateTextVisibility()
        }
    }

    override fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun setTitle(title: CharSequence?) {
        // Trimming makes a whitespace-only title count as empty, which hides the view; a null
        // title hides it too.
        titleView.text = title?.trim()
        updateTextVisibility()
    }

    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    private fun updateTextVisibility() {
        titleView.visibility = if (titleView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
