/*
 * Room entity for hospital_bag_things: each row is one checklist item with its type, text, checked
 * flag and language, and it maps one-to-one onto HospitalBagThing. Every field is final, so
 * changing the checked flag means building a new instance.
 */
package com.ralvidor.babyinside.data.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

import com.ralvidor.babyinside.data.model.HospitalBagThing;
import com.ralvidor.babyinside.data.model.HospitalBagThingType;

@Entity(tableName = "hospital_bag_things")
public class HospitalBagThingsDbStructure {

    /**
     * With autoGenerate, Room treats an id of 0 on insert as unset and assigns a new rowid.
     */
    @PrimaryKey(autoGenerate = true)
    private final long id;

    @NonNull
    @ColumnInfo(name = "thing_type")
    private final HospitalBagThingType thingType;

    @NonNull
    private final String thing;

    @ColumnInfo(name = "is_checked")
    private final boolean isChecked;

    @NonNull
    private final String lang;

    public HospitalBagThingsDbStructure(long id, @NonNull HospitalBagThingType thingType,
                                        @NonNull String thing, boolean isChecked,
                                        @NonNull String lang) {
        this.id = id;
        this.thingType = thingType;
        this.thing = thing;
        this.isChecked = isChecked;
        this.lang = lang;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public HospitalBagThingType getThingType() {
        return thingType;
    }

    @NonNull
    public String getThing() {
        return thing;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @NonNull
    public String getLang() {
        return lang;
    }

    /**
     * The id is passed into the model, unlike in ReferenceBookArticleDbStructure.toModel, so the
     * model can still identify its row.
     */
    public HospitalBagThing toModel() {
        return new HospitalBagThing(id, thing, thingType, isChecked, lang);
    }
}
