/*
 * Shows a dialog with two number pickers for entering a weight: one for the whole part and one for
 * the fraction in tenths. The caller builds it through newInstance, which stores the title, the
 * measurement system and a current-weight flag as fragment arguments. onCreateView reads those
 * arguments, sets the picker ranges and labels for the chosen system, and wires the Save and
 * Cancel buttons back to onClick. On Save, the two picker values are combined into one float and
 * passed to the parent fragment, provided the parent implements WeightPickListener.
 */
package com.ralvidor.babyinside.presentation.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings;
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.platform.locale.LocaleUtil;
import com.ralvidor.babyinside.presentation.util.WeightControlSystemConverter;

import dagger.android.support.DaggerDialogFragment;

import javax.inject.Inject;

public class WeightPickerDialogFragment extends DaggerDialogFragment implements View.OnClickListener {

    /**
     * Argument key whose boolean picks which listener callback receives the result.
     */
    private static final String CURRENT_WEIGHT_EXTRA = "current_weight";

    private static final String TITLE_EXTRA = "title";

    private static final String WEIGHT_TYPE_EXTRA = "weight_type";

    /**
     * Starting value for the whole-weight picker when the type is not MetricSystem.
     */
    private static final float DEFAULT_WEIGHT = 55.0f;

    private NumberPicker fullWeightPicker;

    private NumberPicker partWeightPicker;

    /**
     * Read from the arguments in onCreateView, so the limit and default helpers below must not run
     * before the view exists.
     */
    private WeightControlSystemType type;

    private boolean isCurrentWeight;

    @Inject
    RepositoryLang repositoryLang;

    public WeightPickerDialogFragment() {
    }

    /**
     * Must be implemented by the parent fragment, not the activity; otherwise Save just closes the
     * dialog without reporting anything.
     */
    public interface WeightPickListener {
        void onWeightPick(float weight);

        void onCurrentWeightPick(float weight);
    }

    /**
     * The values go into the arguments Bundle rather than fields so they are restored when the
     * system recreates the fragment.
     */
    public static WeightPickerDialogFragment newInstance(String title, WeightControlSystemType weightControlSystemType, boolean isCurrentWeight) {
        Bundle args = new Bundle();
        args.putString(TITLE_EXTRA, title);
        args.putSerializable(WEIGHT_TYPE_EXTRA, weightControlSystemType);
        args.putBoolean(CURRENT_WEIGHT_EXTRA, isCurrentWeight);
        WeightPickerDialogFragment w = new WeightPickerDialogFragment();
        w.setArguments(args);
        return w;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is built, so the dialog is created without a title
        // bar; the title is shown in the layout's own TextView.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside the dialog cancels it, which, like Cancel, reports no weight.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_weight_picker, container, false);

        type = (WeightControlSystemType) requireArguments().getSerializable(WEIGHT_TYPE_EXTRA);
        isCurrentWeight = requireArguments().getBoolean(CURRENT_WEIGHT_EXTRA);

        fullWeightPicker = view.findViewById(R.id.npWeightFull);

        // repositoryLang has been injected by this point, because the Dagger base fragment injects
        // in onAttach, so its locale can drive the unit labels.
        Context localizedContext = LocaleUtil.getLocalizedContext(getContext(), repositoryLang.getLocale());
        WeightControlSystemStrings stringsAdapter = WeightControlSystemConverter.convertTypeToStrings(localizedContext, type);

        ((TextView) view.findViewById(R.id.weightSystem)).setText(stringsAdapter.getWeight());
        ((TextView) view.findViewById(R.id.weightSystemPart)).setText(stringsAdapter.getPartWeight());
        // MetricSystem gives a range of 70..330 with a start of 121 (121.253006 truncated by the
        // int cast); any other type gives 30..150 with a start of 55.
        fullWeightPicker.setMinValue((int) getMinWightLimit());
        fullWeightPicker.setMaxValue((int) getMaxWightLimit());
        fullWeightPicker.setValue((int) getDefaultWeight());
        String titleText = requireArguments().getString(TITLE_EXTRA);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(titleText);

        // Holds indices 0..9, while the array from createPartWeightValues only changes what is
        // displayed.
        partWeightPicker = view.findViewById(R.id.npWeightPart);
        partWeightPicker.setMinValue(0);
        partWeightPicker.setMaxValue(9);
        partWeightPicker.setDisplayedValues(createPartWeightValues());

        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvSave).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSave) {
            if (getParentFragment() instanceof WeightPickListener) {
                // getValue returns the index, not the displayed label; for example, whole 121 with
                // index 5 (shown "500") yields 121 + 0.1 * 5 = 121.5.
                float fullWeight = (float) this.fullWeightPicker.getValue() + 0.1F * (float) this.partWeightPicker.getValue();
                if (this.isCurrentWeight) {
                    ((WeightPickListener) this.getParentFragment()).onCurrentWeightPick(fullWeight);
                } else {
                    ((WeightPickListener) this.getParentFragment()).onWeightPick(fullWeight);
                }
            }

            // Dismisses after Save whether or not a listener received the value.
            this.dismiss();
        } else if (v.getId() == R.id.tvCancel) {
            this.dismiss();
        }
    }

    /**
     * Label i is i * 100; the array must keep ten entries to match the picker's 0..9 range.
     */
    private String[] createPartWeightValues() {

        return new String[]{"0", "100", "200", "300", "400", "500", "600", "700", "800", "900"};

    }

    private float getMinWightLimit() {
        return type == WeightControlSystemType.MetricSystem ? 70.0F : 30.0F;
    }

    private float getMaxWightLimit() {
        return type == WeightControlSystemType.MetricSystem ? 330.0F : 150.0F;
    }

    private float getDefaultWeight() {
        return type == WeightControlSystemType.MetricSystem ? 121.253006F : DEFAULT_WEIGHT;
    }
}
