/*
 * Categories for hospital bag items: during, before or after childbirth, or other.
 */
package com.ralvidor.babyinside.data.model;

public enum  HospitalBagThingType {
    DuringChildBirth,
    BeforeChildBirth,
    AfterChildBirth,
    Other
}
