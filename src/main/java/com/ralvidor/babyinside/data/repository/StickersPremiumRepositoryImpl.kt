/*
 * Builds three premium subscription items, yearly, three-month and monthly, with localized titles
 * and descriptions that embed a price. getPremiumItems asks the billing manager for the three
 * prices and zips them into one list. getDefaultPremiumItems builds the same list with placeholder
 * prices. Strings come from resources localized to the locale that repositoryLang reports.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context
import android.content.res.Resources

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.PremiumItem
import com.ralvidor.babyinside.platform.InAppBillingManager
import com.ralvidor.babyinside.platform.locale.LocaleUtil

import io.reactivex.Single

internal class StickersPremiumRepositoryImpl(private val context: Context,
                                             private val repositoryLang: RepositoryLang,
                                             private val inAppBillingManager: InAppBillingManager): StickersPremiumRepository {

    /**
     * Called once per string, so one list build resolves resources six times, each time for the
     * locale repositoryLang reports at that moment.
     */
    private fun getResources(): Resources {
        return LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())
    }

    override fun getPremiumItems(): Single<List<PremiumItem>> {
        val subscriptionPriceOneMonth = inAppBillingManager.getPrice(
            "premium_1m")
        val subscriptionPriceThreeMonths = inAppBillingManager.getPrice(
            "premium_3m")
        val subscriptionPriceOneYear = inAppBillingManager.getPrice(
            "premium_1y")

        // zip emits only after all three price Singles succeed, and an error from any one fails
        // the whole result; the lambda receives prices month-first, so they are passed by name
        // order year, three months, month.
        return Single.zip(subscriptionPriceOneMonth,
            subscriptionPriceThreeMonths,
            subscriptionPriceOneYear,
            { oneMonthPrice, threeMonthPrice, oneYearPrice ->
                generatePremiumList(oneYearPrice, threeMonthPrice, oneMonthPrice)
            })
    }

    override fun getDefaultPremiumItems(): Single<List<PremiumItem>> {
        // Builds lazily on each subscription; with every price left at "-", all three items come
        // out empty.
        return Single.fromCallable { generatePremiumList() }
    }

    // "-" stands for a price that is not known yet; such items are marked empty
    private fun generatePremiumList(oneYearPrice: String = "-",
                                    threeMonthPrice: String = "-",
                                    oneMonthPrice: String = "-") = listOf(
        PremiumItem(
            getResources().getString(R.string.my_moment_subs_first_title),
            getResources().getString(R.string.my_moment_subs_first_description, oneYearPrice)
        ).apply {
            // An empty string also counts as no price: "" gives isEmpty = true, while "4.99" gives
            // false and appears in the description.
            isEmpty = oneYearPrice.isEmpty() || oneYearPrice == "-"
        },
        PremiumItem(
            getResources().getString(R.string.my_moment_subs_second_title),
            getResources().getString(R.string.my_moment_subs_second_description, threeMonthPrice)
        ).apply {
            isEmpty = threeMonthPrice.isEmpty() || threeMonthPrice == "-"
        },
        PremiumItem(
            getResources().getString(R.string.my_moment_subs_third_title),
            getResources().getString(R.string.my_moment_subs_third_description, oneMonthPrice)
        ).apply {
            isEmpty = oneMonthPrice.isEmpty() || oneMonthPrice == "-"
        })
}
