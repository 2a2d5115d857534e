package com.ralvidor.babyinside.data.db.converter;

import androidx.room.TypeConverter;

import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType;

/**
 * Stores a stage of labor by its stage number, the value RepositoryBreathStage queries with.
 */
public class BreathStageLaborTypeConverter {

    @TypeConverter
    public Integer fromType(BreathStageLaborType type) {
        return type == null ? null : type.getStage();
    }

    @TypeConverter
    public BreathStageLaborType toType(Integer stage) {
        // Every non-null number goes to fromStage; what an unknown stage yields is decided there.
        return stage == null ? null : BreathStageLaborType.fromStage(stage);
    }
}
