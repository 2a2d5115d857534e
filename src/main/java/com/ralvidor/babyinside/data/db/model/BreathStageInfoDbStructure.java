/*
 * Room entity for the breath_stage_info table that stores one stage record per row, with its
 * language, and converts it into the BreathStageInfo domain model. All fields are final and have
 * no setters, so Room must fill them through the constructor when it reads rows.
 */
package com.ralvidor.babyinside.data.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import com.ralvidor.babyinside.data.db.converter.BreathStageLaborTypeConverter;

import androidx.annotation.NonNull;

import com.ralvidor.babyinside.data.model.breath.BreathStageInfo;
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType;

@Entity(tableName = "breath_stage_info")
public class BreathStageInfoDbStructure {

    @PrimaryKey
    private final long id;

    /**
     * The enum has no native SQLite type, so BreathStageLaborTypeConverter maps it to a storable
     * column value and back.
     */
    @NonNull
    @TypeConverters(BreathStageLaborTypeConverter.class)
    private final BreathStageLaborType type;

    @NonNull
    private final String title;

    @NonNull
    private final String description;

    @NonNull
    private final String lang;

    public BreathStageInfoDbStructure(long id, @NonNull BreathStageLaborType type,
                                      @NonNull String title, @NonNull String description,
                                      @NonNull String lang) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.description = description;
        this.lang = lang;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public BreathStageLaborType getType() {
        return type;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getLang() {
        return lang;
    }

    /**
     * The id is dropped here; the model receives only type, title, description and lang.
     */
    public BreathStageInfo toModel() {
        return new BreathStageInfo(type, title, description, lang);
    }
}
