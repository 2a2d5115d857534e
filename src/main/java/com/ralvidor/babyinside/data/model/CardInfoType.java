/*
 * Names the three kinds of information card: calendar, metrics and proportions.
 */
package com.ralvidor.babyinside.data.model;

public enum CardInfoType {
    Calendar,
    Metrics,
    Proportions
}
