/*
 * Lists the item kinds a week page can show: data-free markers, plus header, text and line-break
 * items.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar.model

sealed interface PageContentUi {
    data object Loading : PageContentUi
    data object ComingSoon : PageContentUi
    data object Ads : PageContentUi
    data object QuestionToPost : PageContentUi
    data object RateApp : PageContentUi

    data class Header(val title: String) : PageContentUi

    /**
     * Defaults to a newline, the only value the converter ever supplies.
     */
    data class Linebreak(val value: String = "\n") : PageContentUi
    data class Text(val text: String) : PageContentUi

}
