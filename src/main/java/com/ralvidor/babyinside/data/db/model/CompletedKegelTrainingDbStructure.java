/*
 * Room entity that records one finished Kegel training session by level, day, duration and
 * timestamp, and converts it into the CompletedKegelTraining model.
 */
package com.ralvidor.babyinside.data.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ralvidor.babyinside.data.model.CompletedKegelTraining;

@Entity(tableName = "completed_kegel_trainings")
public class CompletedKegelTrainingDbStructure {

    @PrimaryKey
    private long id;
    private int level;
    private int day;
    private long duration;
    private long timestamp;

    public CompletedKegelTrainingDbStructure(long id, int level, int day,
                                             long duration, long timestamp) {
        this.id = id;
        this.level = level;
        this.day = day;
        this.duration = duration;
        this.timestamp = timestamp;
    }

    public long getId() {
        return id;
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

    /**
     * The id is dropped; the model carries only level, day, duration and timestamp.
     */
    public CompletedKegelTraining toModel() {
        return new CompletedKegelTraining(level, day, duration, timestamp);
    }
}
