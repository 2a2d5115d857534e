/*
 * Immutable value that ties a week and a day to a float crl figure, all three fixed when it is
 * built.
 */
package com.ralvidor.babyinside.data.model;

public class CrlData {
    private final int week;
    private final int day;
    private final float crl;

    public CrlData(int week, int day, float crl) {
        this.week = week;
        this.day = day;
        this.crl = crl;
    }

    public int getWeek() {
        return week;
    }

    public int getDay() {
        return day;
    }

    public float getCrl() {
        return crl;
    }
}
