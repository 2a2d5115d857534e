package com.ralvidor.babyinside.presentation.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the app's small alert dialogs.
 */
public class AlertDialogUtil {

    /**
     * Shows a dialog with one text field. The positive button hands the typed text to the
     * listener and leaves closing the dialog to it, so a listener can keep the dialog open while
     * the input is not acceptable; the negative button just closes it.
     */
    public static AlertDialog showInputAlertDialog(Context context, String title, String positiveText,
                                                   String negativeText, String text, String hint,
                                                   DialogClickListener listener) {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setSingleLine(true);
        input.setHint(hint);
        input.setText(text);
        if (text != null) {
            // The cursor goes to the end of the prefilled text, so typing adds to it. A null text
            // leaves the field empty and skips this.
            input.setSelection(text.length());
        }

        // The input is inset 20 dp at the sides, half that on top and nothing below. At density
        // 2.0 that is 40 px at the sides and 20 px on top.
        int padding = (int) ViewUtils.dpToPx(context, 20);
        FrameLayout container = new FrameLayout(context);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(input);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(container)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, (dialogInterface, which) -> dialogInterface.dismiss())
                .create();
        // getButton() below finds the positive button only once the dialog has been shown.
        dialog.show();
        // Set after show(): a listener given to the builder would close the dialog on every tap.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v ->
                listener.onClick(dialog, input.getText().toString()));
        return dialog;
    }

    /**
     * onClick gets the dialog and the typed text. The dialog stays open until the listener
     * dismisses it.
     */
    public interface DialogClickListener {
        void onClick(DialogInterface dialogInterface, String input);
    }
}
