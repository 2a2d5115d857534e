/*
 * One weight record: a timestamp, a weight and a pregnancy week. It can split the weight into a
 * whole part and a tenths part. It can also map itself to a WeightControlDbStructure, keeping time
 * and weight and dropping the week. Or it can map itself to a WeightPoint, keeping week and weight
 * and dropping the time.
 */
package com.ralvidor.babyinside.data.model.weight;

import com.ralvidor.babyinside.data.db.model.WeightControlDbStructure;

import java.util.Date;
import java.util.Objects;

public class WeightControl {

    private Date time;
    private float weight;
    private int week;

    public WeightControl(Date time, float weight, int week) {
        this.time = time;
        this.weight = weight;
        this.week = week;
    }

    public Date getTime() {
        return time;
    }

    public float getWeight() {
        return weight;
    }

    public int getWeek() {
        return week;
    }

    public int getFullWeight() {
        // Whole part after rounding to one decimal, e.g. 65.7 gives 65 and 65.96 gives 66; pairs
        // with getPartWeight.
        return Math.round(weight * 10f) / 10;
    }

    public int getPartWeight() {
        // First decimal digit after rounding to one decimal, e.g. 65.7 gives 7; 65.0
        // gives 0.
        return Math.round(weight * 10f) % 10;
    }

    public WeightControlDbStructure toDbStructure() {
        return new WeightControlDbStructure(time, weight);
    }

    public WeightPoint toPoint() {
        return new WeightPoint(week, weight);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WeightControl)) return false;
        WeightControl that = (WeightControl) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. That matches
        // the boxed Float hashing that Objects.hash uses in hashCode.
        return Float.compare(that.weight, weight) == 0 &&
                week == that.week &&
                Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, weight, week);
    }
}
