/*
 * Screen for correcting the pregnancy term from an ultrasound: the user picks an ultrasound date
 * and types a CRL value, and the presenter reports a week and day back. Taps on the date field and
 * the done button, every CRL text change and every date picked in the dialog are forwarded to the
 * presenter. The presenter drives the view through PresenterCallback, which formats the date and
 * the term, opens the picker, shows toasts and navigates back. onCreateView registers the
 * callbacks, and onDestroyView releases the presenter.
 */
package com.ralvidor.babyinside.presentation.fragment.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.IPresenterCorrectionDateByUltrasound;
import com.ralvidor.babyinside.mvp.view.IPresenterCorrectionDateByUltrasoundCallback;
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment;
import com.ralvidor.babyinside.presentation.util.DialogDate;
import com.ralvidor.babyinside.presentation.util.IDialogDateCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class CorrectionDateByUltrasoundFragment extends BaseFragment {

    @Inject
    IPresenterCorrectionDateByUltrasound presenter;
    private PresenterCallback presenterCallback;

    /**
     * Created in onCreate and kept across views; its listener is replaced in each onCreateView.
     */
    private DialogDate dialogDate;
    private DialogDateCallback dialogDateCallback;
    private TextView tvWeek;
    private KptTextWatcherListener kptTextWatcherListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogDate = new DialogDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_correction_date_by_ultasound, container, false);
        presenter.onCreateView(presenterCallback = new PresenterCallback());
        dialogDate.setListener(dialogDateCallback = new DialogDateCallback());
        tvWeek = view.findViewById(R.id.tvWeekDay);
        // Both clicks go to this fragment's onClick override, which forwards them to the
        // presenter.
        view.findViewById(R.id.etUltrasoundDate).setOnClickListener(this);
        view.findViewById(R.id.tvDone).setOnClickListener(this);
        EditText etCRL = view.findViewById(R.id.etCrl);
        etCRL.addTextChangedListener(kptTextWatcherListener = new KptTextWatcherListener());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; then tvDone and the ultrasound date field are told apart,
        // and any other id gets only the base handling.
        super.onClick(v);
        if(v.getId() == R.id.tvDone){
            presenter.onClickDone();
        }else if(v.getId() == R.id.etUltrasoundDate){
            presenter.onClickCorrectUltrasound();
        }
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.calendar_correction_week_title);
    }

    private class PresenterCallback implements IPresenterCorrectionDateByUltrasoundCallback {


        @Override
        public void setDateUltrasound(long dateMillis) {
            // Looks the field up on demand and returns when the view is gone, so a callback that
            // arrives after the view is destroyed does nothing.
            if(getView() == null){
                return;
            }

            TextInputEditText edtDateUltrasound = getView().findViewById(R.id.etUltrasoundDate);
            edtDateUltrasound.setText(SimpleDateFormat.getDateInstance().format(new Date(dateMillis)));
        }

        @Override
        public void setWeekDay(int week, int day) {
            // Zero weeks and zero days shows a dash; otherwise a pair such as week 8 day 2 becomes
            // the weeks and days plural strings, formatted with 8 and 2 and joined by a space.
            if(week == 0 && day == 0){
                tvWeek.setText("-");
            }else {
                String weekAndDay = String.format(getResources().getQuantityString(R.plurals.plurals_weeks, week), week)
                        + " " + String.format(getResources().getQuantityString(R.plurals.plurals_days, day), day);

                tvWeek.setText(weekAndDay);
            }
        }

        @Override
        public void showPickUltrasoundDateDialog(long lastPeriodDateMillis) {
            // DialogDateCallback does not check the type, so 0 is passed; the allowed range runs
            // from the last period date to now, and 0 is passed as the default date.
            dialogDate.show(getContext(), 0, lastPeriodDateMillis, System.currentTimeMillis(), 0);
        }

        @Override
        public void showToast(int resId) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();
        }

        @Override
        public void back() {
            // Delegates to the base fragment's back navigation.
            onBackPress();
        }
    }

    /**
     * Every picked date, whatever its type, is passed on as the ultrasound date.
     */
    private class DialogDateCallback implements IDialogDateCallback {
        @Override
        public void onResult(int type, long dateMillis) {
            presenter.setUltrasoundDate(dateMillis);
        }
    }

    /**
     * Forwards the raw text of the CRL field on every change, empty text included, with no parsing
     * done here.
     */
    private class KptTextWatcherListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            presenter.setCRL(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
