package com.ralvidor.babyinside.data.db.converter;

import androidx.room.TypeConverter;

import com.ralvidor.babyinside.data.model.HospitalBagThingType;

/**
 * Stores a HospitalBagThingType by its name; null stays null both ways.
 */
public class HospitalBagThingTypeConverter {

    @TypeConverter
    public String convertTypeToString(HospitalBagThingType type) {
        return type == null ? null : type.name();
    }

    @TypeConverter
    public HospitalBagThingType convertStringToType(String value) {
        // valueOf throws IllegalArgumentException for a stored name that no constant has. Renaming
        // a constant breaks rows written under its old name.
        return value == null ? null : HospitalBagThingType.valueOf(value);
    }
}
