package com.ralvidor.babyinside.data.model.posts

/**
 * The tabs of the rules centre: events still to read and archived ones.
 */
enum class RulesTabCategory {
    /**
     * Archive holds the events for which PostRulesCenterEvent.isArchived is true.
     */
    Active, Archive
}
