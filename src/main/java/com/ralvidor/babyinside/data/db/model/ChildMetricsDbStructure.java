package com.ralvidor.babyinside.data.db.model;

/**
 * Per-period child measurements kept as strings exactly as stored, so any units or formatting live
 * inside the text; nothing here parses or checks them.
 */
public class ChildMetricsDbStructure {

    /**
     * Key linking these measurements to a period; ChildProportionDbStructure uses the same
     * periodId key.
     */
    private final int periodId;
    private final String weight;
    private final String height;
    private final String heartRate;
    private final String hGC;
    private final String headCircumference;
    private final String abdominalCircumference;
    private final String footLength;
    private final String handLength;
    private final String babyLikeImageName;

    public ChildMetricsDbStructure(int periodId, String weight, String height, String heartRate,
                                   String hGC, String headCircumference,
                                   String abdominalCircumference, String footLength,
                                   String handLength, String babyLikeImageName) {
        this.periodId = periodId;
        this.weight = weight;
        this.height = height;
        this.heartRate = heartRate;
        this.hGC = hGC;
        this.headCircumference = headCircumference;
        this.abdominalCircumference = abdominalCircumference;
        this.footLength = footLength;
        this.handLength = handLength;
        this.babyLikeImageName = babyLikeImageName;
    }

    public int getPeriodId() {
        return periodId;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public String getBabyLikeImageName() {
        return babyLikeImageName;
    }

    public String getHGC() {
        return hGC;
    }

    public String getHeadCircumference() {
        return headCircumference;
    }

    public String getAbdominalCircumference() {
        return abdominalCircumference;
    }

    public String getFootLength() {
        return footLength;
    }

    public String getHandLength() {
        return handLength;
    }
}
