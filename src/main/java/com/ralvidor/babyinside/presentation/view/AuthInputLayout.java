package com.ralvidor.babyinside.presentation.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A labelled input of the sign-in and profile forms: a title line over a text field. The state
 * sets the title and its colour (grey, red for an error, green for a success) and, when it carries
 * a text, the field's content. android:hint gives the first title and android:inputType the kind
 * of field.
 */
public class AuthInputLayout extends LinearLayout {

    /**
     * Standard android: attributes are read by namespace and name, as this view declares no
     * attributes of its own.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private static final int COLOR_INIT = Color.parseColor("#757575");
    private static final int COLOR_ERROR = Color.parseColor("#D32F2F");
    private static final int COLOR_SUCCESS = Color.parseColor("#2E7D32");

    private final TextView titleView;
    private final EditText editText;

    private AuthInputState state;

    public AuthInputLayout(Context context) {
        this(context, null);
    }

    public AuthInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setTextColor(COLOR_INIT);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setTextColor(Color.parseColor("#212121"));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // The hint may be a resource reference or a literal. A literal gives id 0, so the raw
            // value is read instead.
            int hintId = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            CharSequence hint = hintId != 0 ? context.getText(hintId) : attrs.getAttributeValue(ANDROID_NS, "hint");
            if (hint != null) {
                titleView.setText(hint);
                // The hint text serves as both the title and the empty-field hint.
                editText.setHint(hint);
            }
            // Without android:inputType the field is plain text. Views built in code keep the
            // EditText default.
            editText.setInputType(attrs.getAttributeIntValue(ANDROID_NS, "inputType", InputType.TYPE_CLASS_TEXT));
        }
        // The state starts as Init with the current title, which is empty without a hint, so
        // getState() never returns null.
        state = new AuthInputState.Init(titleView.getText().toString(), null);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
        // The cursor is moved to the end after each programmatic change.
        editText.setSelection(editText.length());
    }

    public AuthInputState getState() {
        return state;
    }

    /**
     * A null title keeps the current one; a null text leaves the field as it is.
     */
    public void setState(AuthInputState state) {
        // The state must not be null: its getters are called straight away.
        this.state = state;
        if (state.getTitle() != null) {
            titleView.setText(state.getTitle());
        }
        if (state.getText() != null) {
            setText(state.getText());
        }
        // Any state other than Error or Success, Init included, shows the title grey.
        if (state instanceof AuthInputState.Error) {
            titleView.setTextColor(COLOR_ERROR);
        } else if (state instanceof AuthInputState.Success) {
            titleView.setTextColor(COLOR_SUCCESS);
        } else {
            titleView.setTextColor(COLOR_INIT);
        }
    }

    /**
     * The listener gets the field's new text after each change.
     */
    public void addTextChangeListener(final Function1<? super CharSequence, Unit> listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s is the live Editable. A listener that keeps it should take toString(), since
                // later edits change it.
                listener.invoke(s);
            }
        });
    }

    public void requestInputFocus() {
        editText.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the layout alone would leave the child field enabled and typeable.
        editText.setEnabled(enabled);
    }

    /**
     * A clickable input is a chooser: the field takes no typing and passes its taps on.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // An unfocusable field takes no keyboard input. Passing null still leaves the field
        // unfocusable.
        editText.setFocusable(false);
        // The field would otherwise take taps itself rather than passing them to the listener.
        editText.setOnClickListener(listener);
    }

    /**
     * The field is the view the keyboard belongs to.
     */
    public EditText getEditText() {
        return editText;
    }
}
