/*
 * Turns article content blocks into display items, keeping their order, then appends an optional
 * posts banner and an optional rating prompt.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar.model

import com.ralvidor.babyinside.data.model.article.PageContent
import javax.inject.Inject

class PageContentUiConverter @Inject constructor() {

    fun pageContentUi(
        pageContent: List<PageContent>,
        shouldShowPostsBanner: Boolean,
        shouldShowAppRating: Boolean
    ): List<PageContentUi> {
        return buildList {
            addAll(pageContent.map { pageContentUiModel(it) })
            // Example: two blocks with both flags true give four items, with the banner third and
            // the rating prompt last.
            if (shouldShowPostsBanner) {
                add(PageContentUi.QuestionToPost)
            }
            if (shouldShowAppRating) {
                add(PageContentUi.RateApp)
            }
        }
    }

    /**
     * Maps each block kind one to one; line breaks take the default newline and ads become the
     * shared Ads marker.
     */
    private fun pageContentUiModel(content: PageContent): PageContentUi =
        when (content) {
            is PageContent.Header -> PageContentUi.Header(content.title)
            is PageContent.Text -> PageContentUi.Text(content.text)
            is PageContent.Linebreak -> PageContentUi.Linebreak()
            is PageContent.Ads -> PageContentUi.Ads
        }

}
