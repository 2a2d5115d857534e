/*
 * Captures List<PageContentDto> as a runtime type for Gson deserialization.
 */
package com.ralvidor.babyinside.data.network.dto.article

import com.google.gson.reflect.TypeToken

internal class PageContentListToken : TypeToken<List<PageContentDto>>()
