package com.ralvidor.babyinside.data.db.model;

/**
 * Localized proportion text for a period; one period can have a row per lang value.
 */
public class ChildProportionDbStructure {

    /**
     * Not final, unlike the other fields, though no setter is shown.
     */
    private long id;
    private final int periodId;
    private final String lang;
    private final String text;
    private final String sliderText;

    public ChildProportionDbStructure(long id, int periodId, String lang, String text,
                                      String sliderText) {
        this.id = id;
        this.periodId = periodId;
        this.lang = lang;
        this.text = text;
        this.sliderText = sliderText;
    }

    public long getId() {
        return id;
    }

    public int getPeriodId() {
        return periodId;
    }

    public String getLang() {
        return lang;
    }

    public String getText() {
        return text;
    }

    public String getSliderText() {
        return sliderText;
    }
}
