package com.ralvidor.babyinside.data.model.weight;

/**
 * Unit system of the weight screens. Weights are stored in kilograms; with MetricSystem they are
 * shown in pounds (see WeightControlData.convertWeight).
 */
public enum WeightControlSystemType {
    MetricSystem,
    NoMetricSystem
}
