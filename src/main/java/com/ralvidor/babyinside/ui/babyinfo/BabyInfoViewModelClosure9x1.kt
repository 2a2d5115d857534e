/*
 * State reducer copying the state with new detail items, image id and the first two text entries.
 */
package com.ralvidor.babyinside.ui.babyinfo

internal class BabyInfoViewModelClosure9x1(
    private val babyLikeText: List<String>?,
    private val details: List<BabyInfoDetailItem>,
    private val imageId: String
) : (BabyInfoState) -> BabyInfoState {
    override fun invoke(state: BabyInfoState): BabyInfoState {
        return state.copy(
            detailContentState = details,
            imageId = imageId,
            babyLetter1 = babyLikeText?.getOrNull(0) ?: "",
            babyLetter2 = babyLikeText?.getOrNull(1) ?: ""
        )
    }
}
