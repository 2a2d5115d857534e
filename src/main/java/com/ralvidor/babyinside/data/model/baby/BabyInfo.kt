/*
 * Feed entry pairing metric label pairs with a BabyMonthInfo; its id 5849 lies outside data-class
 * equality.
 */
package com.ralvidor.babyinside.data.model.baby

import com.ralvidor.babyinside.data.model.BabyMonthInfo

data class BabyInfo(
    val metrics: List<Pair<String, String>>,
    val info: BabyMonthInfo
) : BabyFeed {
    override val id = 5849
}
