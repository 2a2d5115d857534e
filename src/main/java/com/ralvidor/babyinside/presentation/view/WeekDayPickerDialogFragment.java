/*
 * Dialog fragment with two NumberPickers: a week from 1 to 40 and a day from 1 to 7, starting from
 * the values passed to newInstance. The overridden setArguments copies title, week and day into
 * fields as soon as arguments are set, and onCreateView reads those fields. On Save the chosen
 * pair goes to the listener set through setListener. Cancel or a touch outside just closes the
 * dialog.
 */
package com.ralvidor.babyinside.presentation.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralvidor.babyinside.R;

public class WeekDayPickerDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TITLE_EXTRA = "title";
    public static final String DAY_EXTRA = "day";
    public static final String WEEK_EXTRA = "week";

    /**
     * Held only in this field, not in the arguments bundle.
     */
    private WeekDayPickerListener listener;

    private String title;
    private int week;
    private int day;
    private NumberPicker weekPicker;
    private NumberPicker dayPicker;

    public static WeekDayPickerDialogFragment newInstance(String title, int oldWeek, int oldDay) {
        Bundle args = new Bundle();
        args.putString(TITLE_EXTRA, title);
        args.putInt(WEEK_EXTRA, oldWeek);
        args.putInt(DAY_EXTRA, oldDay);
        WeekDayPickerDialogFragment fragment = new WeekDayPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(WeekDayPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // A null bundle leaves the title, week and day fields as they were.
        if (args != null) {
            title = args.getString(TITLE_EXTRA);
            day = args.getInt(DAY_EXTRA);
            week = args.getInt(WEEK_EXTRA);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_week_day_picker, container, false);
        weekPicker = view.findViewById(R.id.npWeek);
        weekPicker.setMinValue(1);
        weekPicker.setMaxValue(40);
        // Stored values of 0 or less fall back to 1, so newInstance(title, 0, 3) opens at week 1,
        // day 3.
        weekPicker.setValue(week > 0 ? week : 1);
        TextView title = view.findViewById(R.id.tvTitle);
        // this.title is the string field; the local title here is the TextView.
        title.setText(this.title);

        dayPicker = view.findViewById(R.id.npDay);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(7);
        dayPicker.setValue(day > 0 ? day : 1);

        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvSave).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSave) {
            // The listener is called directly, so setListener must be called before Save is
            // tapped.
            listener.onWeekDayPick(weekPicker.getValue(), dayPicker.getValue());
            dismiss();
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    public interface WeekDayPickerListener {
        void onWeekDayPick(int week, int day);
    }
}
