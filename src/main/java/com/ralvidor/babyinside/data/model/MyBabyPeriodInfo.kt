package com.ralvidor.babyinside.data.model

/**
 * Предметы для отображения в промежутке между неделями
 * @param periodId индекс промежутка
 * @param description описание
 */
class MyBabyPeriodInfo(val periodId: Int, val description: String)
