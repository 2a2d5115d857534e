/*
 * Collects an ultrasound date and the text typed into the etCrl field and passes both to
 * IPresenterCorrectionDateByUltrasound. The presenter reports back through PresenterCallback with
 * the date, the week and day to show, toasts, and a request to go back. The date dialog is made
 * once in onCreate, and its result goes straight to presenter.setUltrasoundDate. The text watcher
 * sends the field on every change, and the done button and date field are routed through onClick.
 */
package com.ralvidor.babyinside.ui.fragment.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.IPresenterCorrectionDateByUltrasound;
import com.ralvidor.babyinside.mvp.view.IPresenterCorrectionDateByUltrasoundCallback;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.util.DialogDate;
import com.ralvidor.babyinside.ui.util.IDialogDateCallback;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

public class FragmentCorrectionDateByUltrasound extends FragmentBase {

    private TextView tvWeek;
    private DialogDate dialogDate;
    private DialogDateCallback dialogDateCallback;
    private PresenterCallback presenterCallback;
    private KptTextWatcherListener kptTextWatcherListener;

    @Inject
    IPresenterCorrectionDateByUltrasound presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogDate = new DialogDate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_correction_date_by_ultasound, container, false);

        presenterCallback = new PresenterCallback();
        presenter.onCreateView(presenterCallback);

        dialogDate.setListener(dialogDateCallback = new DialogDateCallback());

        tvWeek = view.findViewById(R.id.tvWeekDay);
        // The fragment itself is the click listener; FragmentBase supplies that role, and onClick
        // below extends it.
        view.findViewById(R.id.etUltrasoundDate).setOnClickListener(this);
        view.findViewById(R.id.tvDone).setOnClickListener(this);
        ((EditText)view.findViewById(R.id.etCrl)).addTextChangedListener(kptTextWatcherListener = new KptTextWatcherListener());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first. Only the done button and the date field are
        // handled here; other ids fall through.
        super.onClick(v);
        if (v.getId() == R.id.tvDone) {
            presenter.onClickDone();
        } else if (v.getId() == R.id.etUltrasoundDate) {
            presenter.onClickCorrectUltrasound();
        }
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.calendar_correction_week_title);
    }

    private class PresenterCallback implements IPresenterCorrectionDateByUltrasoundCallback {
        @Override
        public void setDateUltrasound(long dateUltrasound) {
            // With no view, as after onDestroyView, the call returns and the date is dropped. The
            // field is looked up on each call rather than cached.
            if (getView() == null) return;

            TextInputEditText editText = getView().findViewById(R.id.etUltrasoundDate);
            editText.setText(DateFormat.getDateInstance().format(new Date(dateUltrasound)));
        }

        @Override
        public void setWeekDay(int weeks, int days) {
            // Zero weeks and zero days shows a dash instead of two zero counts. Otherwise each
            // count is formatted through its plural resource: 8 and 2 give the weeks string for 8,
            // a space, then the days string for 2.
            if (weeks == 0 && days == 0) {
                tvWeek.setText("-");
            } else {
                tvWeek.setText(
                        String.format(getResources().getQuantityString(R.plurals.plurals_weeks, weeks), weeks) + " "
                                + String.format(getResources().getQuantityString(R.plurals.plurals_days, days), days));
            }
        }

        @Override
        public void showPickUltrasoundDateDialog(long minDate) {
            // The picker is bounded from minDate up to the current time. The code 0 is never
            // checked, because DialogDateCallback handles every result alike.
            dialogDate.show(getContext(), 0, minDate, System.currentTimeMillis(), 0, false);
        }

        @Override
        public void showToast(int resId) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();
        }

        @Override
        public void back() {
            onBackPress();
        }
    }

    private class DialogDateCallback implements IDialogDateCallback {

        @Override
        public void onResult(int codeID, long result) {
            // codeID is ignored, since this fragment opens only one kind of date dialog.
            presenter.setUltrasoundDate(result);
        }
    }

    private class KptTextWatcherListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Sends the field's full current text, not just the changed span, on each change.
            // Parsing is left to the presenter.
            presenter.setCRL(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    }
}
