/*
 * Categories of items to buy, from clothing and feeding to street and home goods.
 */
package com.ralvidor.babyinside.data.model;

public enum  PurchaseType {
    Clothing,
    Health,
    Bathing,
    Swaddling,
    Feeding,
    ForTheStreet,
    ForHome,
    Other
}
