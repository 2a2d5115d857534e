package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.BreathTechniqueTypeDbStructure;
import com.ralvidor.babyinside.data.model.breath.BreathTechniqueId;

import java.util.List;

/**
 * The steps (breathe in, breathe out, rest) of the breathing techniques.
 */
@Dao
public interface BreathTechniqueTypeDao {

    /**
     * Blocking; the steps of one technique in their order.
     */
    @Query("SELECT * FROM breath_technique_types WHERE technique_id = :techniqueId ORDER BY sort_id")
    List<BreathTechniqueTypeDbStructure> getTechniqueTypes(BreathTechniqueId techniqueId);
}
