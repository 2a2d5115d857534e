package com.ralvidor.babyinside.data.model.weight;

/**
 * A week and weight pair, which WeightControl.toPoint produces from a weight record.
 */
public class WeightPoint {

    private final int week;
    private final float weight;

    public WeightPoint(int week, float weight) {
        this.week = week;
        this.weight = weight;
    }

    public int getWeek() {
        return week;
    }

    public float getWeight() {
        return weight;
    }

}
