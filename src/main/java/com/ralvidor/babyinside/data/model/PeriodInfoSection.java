/*
 * Immutable, serializable title-and-text line of a week's info card, tagged with the card it
 * belongs to. Instances are built through the two factory methods, each of which fixes the type it
 * stands for.
 */
package com.ralvidor.babyinside.data.model;

import java.io.Serializable;

/**
 * One titled line of a week's info card; the type tells the metrics card from the proportions
 * card.
 */
public class PeriodInfoSection implements Serializable {

    public enum Type {
        Metrics,
        Proportion
    }

    private final String title;
    private final String description;
    private final Type type;

    public static PeriodInfoSection createMetrics(String title, String description) {
        return new PeriodInfoSection(title, description, Type.Metrics);
    }

    public static PeriodInfoSection createProportion(String title, String description) {
        return new PeriodInfoSection(title, description, Type.Proportion);
    }

    /**
     * Protected, so code outside the package and subclasses goes through the factories, which
     * choose the type.
     */
    protected PeriodInfoSection(String title, String description, Type type) {
        this.title = title;
        this.description = description;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Type getType() {
        return type;
    }
}
