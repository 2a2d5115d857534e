/*
 * Room entity for child_proportions that holds text and a separate slider_text for each period and
 * language. Values are exposed read-only through getters, and there is no model mapping.
 */
package com.ralvidor.babyinside.data.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "child_proportions")
public class ChildProportionDbStructure {

    /**
     * The key is id, not period_id, so several rows can share one period, for example one row per
     * lang.
     */
    @PrimaryKey
    private long id;
    @ColumnInfo(name = "period_id")
    private final int periodId;
    private final String lang;
    private final String text;
    @ColumnInfo(name = "slider_text")
    private final String sliderText;

    public ChildProportionDbStructure(long id, int periodId, String lang, String text,
                                      String sliderText) {
        this.id = id;
        this.periodId = periodId;
        this.lang = lang;
        this.text = text;
        this.sliderText = sliderText;
    }

    public long getId() {
        return id;
    }

    public int getPeriodId() {
        return periodId;
    }

    public String getLang() {
        return lang;
    }

    public String getText() {
        return text;
    }

    public String getSliderText() {
        return sliderText;
    }
}
