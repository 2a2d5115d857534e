/*
 * Room entity for one Kegel training plan, identified by level and day. It stores first-exercise
 * timing and a repeat count, a relax duration, and an int array of second-exercise durations that
 * goes through IntArrayConverter. toModel passes every value except id into KegelTraining.
 */
package com.ralvidor.babyinside.data.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import com.ralvidor.babyinside.data.db.converter.IntArrayConverter;

import com.ralvidor.babyinside.data.model.KegelTraining;

@Entity(tableName = "kegel_trainings")
public class KegelTrainingDbStructure {

    @PrimaryKey
    private int id;
    private int level;
    private int day;
    @ColumnInfo(name = "first_training_duration")
    private int firstTrainingDuration;
    @ColumnInfo(name = "first_training_relax_duration")
    private int firstTrainingRelaxDuration;
    @ColumnInfo(name = "first_training_repeat_count")
    private int firstTrainingRepeatCount;
    @ColumnInfo(name = "relax_duration")
    private int relaxDuration;
    /**
     * SQLite has no array type, so IntArrayConverter turns the int[] into a single column value
     * and back.
     */
    @ColumnInfo(name = "second_training_durations")
    @TypeConverters(IntArrayConverter.class)
    private int[] secondTrainingDurations;

    /**
     * The parameter order is day before level, while the fields are declared level before day.
     * Both are int, so swapping them by mistake still compiles.
     */
    public KegelTrainingDbStructure(int id, int day, int level, int firstTrainingDuration,
                                    int firstTrainingRelaxDuration,
                                    int firstTrainingRepeatCount, int relaxDuration,
                                    int[] secondTrainingDurations) {
        this.id = id;
        this.day = day;
        this.level = level;
        this.firstTrainingDuration = firstTrainingDuration;
        this.firstTrainingRelaxDuration = firstTrainingRelaxDuration;
        this.firstTrainingRepeatCount = firstTrainingRepeatCount;
        this.relaxDuration = relaxDuration;
        this.secondTrainingDurations = secondTrainingDurations;
    }

    public int getId() {
        return id;
    }

    public int getFirstTrainingDuration() {
        return firstTrainingDuration;
    }

    public int getFirstTrainingRelaxDuration() {
        return firstTrainingRelaxDuration;
    }

    public int getFirstTrainingRepeatCount() {
        return firstTrainingRepeatCount;
    }

    public int getRelaxDuration() {
        return relaxDuration;
    }

    /**
     * Returns the stored array itself, not a copy, so any change the caller makes to it alters
     * this entity.
     */
    public int[] getSecondTrainingDurations() {
        return secondTrainingDurations;
    }

    public int getLevel() {
        return level;
    }

    public int getDay() {
        return day;
    }

    /**
     * KegelTraining also takes day before level, in the same order as this class's constructor.
     */
    public KegelTraining toModel() {
        return new KegelTraining(day, level, firstTrainingDuration, firstTrainingRelaxDuration,
                firstTrainingRepeatCount, relaxDuration, secondTrainingDurations);
    }
}
