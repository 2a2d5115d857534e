/*
 * Builds DailyArticle from a network DTO or from a legacy EveryDayArticle, and builds
 * EveryDayArticle from a stored short row. Both DailyArticle paths share pageContent, which turns
 * known type strings into PageContent variants and drops unknown ones. The legacy path first
 * parses its description as a JSON list with the injected Gson.
 */
package com.ralvidor.babyinside.data.network.dto.article

import com.google.gson.Gson
import com.ralvidor.babyinside.data.db.model.DailyArticleShortDto
import com.ralvidor.babyinside.data.model.EveryDayArticle
import com.ralvidor.babyinside.data.model.article.DailyArticle
import com.ralvidor.babyinside.data.model.article.PageContent

import javax.inject.Inject

class DailyArticleConverter @Inject constructor(private val gson: Gson) {

	fun dailyArticle(articleDto: DailyArticleDto) = DailyArticle(
		articleDto.day,
		articleDto.language,
		articleDto.pageContent.mapNotNull(::pageContent),
	)

	/**
	 * Any malformed description or failing parse is caught and yields an empty content list
	 * instead of throwing.
	 */
	fun dailyArticle(legacyModel: EveryDayArticle) = DailyArticle(
		legacyModel.day,
		legacyModel.lang,
		runCatching {
			// The TypeToken subclass keeps the generic element type, so Gson builds PageContentDto
			// items rather than maps.
			val type = PageContentListToken().type
			val pageContents: List<PageContentDto> = gson.fromJson(legacyModel.description, type)
			pageContents.mapNotNull(::pageContent)
		}.getOrNull() ?: emptyList()
	)

	/**
	 * For example, type "text" with null content becomes Text(""), while type "video" returns null
	 * and is filtered out by mapNotNull.
	 */
	private fun pageContent(pageContentDto: PageContentDto) = when (pageContentDto.type) {
		TYPE_LINEBREAK -> PageContent.Linebreak
		TYPE_HEADER -> PageContent.Header(pageContentDto.content ?: "")
		TYPE_ADS -> PageContent.Ads
		TYPE_TEXT -> PageContent.Text(pageContentDto.content ?: "")
		else -> null
	}

	/**
	 * A null title becomes an empty string, and the other fields pass through unchanged.
	 */
	fun everyDayArticle(dailyArticleShortDto: DailyArticleShortDto): EveryDayArticle {
		return EveryDayArticle(
			dailyArticleShortDto.id,
			dailyArticleShortDto.day,
			dailyArticleShortDto.title ?: "",
			dailyArticleShortDto.shortDescription,
			dailyArticleShortDto.language
		)
	}

	private companion object {
		const val TYPE_HEADER = "header"
		const val TYPE_ADS = "ads"
		const val TYPE_LINEBREAK = "linebreak"
		const val TYPE_TEXT = "text"
	}
}
