package com.ralvidor.babyinside.data.db.model;

import com.ralvidor.babyinside.data.model.KegelTraining;

/**
 * Plan for one Kegel training day and level, with a first exercise repeated
 * firstTrainingRepeatCount times and a second exercise driven by an array of durations.
 */
public class KegelTrainingDbStructure {

    private int id;
    private int level;
    private int day;
    private int firstTrainingDuration;
    private int firstTrainingRelaxDuration;
    private int firstTrainingRepeatCount;
    private int relaxDuration;
    private int[] secondTrainingDurations;

    /**
     * Parameter order is day before level, while the field declaration lists level first; callers
     * must follow this signature.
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
     * Returns the stored array itself, so changes by the caller are visible here and in any model
     * built from it.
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
     * The id is not passed on; the same array reference goes to the model.
     */
    public KegelTraining toModel() {
        return new KegelTraining(day, level, firstTrainingDuration, firstTrainingRelaxDuration,
                firstTrainingRepeatCount, relaxDuration, secondTrainingDurations);
    }
}
