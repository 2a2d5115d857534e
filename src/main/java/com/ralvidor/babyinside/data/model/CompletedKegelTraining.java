/*
 * Holds the level, day, duration and timestamp of one finished Kegel training session; the fields
 * are set only by the constructor and read through getters.
 */
package com.ralvidor.babyinside.data.model;

public class CompletedKegelTraining {
    /**
     * Shared value meaning no completed training: level and day are 0, and duration and timestamp
     * are -1.
     */
    public static final CompletedKegelTraining EMPTY =
            new CompletedKegelTraining(0, 0, -1, -1);

    private int level;
    private int day;
    private long duration;
    private long timestamp;

    public CompletedKegelTraining(int level,
                                  int day,
                                  long duration,
                                  long timestamp) {
        this.level = level;
        this.day = day;
        this.duration = duration;
        this.timestamp = timestamp;
    }

    public int getLevel() {
        return level;
    }

    public int getDay() {
        return day;
    }

    public long getDuration() {
        return duration;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
