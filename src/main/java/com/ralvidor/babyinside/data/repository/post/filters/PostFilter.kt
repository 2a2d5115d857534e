/*
 * Fixed set of post filters, each carrying the id of its string resource. The declaration order
 * decides the order of the filter lists the repository builds.
 */
package com.ralvidor.babyinside.data.repository.post.filters

import com.ralvidor.babyinside.R

enum class PostFilter(val valueRes: Int) {
    ALL(R.string.filter_all),
    POPULAR(R.string.filter_popular),
    WEEK(R.string.filter_week),
    SAME_PERIOD(R.string.filter_same_period),
    CHILDREN(R.string.filter_children),
    TRIMESTER_1(R.string.filter_trimester_1),
    TRIMESTER_2(R.string.filter_trimester_2),
    TRIMESTER_3(R.string.filter_trimester_3)
}
