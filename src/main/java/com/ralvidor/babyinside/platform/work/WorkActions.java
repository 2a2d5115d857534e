/*
 * Enumerates four work actions, each paired with a fixed lowercase string key that getAction
 * returns so callers can pass the action as plain text.
 */
package com.ralvidor.babyinside.platform.work;

public enum WorkActions {

    NEW_KEGEL_TRAINING_AVAILABLE("new_kegel_training_available"),
    ADD_WEIGHT_NOTIFICATION("add_new_weight_notification"),
    RETURN_TO_WELCOME_NOTIFICATION("return_to_welcome_notification"),
    OPEN_LAST_OPERATION("open_last_operation");

    private final String action;

    WorkActions(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
