package com.ralvidor.babyinside.data.db.model;

import androidx.annotation.NonNull;

import com.ralvidor.babyinside.data.model.HospitalBagThing;
import com.ralvidor.babyinside.data.model.HospitalBagThingType;

/**
 * Checklist entry for the hospital bag in one language; isChecked is fixed at construction, so
 * changing it means building a new instance.
 */
public class HospitalBagThingsDbStructure {

    private final long id;

    @NonNull
    private final HospitalBagThingType thingType;

    @NonNull
    private final String thing;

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
     * Keeps the id, unlike several sibling structures, so the model can be matched back to its row
     * when updating.
     */
    public HospitalBagThing toModel() {
        return new HospitalBagThing(id, thing, thingType, isChecked, lang);
    }
}
