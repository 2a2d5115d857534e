/*
 * Gson-mapped app settings payload whose field annotations bind the snake_case JSON keys to these
 * properties.
 */
package com.ralvidor.babyinside.data.network.dto

import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.AppSettings

data class AppSettingsDto(
	@field:SerializedName("android_app_version")
	val version: String,
	@field:SerializedName("fake_premium_screen")
	val isShowPremiumScreen: Boolean
) {

	/**
	 * Passes both fields to AppSettings by position, version first.
	 */
	fun toModel() = AppSettings(version, isShowPremiumScreen)
}
