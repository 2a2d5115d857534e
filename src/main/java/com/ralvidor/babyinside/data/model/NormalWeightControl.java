/*
 * Holds one week's weight-gain ranges for four BMI bands, each kept as a string like "low-high".
 * toPoint picks a band from the BMI and parses its string into numbers. It then adds the low or
 * the high end to the base weight and converts the result into a chart point for that week.
 */
package com.ralvidor.babyinside.data.model;

import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType;
import com.ralvidor.babyinside.data.model.weight.WeightPoint;

public class NormalWeightControl {
    private final int week;
    private final String under;
    private final String norm;
    private final String gain;
    private final String obesity;

    public NormalWeightControl(int week,
                               String under,
                               String norm,
                               String gain,
                               String obesity) {
        this.week = week;
        this.under = under;
        this.norm = norm;
        this.gain = gain;
        this.obesity = obesity;
    }

    public WeightPoint toPoint(float bmi,
                               float baseWeight,
                               boolean isStart,
                               WeightControlSystemType weightControlSystemType) {
        float[] deltas;

        // Bands: below 18.5 is under, 18.5 up to 25 is norm, 25 up to 30 is gain, and 30 or more
        // is obesity; for example, bmi 22 picks norm.
        if (bmi < 18.5) {
            deltas = convertStringToFloatArray(under);
        } else if (bmi >= 18.5 && bmi < 25f) {
            deltas = convertStringToFloatArray(norm);
        } else if (bmi >= 25f && bmi < 30f) {
            deltas = convertStringToFloatArray(gain);
        } else if (bmi >= 30f) {
            deltas = convertStringToFloatArray(obesity);
        } else {
            // Only NaN gets here, because every other float value falls into one of the bands
            // above.
            throw new IllegalArgumentException("Invalid bmi");
        }

        // isStart picks the low end of the range and false picks the high end; with norm
        // "11.5-16", base 60 and isStart false, the weight is 76 before conversion.
        return isStart
                ? new WeightPoint(week, convertWeight(baseWeight + deltas[0], weightControlSystemType))
                : new WeightPoint(week, convertWeight(baseWeight + deltas[1], weightControlSystemType));
    }

    private float[] convertStringToFloatArray(String source) {
        // "1-2" splits into {1, 2}; a string with no hyphen gives a single element, and toPoint
        // then fails on deltas[1] when isStart is false.
        String[] strings = source.split("-");
        float[] numbers = new float[strings.length];

        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = Float.parseFloat(strings[i]);
        }

        return numbers;
    }

    private float convertWeight(float weight, WeightControlSystemType weightControlSystemType) {
        // Multiplies by 2.2046 only for MetricSystem and returns any other weight unchanged; 76
        // becomes about 167.55.
        return weightControlSystemType == WeightControlSystemType.MetricSystem
                ? (float) (weight * 2.2046)
                : weight;
    }
}
