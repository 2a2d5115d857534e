/*
 * Settings screen where the user enters a last period date, a birth date and a week-and-day term,
 * and opens language, theme and ultrasound correction choices, with the logic held by a presenter.
 * Clicks on the views become presenter events. The presenter answers through PresenterListener,
 * which opens date or week-day dialogs and writes formatted values back into the views. Dates
 * picked in the dialog return through DialogDateCallback and are routed to the presenter by the
 * type code used when the dialog was opened. The presenter must be injected before onCreateView,
 * which binds the views and registers both callbacks, and each onCreateView is balanced by
 * onDestroyView.
 */
package com.ralvidor.babyinside.presentation.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.ApplicationTheme;
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterConfirm;
import com.ralvidor.babyinside.mvp.view.IPresenterFragmentConfirmCallback;
import com.ralvidor.babyinside.presentation.fragment.CorrectDateByUltrsoundDialogFragment;
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment;
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener;
import com.ralvidor.babyinside.presentation.util.DialogDate;
import com.ralvidor.babyinside.presentation.util.IDialogDateCallback;
import com.ralvidor.babyinside.presentation.view.WeekDayPickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ConfirmFragment extends BaseFragment
        implements View.OnClickListener, BackButtonListener {

    /**
     * Type codes passed to dialogDate.show and compared again in DialogDateCallback to tell which
     * field a picked date belongs to.
     */
    private static final int TYPE_BIRTH = 1;
    private static final int TYPE_PERIOD = 2;

    /**
     * Assigned by the members injector; it must be non-null before onCreateView calls it.
     */
    @Inject
    PresenterConfirm presenter;

    private TextView tvWeek;
    private TextView tvLanguage;
    private TextView tvRegister;
    private TextView tvTheme;

    private TextInputEditText etDateLastPeriod;
    private TextInputEditText etDateBirth;

    /**
     * Kept as a fragment field, so it survives view recreation and the same picker instance is
     * reused; it is created lazily on the first week-day request.
     */
    private WeekDayPickerDialogFragment weekDayPickerDialog;
    private static final String WEEK_DAY_PICKER_DIALOG_TAG = "WEEK_DAY_PICKER_DIALOG_TAG";

    /**
     * Created once in onCreate, so it outlives individual views; its listener is set again in each
     * onCreateView.
     */
    private DialogDate dialogDate;

    /**
     * Hold the callback instances handed to the dialog helper and the presenter in onCreateView.
     */
    private DialogDateCallback listenerDialog;
    private PresenterListener presenterListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogDate = new DialogDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm, container, false);
        // Views are bound before the presenter gets its callback, so any callback the presenter
        // makes during onCreateView finds non-null fields.
        initViews(view);
        presenter.onCreateView(presenterListener = new PresenterListener());
        dialogDate.setListener(listenerDialog = new DialogDateCallback());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears the view down.
        presenter.onDestroyView();
        super.onDestroyView();
    }

    private void initViews(View view) {
        tvWeek = view.findViewById(R.id.tvWeekDay);
        tvLanguage = view.findViewById(R.id.tv_theme);
        tvRegister = view.findViewById(R.id.tvRegister);
        tvTheme = view.findViewById(R.id.tvTheme);
        etDateLastPeriod = view.findViewById(R.id.etLastPeriodDate);
        etDateBirth = view.findViewById(R.id.etBirthDate);
        view.findViewById(R.id.etBirthDate).setOnClickListener(this);
        view.findViewById(R.id.etLastPeriodDate).setOnClickListener(this);
        view.findViewById(R.id.tvRegister).setOnClickListener(this);
        view.findViewById(R.id.flLanguage).setOnClickListener(this);
        view.findViewById(R.id.flWeekDay).setOnClickListener(this);
        view.findViewById(R.id.flTermOnUltrasonography).setOnClickListener(this);
        view.findViewById(R.id.flTheme).setOnClickListener(this);

        // If a picker already exists when the view is rebuilt, its listener is set again so the
        // chosen week and day still reach the presenter.
        if(weekDayPickerDialog != null){
            weekDayPickerDialog.setListener((week, day)
                    -> presenter.onSelectWeekDay(week, day));
        }
    }

    @Override
    public void onClick(View v) {
        // Each id is checked on its own; a view whose id matches none of these is ignored.
        if(v.getId() == R.id.etBirthDate){
            presenter.onClickSelectDateBirth();
        }

        if(v.getId() == R.id.etLastPeriodDate){
            presenter.onClickSelectLastPeriodDate();
        }

        if(v.getId() == R.id.tvRegister){
            presenter.onClickConfirm();
        }

        if(v.getId() == R.id.flLanguage){
            presenter.onClickLanguages();
        }

        if(v.getId() == R.id.flWeekDay){
            presenter.onClickChangeWeekDay();
        }

        if(v.getId() == R.id.flTermOnUltrasonography){
            presenter.onClickTermOnUltrasonography();
        }

        if(v.getId() == R.id.flTheme){
            presenter.onClickChangeTheme();
        }
    }


    /**
     * Ends the hosting activity instead of going back, and returns true to mark the press as
     * handled; with no activity attached it returns false and leaves the press to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if(getActivity() == null){
            return false;
        }
        getActivity().finish();
        return true;
    }

    private class PresenterListener implements IPresenterFragmentConfirmCallback {
        @Override
        public void showSelectDateBirth(long defDateMillis) {
            // Birth dates are limited to the window from now to now plus
            // RepositoryConfirm.PREGNANT_DURATION days, with defDateMillis as the preselected
            // date.
            long minDateMills = System.currentTimeMillis();
            long maxDateMills = minDateMills + TimeUnit.DAYS.toMillis(RepositoryConfirm.PREGNANT_DURATION);
            dialogDate.show(getContext(), TYPE_BIRTH, minDateMills, maxDateMills, defDateMillis);
        }

        @Override
        public void showSelectDateLastPeriod(long defDateMillis) {
            long now = System.currentTimeMillis();
            // Mirror of the birth window: last period dates run from PREGNANT_DURATION days ago up
            // to now.
            long minDateMills = now - TimeUnit.DAYS.toMillis(RepositoryConfirm.PREGNANT_DURATION);
            long maxDateMills = now;
            dialogDate.show(getContext(), TYPE_PERIOD, minDateMills, maxDateMills, defDateMillis);
        }

        @Override
        public void showWeekDayDialog(int week, int day) {
            // Only the first call builds the picker with week and day; later calls dismiss the
            // existing instance and show it again, so those arguments reach newInstance only once.
            if(weekDayPickerDialog == null){
                weekDayPickerDialog = WeekDayPickerDialogFragment.newInstance(
                        getString(R.string.calendar_week_day_dialog_title), week, day);
                weekDayPickerDialog.setListener((w, d)
                        -> presenter.onSelectWeekDay(w, d));
            }else {
                weekDayPickerDialog.dismiss();
            }
            weekDayPickerDialog.show(getChildFragmentManager(), WEEK_DAY_PICKER_DIALOG_TAG);
        }

        @Override
        public void setTheme(ApplicationTheme theme) {
            // A theme with no matching case leaves the label text as it was.
            switch (theme){
                case PINK:
                    tvTheme.setText(R.string.calendar_theme_pink);
                    break;
                case GREEN:
                    tvTheme.setText(R.string.calendar_theme_green);
                    break;
            }
        }

        @Override
        public void showCorrectDateByUltrasoundDialog() {
            new CorrectDateByUltrsoundDialogFragment().show(getChildFragmentManager(), "CorrectDateByUltrsoundDialogFragment");
        }

        @Override
        public void setDateLastPeriod(long dateMills) {
            // Zero means no date and clears the field; any other value is formatted in the default
            // locale's date style.
            String date = dateMills == 0 ? "" : SimpleDateFormat.getDateInstance().format(new Date(dateMills));
            etDateLastPeriod.setText(date);
        }

        @Override
        public void setDateBirth(long dateMills) {
            String date = dateMills == 0 ? "" : SimpleDateFormat.getDateInstance().format(new Date(dateMills));
            etDateBirth.setText(date);
        }

        @Override
        public void setWeekAndDay(int week, int day) {
            // The pair week 39, day 6 clears the label; any other pair, such as week 12 day 3,
            // becomes the weeks plural string formatted with 12, a space, and the days plural
            // string formatted with 3.
            if(week == 39 && day == 6){
                tvWeek.setText("");
            }else {
                String weekAndDay = String.format(getResources().getQuantityString(R.plurals.plurals_weeks, week), week)
                        + " " + String.format(getResources().getQuantityString(R.plurals.plurals_days, day), day);

                tvWeek.setText(weekAndDay);
            }
        }

        @Override
        public void showLanguage(String lang) {
            tvLanguage.setText(lang);
        }

        @Override
        public void changeConfirmButtonEnableStatus(boolean isEnable) {
            // A disabled view receives no clicks, so this also controls whether onClickConfirm can
            // be reached.
            tvRegister.setEnabled(isEnable);
        }
    }

    private class DialogDateCallback implements IDialogDateCallback {
        @Override
        public void onResult(int type, long dateMillis) {
            // Routes by the type code given to dialogDate.show; a code matching neither constant
            // is dropped.
            if(type == TYPE_BIRTH) {
                presenter.onSelectDateBirth(dateMillis);
            }

            if(type == TYPE_PERIOD) {
                presenter.onSelectDateLastPeriod(dateMillis);
            }
        }
    }
}
