/*
 * Room entity mapped to the baby_checklist table, keyed by an Int id.
 */
package com.ralvidor.babyinside.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "baby_checklist")
class UserBabyChecklistDbStructure(
    @PrimaryKey val id: Int,
    val period: Int,
    val isMonth: Boolean,
    val category: Int
)
