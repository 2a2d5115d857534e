/*
 * Holds three display strings, for weight, partial weight and height, as given to the constructor.
 */
package com.ralvidor.babyinside.data.model.weight;

public class WeightControlSystemStrings {

    private final String weight;
    private final String partWeight;
    private final String height;

    public WeightControlSystemStrings(String weight, String partWeight, String height) {
        this.weight = weight;
        this.partWeight = partWeight;
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getPartWeight() {
        return partWeight;
    }
}
