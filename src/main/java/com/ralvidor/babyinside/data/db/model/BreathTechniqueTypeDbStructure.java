/*
 * Room entity for breath_technique_types, where each row is one step of a breathing technique. It
 * has no explicit constructor, so Room builds it with the default constructor and fills it through
 * the setters, and toModel turns it into a BreathTechniqueType.
 */
package com.ralvidor.babyinside.data.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ralvidor.babyinside.data.model.breath.BreathTechniqueId;
import com.ralvidor.babyinside.data.model.breath.BreathTechniqueKind;
import com.ralvidor.babyinside.data.model.breath.BreathTechniqueType;

@Entity(tableName = "breath_technique_types")
public class BreathTechniqueTypeDbStructure {

    @PrimaryKey
    private long id;

    /**
     * Ordering key: BreathTechniqueDbStructure.toModel sorts a technique's steps by this value in
     * ascending order.
     */
    @ColumnInfo(name = "sort_id")
    private long sortId;
    @ColumnInfo(name = "technique_kind")
    private BreathTechniqueKind techniqueKind;
    /**
     * Uses the same BreathTechniqueId type and technique_id column name as breath_techniques.
     */
    @ColumnInfo(name = "technique_id")
    private BreathTechniqueId techniqueId;
    @ColumnInfo(name = "progress_percent")
    private int progressPercent;
    private long duration;

    public long getId() {
        return id;
    }

    public long getSortId() {
        return sortId;
    }

    public BreathTechniqueKind getTechniqueKind() {
        return techniqueKind;
    }

    public BreathTechniqueId getTechniqueId() {
        return techniqueId;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public long getDuration() {
        return duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSortId(long sortId) {
        this.sortId = sortId;
    }

    public void setTechniqueKind(BreathTechniqueKind techniqueKind) {
        this.techniqueKind = techniqueKind;
    }

    public void setTechniqueId(BreathTechniqueId techniqueId) {
        this.techniqueId = techniqueId;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * sortId is passed on so the caller can order the models; id is not.
     */
    public BreathTechniqueType toModel() {
        return new BreathTechniqueType(techniqueKind, techniqueId,
                progressPercent, duration, sortId);
    }
}
