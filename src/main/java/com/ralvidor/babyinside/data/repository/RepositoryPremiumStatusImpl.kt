/*
 * Decides feature availability from country, purchase flags and the current language. Russian
 * users get stickers without buying them, and isAdsPurchased is false for them. Elsewhere, either
 * the sticker purchase or the disable-ads purchase counts. Symptoms and baby mode depend only on
 * the language being "ru".
 */
package com.ralvidor.babyinside.data.repository

internal class RepositoryPremiumStatusImpl(
    private val repositoryCountry: RepositoryCountry,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryLang: RepositoryLang
) : RepositoryFeaturesStatus {
    override fun isStickersAvailable(): Boolean =
        repositoryCountry.isRussian() || repositoryPreferences.stickerPurchased

    override fun isAdsPurchased(): Boolean =
        !repositoryCountry.isRussian() && (repositoryPreferences.stickerPurchased || repositoryPreferences.disableAdsPurchased)

    override fun isSymptomsAvailable(): Boolean =
        repositoryLang.getLang() == "ru"

    override fun isBabyModeAvailable(): Boolean =
        repositoryLang.getLang() == "ru"
}
