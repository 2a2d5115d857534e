/*
 * Dialog fragment that lets the user pick a height on a NumberPicker and hands the result to its
 * parent fragment. The measurement system type comes from the arguments set by newInstance. It is
 * read when the view is created and then decides both the picker's range and how the picked value
 * is scaled on Save. The label text comes from strings converted for that type, using a context
 * localized to the language repository's locale.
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
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings;
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl;
import com.ralvidor.babyinside.platform.locale.LocaleUtil;
import com.ralvidor.babyinside.presentation.util.WeightControlSystemConverter;

import dagger.android.support.DaggerDialogFragment;

import java.util.Locale;

import javax.inject.Inject;

public class HeightPickerDialogFragment extends DaggerDialogFragment implements View.OnClickListener {

    private static final String WEIGHT_TYPE_EXTRA = "weight_type";
    /**
     * Initial picker value for NoMetricSystem.
     */
    private static final int DEFAULT_HEIGHT = 165;
    /**
     * Set in onCreateView and read again in onClick, so Save relies on the view having been
     * created first.
     */
    private WeightControlSystemType type;

    @Inject
    RepositoryWeightControl repositoryWeightControl;

    @Inject
    RepositoryLang repositoryLang;

    private NumberPicker heightPicker;

    public static HeightPickerDialogFragment newInstance(WeightControlSystemType type) {

        Bundle args = new Bundle();
        args.putSerializable(WEIGHT_TYPE_EXTRA, type);

        HeightPickerDialogFragment fragment = new HeightPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside the dialog cancels it without calling any listener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_height_picker, container, false);
        type = (WeightControlSystemType) requireArguments().getSerializable(WEIGHT_TYPE_EXTRA);

        WeightControlSystemStrings strings = WeightControlSystemConverter
                .convertTypeToStrings(LocaleUtil.getLocalizedContext(getContext(),
                        repositoryLang.getLocale()), type);

        TextView heightSystem = view.findViewById(R.id.heightSystem);
        heightSystem.setText(strings.getHeight());

        heightPicker = view.findViewById(R.id.npHeight);
        if (type == WeightControlSystemType.NoMetricSystem) {
            // NoMetricSystem shows raw values 100 to 200 as plain numbers and passes them on
            // unchanged, so 165 is saved as 165.0.
            heightPicker.setMinValue(100);
            heightPicker.setMaxValue(200);
        } else if (type == WeightControlSystemType.MetricSystem) {
            // MetricSystem shows raw values 45 to 68 as the text 4.5 to 6.8, and Save divides by
            // 10, so raw 52 gives 5.2.
            heightPicker.setMinValue(45);
            heightPicker.setMaxValue(68);
            // The range is set first because the displayed strings are looked up by value minus
            // the minimum.
            heightPicker.setDisplayedValues(createNoMetricPartWeightValues());
        }

        heightPicker.setValue(type == WeightControlSystemType.NoMetricSystem
                ? DEFAULT_HEIGHT : 12);

        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvSave).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSave) {
            // Save notifies the parent fragment only when it implements HeightPickListener;
            // otherwise it just dismisses.
            if (getParentFragment() instanceof HeightPickListener) {
                ((HeightPickListener) getParentFragment()).onHeightPick(
                        heightPicker.getValue() / (type == WeightControlSystemType.MetricSystem ? 10.0f : 1.0f));
            }
            dismiss();
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    private String[] createNoMetricPartWeightValues() {
        // 24 slots, one for each value from 45 to 68 inclusive.
        String[] array = new String[24];
        int j = 0;
        for (int i = 45; i <= 68; i++) {
            // Locale.US keeps the decimal separator a dot whatever the device locale is.
            array[j] = String.format(Locale.US, "%.1f", i / 10f);
            j++;
        }
        return array;
    }

    public interface HeightPickListener {
        void onHeightPick(float height);
    }
}
