/*
 * Fixed MyBabyPregnancyNotification for Monday at 10:00, with request code 49213 plus Monday's
 * ordinal.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.data.model.DayOfWeek

object MyBabyInNextWeekNotification : MyBabyPregnancyNotification(DayOfWeek.Monday, 10, 0)
