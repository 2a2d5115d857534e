package com.ralvidor.babyinside.data.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import com.ralvidor.babyinside.data.db.converter.DateConverter;

import com.ralvidor.babyinside.data.model.weight.WeightControl;
import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType;
import com.ralvidor.babyinside.platform.DateUtil;

import java.util.Date;

@Entity(tableName = "weight_control")
@TypeConverters(DateConverter.class)
public class WeightControlDbStructure {

    /**
     * The constructor never sets id, so it starts at 0 and Room assigns one on insert. When Room
     * reads rows back, it fills the id in through setId.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private Date time;
    private float weight;

    public WeightControlDbStructure(Date time, float weight) {
        this.time = time;
        this.weight = weight;
    }

    public long getId() {
        return id;
    }

    public Date getTime() {
        return time;
    }

    public float getWeight() {
        return weight;
    }

    public void setId(long id) {
        this.id = id;
    }

    public WeightControl toModel(Date dateLastPeriod, WeightControlSystemType weightControlSystemType) {
        float weight = this.weight;

        // Only MetricSystem applies the 2.2046 factor; any other type passes the stored value
        // through unchanged. For example, a stored 60 becomes about 132.28.
        if (weightControlSystemType == WeightControlSystemType.MetricSystem) {
            weight = (float) (weight * 2.2046); // Convert kg to pound
        }
        return new WeightControl(time, weight,
                DateUtil.getWeeksCountBetween(dateLastPeriod, time));
    }
}
