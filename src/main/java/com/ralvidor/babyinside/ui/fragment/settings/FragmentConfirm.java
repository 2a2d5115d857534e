/*
 * Drives a screen with two date fields, a week-and-day picker, language, theme, an ultrasound-term
 * entry and a confirm button. Each click goes to PresenterConfirm, which answers through the inner
 * PresenterListener by opening dialogs or setting the shown values. One DialogDate serves both
 * date fields: the type code passed when it is shown comes back in DialogDateCallback and picks
 * the presenter method that gets the date. The listener is handed over in onCreateView, and the
 * presenter is told in onDestroyView.
 */
package com.ralvidor.babyinside.ui.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.ApplicationTheme;
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterConfirm;
import com.ralvidor.babyinside.mvp.view.IPresenterFragmentConfirmCallback;
import com.ralvidor.babyinside.ui.fragment.CorrectDateByUltrsoundDialogFragment;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.navigation.BackButtonListener;
import com.ralvidor.babyinside.ui.util.DialogDate;
import com.ralvidor.babyinside.ui.util.IDialogDateCallback;
import com.ralvidor.babyinside.ui.view.WeekDayPickerDialogFragment;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FragmentConfirm extends FragmentBase implements View.OnClickListener, BackButtonListener {

  private static final String WEEK_DAY_PICKER_DIALOG_TAG = "WEEK_DAY_PICKER_DIALOG_TAG";

  /**
   * Request codes passed to dialogDate.show and echoed back in DialogDateCallback.onResult to tell
   * the two date fields apart, so they must stay distinct.
   */
  private static final int TYPE_BIRTH = 1;
  private static final int TYPE_PERIOD = 2;

  @Inject
  PresenterConfirm presenter;
  private PresenterListener presenterListener;

  private DialogDate dialogDate;
  private DialogDateCallback listenerDialog;

  private TextInputEditText etDateLastPeriod;
  private TextInputEditText etDateBirth;
  private TextView tvWeek;
  private TextView tvLanguage;
  private TextView tvRegister;
  private TextView tvTheme;

  /**
   * Lives on the fragment, so it is kept across view recreation. It is null until
   * showWeekDayDialog first builds it.
   */
  private WeekDayPickerDialogFragment weekDayPickerDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Made once per fragment instance rather than once per view, so it outlives onDestroyView.
    // onCreateView only replaces its listener.
    dialogDate = new DialogDate();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_confirm, container, false);

    // Views are bound before the listener reaches the presenter, so a callback made during
    // presenter.onCreateView finds the text fields already set.
    initViews(view);
    presenterListener = new PresenterListener();
    presenter.onCreateView(presenterListener);

    dialogDate.setListener(listenerDialog = new DialogDateCallback());

    return view;
  }

  @Override
  public void onDestroyView() {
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

    // A picker built for an earlier view is still held here, so its listener is set again when the
    // view is rebuilt. On first creation this is skipped.
    if (weekDayPickerDialog != null) {
      weekDayPickerDialog.setListener((week, day) -> presenter.onSelectWeekDay(week, day));
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.etBirthDate) {
      presenter.onClickSelectDateBirth();
    }
    if (v.getId() == R.id.etLastPeriodDate) {
      presenter.onClickSelectLastPeriodDate();
    }
    if (v.getId() == R.id.tvRegister) {
      presenter.onClickConfirm();
    }
    if (v.getId() == R.id.flLanguage) {
      presenter.onClickLanguages();
    }
    if (v.getId() == R.id.flWeekDay) {
      presenter.onClickChangeWeekDay();
    }
    if (v.getId() == R.id.flTermOnUltrasonography) {
      presenter.onClickTermOnUltrasonography();
    }
    if (v.getId() == R.id.flTheme) {
      presenter.onClickChangeTheme();
    }
  }

  @Override
  public boolean onBackPressed() {
    // With no activity attached, the back press is left unhandled. Otherwise the host activity is
    // finished, and true marks the press as consumed.
    if (getLifecycleActivity() == null) return false;

    getLifecycleActivity().finish();

    return true;
  }

  private class PresenterListener implements IPresenterFragmentConfirmCallback {
    @Override
    public void showSelectDateBirth(long date) {
      // Birth dates may range from now to 280 days (40 × 7) ahead, that is now + 24,192,000,000
      // ms. date is the value the dialog opens on.
      long now = System.currentTimeMillis();
      dialogDate.show(getContext(), TYPE_BIRTH, now, now + TimeUnit.DAYS.toMillis(40 * 7), date);
    }

    @Override
    public void showSelectDateLastPeriod(long date) {
      long now = System.currentTimeMillis();
      // Mirror of the birth range: the last period may fall from 280 days before now up to now.
      dialogDate.show(getContext(), TYPE_PERIOD, now - TimeUnit.DAYS.toMillis(40 * 7), now, date);
    }

    @Override
    public void showWeekDayDialog(int week, int day) {
      // The week and day given here seed the dialog only when it is first built. Later calls reuse
      // that instance, dismissing it first so it is shown afresh under the same tag.
      if (weekDayPickerDialog == null) {
        weekDayPickerDialog = WeekDayPickerDialogFragment.newInstance(getString(R.string.calendar_week_day_dialog_title),
            week, day);
        weekDayPickerDialog.setListener((selectedWeek, selectedDay) -> presenter.onSelectWeekDay(selectedWeek, selectedDay));
      } else {
        weekDayPickerDialog.dismiss();
      }

      weekDayPickerDialog.show(getChildFragmentManager(), WEEK_DAY_PICKER_DIALOG_TAG);
    }

    @Override
    public void setTheme(ApplicationTheme theme) {
      // Only PINK and GREEN have labels. Any other theme leaves tvTheme's text unchanged.
      switch (theme) {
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
      new CorrectDateByUltrsoundDialogFragment().show(getChildFragmentManager(), CorrectDateByUltrsoundDialogFragment.class.getSimpleName());
    }

    @Override
    public void setDateLastPeriod(long date) {
      // Zero clears the field. Any other value is read as epoch milliseconds and formatted in the
      // default locale's date style.
      etDateLastPeriod.setText(date == 0 ? "" : DateFormat.getDateInstance().format(new Date(date)));
    }

    @Override
    public void setDateBirth(long date) {
      etDateBirth.setText(date == 0 ? "" : DateFormat.getDateInstance().format(new Date(date)));
    }

    @Override
    public void setWeekAndDay(int weeks, int days) {
      // The pair 39 weeks 6 days clears the label. Otherwise each count picks its plural form and
      // is formatted into it: 12 and 3 give the weeks string for 12, a space, then the days string
      // for 3.
      if (weeks == 39 && days == 6) {
        tvWeek.setText("");
      } else {
        tvWeek.setText(String.format(getResources().getQuantityString(R.plurals.plurals_weeks, weeks), weeks) + " "
            + String.format(getResources().getQuantityString(R.plurals.plurals_days, days), days));
      }
    }

    @Override
    public void showLanguage(String locale) {
      tvLanguage.setText(locale);
    }

    @Override
    public void changeConfirmButtonEnableStatus(boolean value) {
      tvRegister.setEnabled(value);
    }
  }

  private class DialogDateCallback implements IDialogDateCallback {
    @Override
    public void onResult(int type, long result) {
      // Any type other than the two codes is ignored.
      if (type == TYPE_BIRTH) presenter.onSelectDateBirth(result);
      if (type == TYPE_PERIOD) presenter.onSelectDateLastPeriod(result);
    }
  }
}
