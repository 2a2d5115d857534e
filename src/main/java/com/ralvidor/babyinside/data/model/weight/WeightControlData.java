/*
 * Holds a pregnancy weight profile and derives targets from it. Weights are stored as given. The
 * plain getters pass them through convertWeight, which multiplies by 2.2046 only for MetricSystem,
 * while the NoMetric getters return the stored numbers. getExceptedBirthWeights computes the body
 * mass index from the stored pre-pregnancy weight and height, picks a gain range from it, and adds
 * that range to the starting weight. All fields are final.
 */
package com.ralvidor.babyinside.data.model.weight;

import android.util.Pair;

public class WeightControlData {

    /**
     * Each pair is a (low, high) gain added to the pre-pregnancy weight, and getWeightGainNorm
     * picks one by body mass index.
     */
    private static final Pair<Integer, Integer> NORM = new Pair<>(11, 16);
    private static final Pair<Integer, Integer> UNDER = new Pair<>(13, 18);
    private static final Pair<Integer, Integer> GAIN = new Pair<>(7, 11);
    private static final Pair<Integer, Integer> OBESITY = new Pair<>(5, 9);

    private final float weightBeforePregnancy;
    private final float currentHeight;
    private final float currentWeight;
    // true if reminder should be send
    private final boolean remind;
    private final long time;
    private final int week;

    private final WeightControlSystemType type;

    /**
     * All-zero profile. The body mass index here is 0/0, which is NaN, so getExceptedBirthWeights
     * throws from getWeightGainNorm.
     */
    public WeightControlData() {
        this(WeightControlSystemType.NoMetricSystem,
                0,
                0,
                0,
                false,
                0,
                0);
    }

    public WeightControlData(WeightControlSystemType weightControlSystemType,
                             float weightBeforePregnancy,
                             float currentHeight,
                             float currentWeight,
                             boolean remind, long time, int week) {
        this.type = weightControlSystemType;
        this.weightBeforePregnancy = weightBeforePregnancy;
        this.currentHeight = currentHeight;
        this.currentWeight = currentWeight;
        this.remind = remind;
        this.time = time;
        this.week = week;
    }

    public WeightControlSystemType getType() {
        return type;
    }

    public float getWeightBeforePregnancy() {
        return convertWeight(weightBeforePregnancy);
    }

    public float getNoMetricWeightBeforePregnancy() {
        return weightBeforePregnancy;
    }

    public float getCurrentHeight() {
        return currentHeight;
    }

    public float getCurrentWeight() {
        return convertWeight(currentWeight);
    }

    public float getNoMetricCurrentWeight() {
        return currentWeight;
    }

    public boolean isRemind() {
        return remind;
    }

    public long getTime() {
        return time;
    }

    public int getWeek() {
        return week;
    }

    /**
     * 70 for MetricSystem, 30 for any other type.
     */
    public float getMinWightLimit() {
        if (type == WeightControlSystemType.MetricSystem) {
            return 70;
        } else {
            return 30;
        }
    }

    /**
     * 330 for MetricSystem, 150 for any other type.
     */
    public float getMaxWightLimit() {
        if (type == WeightControlSystemType.MetricSystem) {
            return 330;
        } else {
            return 150;
        }
    }

    /**
     * The ranges are half-open: exactly 18.5 gives NORM, 25 gives GAIN and 30 gives OBESITY. A
     * zero height with a positive weight makes the index infinite, which gives OBESITY.
     */
    private Pair<Integer, Integer> getWeightGainNorm() {
        // а) меньше 18,5 - то это Low Weight
        float bmi = getBodyMassIndex();
        if (bmi < 18.5) {
            return UNDER;
        }

        // б) 18,5 – 25 - то это Normal Weight
        if (bmi >= 18.5 && bmi < 25) {
            return NORM;
        }

        // c) 25 – 30 - то это Overweight
        if (bmi >= 25 && bmi < 30) {
            return GAIN;
        }

        // d) от 30 - то это Obesity
        if (bmi >= 30) {
            return OBESITY;
        }

        // Reached only when bmi is NaN, because every other float satisfies one of the checks
        // above.
        throw new IllegalArgumentException("Invalid bmi=" + bmi);
    }

    /**
     * Uses the stored weight without convertWeight, so the same stored numbers give the same index
     * for either type.
     */
    public float getBodyMassIndex() {
        // Weight in kilograms divided by the square of the height in metres (the height is kept in
        // centimetres), e.g. 60 / (1.6 * 1.6) ≈ 23.4.
        return (weightBeforePregnancy / (currentHeight * currentHeight)) * 10000;
    }

    /**
     * Returns {low, high}. Example with NoMetricSystem, weight 60 and height 160: the index is
     * about 23.4, which picks NORM (11, 16) and gives {71, 76}. With MetricSystem and the same
     * stored numbers, both terms are multiplied by 2.2046, giving about {156.5, 167.5}.
     */
    public float[] getExceptedBirthWeights() {
        Pair<Integer, Integer> weightGainNorm  = getWeightGainNorm();
        if (type == WeightControlSystemType.MetricSystem) {
            return new float[]{
                    convertWeight(weightBeforePregnancy) + convertWeight(weightGainNorm.first),
                    convertWeight(weightBeforePregnancy) + convertWeight(weightGainNorm.second)
            };
        } else {
            return new float[]{
                    weightBeforePregnancy + weightGainNorm.first,
                    weightBeforePregnancy + weightGainNorm.second
            };
        }
    }

    /**
     * Returns the weight unchanged for any type other than MetricSystem. Height never goes through
     * this conversion.
     */
    private float convertWeight(float weight) {
        return (type == WeightControlSystemType.MetricSystem)
                ? (float) (weight * 2.2046 /*lb per kg*/)
                : weight;
    }

}
