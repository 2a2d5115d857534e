/*
 * Immutable hospital bag checklist item with an id, title text, category, checked flag and
 * language. A changed copy is made with the copying constructor, and toDbStructure turns the item
 * into the database form for storage.
 */
package com.ralvidor.babyinside.data.model;

import com.ralvidor.babyinside.data.db.model.HospitalBagThingsDbStructure;

public class HospitalBagThing {
    private final long id;
    private final String thing;
    private final HospitalBagThingType thingType;
    private final boolean isChecked;
    private final String lang;

    public HospitalBagThing(long id, String thing, HospitalBagThingType thingType, boolean isChecked, String lang) {
        this.id = id;
        this.thing = thing;
        this.thingType = thingType;
        this.isChecked = isChecked;
        this.lang = lang;
    }

    /**
     * Takes every field from the given item except the title, which becomes newTitle, so a renamed
     * copy keeps its id, category, checked state and language.
     */
    public HospitalBagThing(HospitalBagThing hospitalBagThing, String newTitle) {
        id = hospitalBagThing.id;
        thingType = hospitalBagThing.thingType;
        isChecked = hospitalBagThing.isChecked;
        lang = hospitalBagThing.lang;
        thing = newTitle;
    }

    public long getId() {
        return id;
    }

    public String getThing() {
        return thing;
    }

    public HospitalBagThingType getThingType() {
        return thingType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getLang() {
        return lang;
    }

    /**
     * The database constructor takes the category before the title text, which is the reverse of
     * this class's constructor.
     */
    public HospitalBagThingsDbStructure toDbStructure() {
        return new HospitalBagThingsDbStructure(id, thingType, thing, isChecked, lang);
    }
}
