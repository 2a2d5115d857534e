/*
 * Room entity that stores only whether the advice with a given id is checked. The advice text is
 * not kept in this table, and there is no toModel.
 */
package com.ralvidor.babyinside.data.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_advices")
public class UserAdviceDbStructure {

    @PrimaryKey
    private final long id;

    @ColumnInfo(name = "is_checked")
    private final boolean isChecked;

    public UserAdviceDbStructure(long id, boolean isChecked) {
        this.id = id;
        this.isChecked = isChecked;
    }

    public long getId() {
        return id;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
