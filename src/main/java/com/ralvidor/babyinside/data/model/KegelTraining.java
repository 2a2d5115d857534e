/*
 * Describes a Kegel training plan for one level and day. The first stage is a hold and a relax
 * interval repeated a set number of times, and the second stage is a list of holds kept in an
 * array. getTrainingDuration sums these lengths and scales the total by 1000, and
 * getTrainingsCount turns level and day into a running session number.
 */
package com.ralvidor.babyinside.data.model;

public class KegelTraining {
    private final int firstTrainingDuration;
    private final int firstTrainingRelaxDuration;
    private final int firstTrainingRepeatCount;
    /**
     * The array is stored and returned as given, so any change a caller makes to it shows up in
     * this plan.
     */
    private final int[] secondTrainingDurations;
    private final int relaxDuration;
    private final int level;
    private final int day;

    /**
     * Default plan: day 1, level 1, a 3 hold with a 3 relax repeated 10 times, relaxDuration 30,
     * and three holds of 10 in the second stage.
     */
    public static KegelTraining empty() {
        return new KegelTraining(
                1,
                1,
                3,
                3,
                10,
                30,
                new int[] { 10, 10, 10 });
    }

    /**
     * The parameter order is day before level, which is the order empty() passes its first two
     * arguments.
     */
    public KegelTraining(int day,
                         int level,
                         int firstTrainingDuration,
                         int firstTrainingRelaxDuration,
                         int firstTrainingRepeatCount,
                         int relaxDuration,
                         int[] secondTrainingDurations) {
        this.day = day;
        this.level = level;
        this.firstTrainingDuration = firstTrainingDuration;
        this.firstTrainingRelaxDuration = firstTrainingRelaxDuration;
        this.firstTrainingRepeatCount = firstTrainingRepeatCount;
        this.relaxDuration = relaxDuration;
        this.secondTrainingDurations = secondTrainingDurations;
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

    public int[] getSecondTrainingDurations() {
        return secondTrainingDurations;
    }

    public int getLevel() {
        return level;
    }

    public int getDay() {
        return day;
    }

    public long getTrainingDuration() {
        // Hold and relax time are both multiplied by the repeat count; for the default plan this
        // gives 3*10 + 3*10 = 60.
        int firstDuration =
                getFirstTrainingDuration() * getFirstTrainingRepeatCount()
            + getFirstTrainingRelaxDuration() * getFirstTrainingRepeatCount();
        int secondDuration = 0;
        for (int secondTrainingDuration : secondTrainingDurations) {
            // Each second-stage hold adds a fixed 10 on top of its own length, so the default {10,
            // 10, 10} gives 60.
            secondDuration += (secondTrainingDuration + 10);
        }
        // The multiplication uses 1000L so the product is a long; the default plan gives (60 + 60)
        // * 1000 = 120000.
        return 1000L * (firstDuration + secondDuration);
    }

    public int getTrainingsCount() {
        // Counts sessions from level 1 day 1 with ten days to a level; level 2 day 3 gives
        // (2-1)*10 + 3 = 13.
        return (level - 1) * 10 + day;
    }
}
