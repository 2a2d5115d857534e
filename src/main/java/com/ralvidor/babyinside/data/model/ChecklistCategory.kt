/*
 * Each category carries a fixed numeric id. Ids run from 1 to 16 in declaration order, so each id
 * equals its ordinal plus one.
 */
package com.ralvidor.babyinside.data.model

enum class ChecklistCategory(val id: Int) {
    GeneralState(1),
    Stimulation(2),
    BabyCare(3),
    BabyNutrition(4),
    GoToDoctor(5),
    MotherHealth(6),
    Notifications(7),
    GetChildInterested(8),
    BabyCareHome(9),
    DiaperСhange(10),
    SleepingMode(11),
    AfterPregnancyMotherCare(12),
    BreastFeeding(13),
    ChildCan(14),
    NewState(15),
    SomeoneChildCanTeach(16)
}
