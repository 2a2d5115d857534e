package com.ralvidor.babyinside.data.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.ralvidor.babyinside.data.db.model.BreathTechniqueDbStructure;
import com.ralvidor.babyinside.data.db.model.BreathTechniqueTypeDbStructure;
import com.ralvidor.babyinside.data.model.breath.BreathTechniqueId;

import java.util.List;

import io.reactivex.Single;

/**
 * Breathing techniques with their steps attached, which is what BreathTechniqueDbStructure.toModel
 * needs.
 */
@Dao
public abstract class BreathTechniqueDao {

    @Query("SELECT * FROM breath_techniques WHERE lang = :lang ORDER BY id")
    abstract Single<List<BreathTechniqueDbStructure>> getTechniqueRows(String lang);

    /**
     * Blocking. breath_technique_types has no lang column, so techniques of different languages
     * with the same techniqueId share their steps.
     */
    @Query("SELECT * FROM breath_technique_types WHERE technique_id = :techniqueId ORDER BY sort_id")
    abstract List<BreathTechniqueTypeDbStructure> getTechniqueTypes(BreathTechniqueId techniqueId);

    /**
     * The techniques of one language, each with its steps; the steps are read on the thread that
     * receives the rows.
     */
    public Single<List<BreathTechniqueDbStructure>> getTechniques(String lang) {
        // The map blocks on the scheduler that delivers the rows and runs one more query per
        // technique, so N techniques cost N+1 queries. Subscribe off the main thread.
        return getTechniqueRows(lang).map(techniques -> {
            for (BreathTechniqueDbStructure technique : techniques) {
                technique.setTechniqueTypes(getTechniqueTypes(technique.getTechniqueId()));
            }
            // The same list is returned, with each element filled in place.
            return techniques;
        });
    }
}
