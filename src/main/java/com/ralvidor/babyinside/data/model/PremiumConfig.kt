package com.ralvidor.babyinside.data.model

/**
 * класс описывает промо-слайдер на экране с информацией о тарифах
 */
class PremiumConfig(val items: List<PremiumItem>)
