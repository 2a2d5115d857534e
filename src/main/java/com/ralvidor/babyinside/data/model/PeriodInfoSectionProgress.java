/*
 * A PeriodInfoSection that also carries a progress value and its maximum. The constructor is
 * private, so instances come only from createProgress, which always sets the section type to
 * Type.Metrics.
 */
package com.ralvidor.babyinside.data.model;

public class PeriodInfoSectionProgress extends PeriodInfoSection {
    private final int progress;
    private final int maxProgress;

    /**
     * For example, createProgress(title, description, 12, 40) gives a Metrics section that shows
     * 12 out of 40.
     */
    public static PeriodInfoSectionProgress createProgress(String title,
                                                           String description,
                                                           int progress,
                                                           int maxProgress) {
        return new PeriodInfoSectionProgress(
                title,
                description,
                Type.Metrics,
                progress,
                maxProgress
        );
    }

    private PeriodInfoSectionProgress(String title,
                                      String description,
                                      Type type,
                                      int progress,
                                      int maxProgress) {
        super(title, description, type);
        this.progress = progress;
        this.maxProgress = maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }
}
