/*
 * Room entity for breath_techniques that holds one breathing technique per language and builds the
 * BreathTechnique domain model from it. The scalar columns are final and set through the
 * constructor. The list of technique steps is not a column, so it has to be attached with
 * setTechniqueTypes before toModel can combine the two into a model with sorted steps.
 */
package com.ralvidor.babyinside.data.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

import com.ralvidor.babyinside.data.model.breath.BreathTechnique;
import com.ralvidor.babyinside.data.model.breath.BreathTechniqueId;

import java.util.List;
import java.util.stream.Collectors;

@Entity(tableName = "breath_techniques")
public class BreathTechniqueDbStructure {

    @PrimaryKey
    private final long id;

    @NonNull
    @ColumnInfo(name = "technique_id")
    private final BreathTechniqueId techniqueId;

    @NonNull
    private final String title;

    @NonNull
    private final String description;

    @NonNull
    @ColumnInfo(name = "labor_stage")
    private final String laborStage;

    private final long duration;

    @NonNull
    private final String lang;

    @Ignore
    private List<BreathTechniqueTypeDbStructure> techniqueTypes;

    public BreathTechniqueDbStructure(long id, @NonNull BreathTechniqueId techniqueId, @NonNull String title,
                                      @NonNull String description, @NonNull String laborStage,
                                      long duration,
                                      @NonNull String lang) {
        this.id = id;
        this.techniqueId = techniqueId;
        this.title = title;
        this.description = description;
        this.laborStage = laborStage;
        this.duration = duration;
        this.lang = lang;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public BreathTechniqueId getTechniqueId() {
        return techniqueId;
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
    public String getLaborStage() {
        return laborStage;
    }

    public long getDuration() {
        return duration;
    }

    @NonNull
    public String getLang() {
        return lang;
    }

    public void setTechniqueTypes(List<BreathTechniqueTypeDbStructure> techniqueTypes) {
        this.techniqueTypes = techniqueTypes;
    }

    /**
     * Maps each type row to its model and sorts the results by ascending sortId, so sortIds 3, 1,
     * 2 come out as 1, 2, 3. Long.compare avoids the overflow that subtracting two longs could
     * cause. The id and lang are not carried into the model.
     */
    public BreathTechnique toModel() {
        return new BreathTechnique(techniqueId, title, description, laborStage,
                duration, techniqueTypes.stream().map(BreathTechniqueTypeDbStructure::toModel)
                .sorted((l, r) -> Long.compare(l.getSortId(), r.getSortId()))
                .collect(Collectors.toList()));
    }
}
