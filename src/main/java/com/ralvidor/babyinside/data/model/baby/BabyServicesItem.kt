/*
 * Names three service options: Song, Checklist and Skills.
 */
package com.ralvidor.babyinside.data.model.baby

enum class BabyServicesItem {
    Song,
    Checklist,
    Skills
}
