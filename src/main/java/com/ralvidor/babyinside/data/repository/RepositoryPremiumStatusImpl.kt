package com.ralvidor.babyinside.data.repository

internal class RepositoryPremiumStatusImpl(
    private val repositoryCountry: RepositoryCountry,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryLang: RepositoryLang
) : RepositoryFeaturesStatus {
    override val isStickersAvailable: Boolean
        get() = repositoryCountry.isRussian || repositoryPreferences.stickerPurchased

    override val isAdsPurchased: Boolean
        get() = !repositoryCountry.isRussian && (repositoryPreferences.stickerPurchased || repositoryPreferences.disableAdsPurchased)

    override val isSymptomsAvailable: Boolean
        get() = repositoryLang.lang == "ru"

    override val isBabyModeAvailable: Boolean
        get() = repositoryLang.lang == "ru"
}
