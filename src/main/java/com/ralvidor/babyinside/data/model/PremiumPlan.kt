package com.ralvidor.babyinside.data.model

/**
 * класс описывает доступные для покупки подписки
 */
enum class PremiumPlan {
    /**
     * Invalid stands for a plan that matches none of the purchasable subscriptions.
     */
    OneYear,
    ThreeMonths,
    OneMonth,
    Invalid;
}
