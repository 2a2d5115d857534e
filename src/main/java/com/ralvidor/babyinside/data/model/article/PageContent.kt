package com.ralvidor.babyinside.data.model.article

/**
 * One block of a daily article page, in page order.
 */
sealed class PageContent {

    data class Header(val title: String) : PageContent()

    data class Text(val text: String) : PageContent()

    /**
     * Linebreak and Ads carry no data, so each is one shared instance.
     */
    object Linebreak : PageContent()

    object Ads : PageContent()
}
