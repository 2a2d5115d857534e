/*
 * Pairs an advice id with a checked flag, both kept in private fields.
 */
package com.ralvidor.babyinside.data.model;

public class UserAdvice {
    private long id;
    private boolean isChecked;
}
