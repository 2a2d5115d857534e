/*
 * Room entity for child_metrics that holds one read-only row of measurements per period, keyed by
 * period_id. Every measurement is stored as a String, not a number. Fields are final and set only
 * by the constructor, and the class has no toModel, so callers read the values directly through
 * the getters.
 */
package com.ralvidor.babyinside.data.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "child_metrics")
public class ChildMetricsDbStructure {

    /**
     * Because period_id is the primary key, the table holds at most one metrics row per period,
     * and inserting a second row with the same id conflicts.
     */
    @PrimaryKey
    @ColumnInfo(name = "period_id")
    private final int periodId;
    /**
     * These columns are stored as text, so any SQL comparison or ORDER BY on them is lexical, not
     * numeric; for example, "10" sorts before "9".
     */
    private final String weight;
    private final String height;
    @ColumnInfo(name = "heart_rate")
    private final String heartRate;
    /**
     * The column name is lowercase hgc, while the Java field and its getter keep the hGC spelling.
     */
    @ColumnInfo(name = "hgc")
    private final String hGC;
    @ColumnInfo(name = "head_circumference")
    private final String headCircumference;
    @ColumnInfo(name = "abdominal_circumference")
    private final String abdominalCircumference;
    @ColumnInfo(name = "foot_length")
    private final String footLength;
    @ColumnInfo(name = "hand_length")
    private final String handLength;
    /**
     * Holds only an image name, not the image data.
     */
    @ColumnInfo(name = "baby_like_image_name")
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
