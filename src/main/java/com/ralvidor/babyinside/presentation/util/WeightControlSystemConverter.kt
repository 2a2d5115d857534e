/*
 * Maps each WeightControlSystemType to three localized labels, packed into
 * WeightControlSystemStrings. Both systems give them in the same order: weight, part weight and
 * height.
 */
package com.ralvidor.babyinside.presentation.util

import android.content.Context
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings

/**
 * Unit labels of a weight control system, in the language of the given context.
 */
object WeightControlSystemConverter {

    /**
     * The when expression has no else branch. It must cover every type, so a new type will not
     * compile until it is mapped here.
     */
    @JvmStatic
    fun convertTypeToStrings(context: Context, type: WeightControlSystemType): WeightControlSystemStrings =
        when (type) {
            // The strings are read from the context on each call, so they follow that context's
            // current locale.
            WeightControlSystemType.MetricSystem -> WeightControlSystemStrings(
                context.getString(R.string.weight_control_settings_metric_weight),
                context.getString(R.string.weight_control_part_weight_metric),
                context.getString(R.string.weight_control_settings_metric_height)
            )
            WeightControlSystemType.NoMetricSystem -> WeightControlSystemStrings(
                context.getString(R.string.weight_control_settings_no_metric_weight),
                context.getString(R.string.weight_control_part_weight_no_metric),
                context.getString(R.string.weight_control_settings_no_metric_height)
            )
        }
}
