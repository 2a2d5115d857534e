package com.ralvidor.babyinside.data.db.model;

/**
 * Stores only whether advice with the given id has been checked.
 */
public class UserAdviceDbStructure {

    private final long id;

    private final boolean isChecked;

    public UserAdviceDbStructure(long id, boolean isChecked) {
        this.id = id;
        this.isChecked = isChecked;
    }

    public long getId() {
        return id;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
