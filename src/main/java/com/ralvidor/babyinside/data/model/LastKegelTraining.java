/*
 * Records the day, level and timestamp of the latest Kegel training; PrefsType.LAST_KEGEL_TRAINING
 * stores values of this class.
 */
package com.ralvidor.babyinside.data.model;

public class LastKegelTraining {
    private int day;
    private int level;
    private long timestamp;

    public LastKegelTraining(int day,
                             int level,
                             long timestamp) {
        this.day = day;
        this.level = level;
        this.timestamp = timestamp;
    }

    public int getDay() {
        return day;
    }

    public int getLevel() {
        return level;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
