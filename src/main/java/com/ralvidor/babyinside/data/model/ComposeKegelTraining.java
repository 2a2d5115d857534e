/*
 * Pairs a completed Kegel training record with a training plan so both can be passed around as one
 * value; the constructor stores both references as given.
 */
package com.ralvidor.babyinside.data.model;

public class ComposeKegelTraining {
    private final CompletedKegelTraining completedKegelTraining;
    private final KegelTraining kegelTraining;

    public ComposeKegelTraining(CompletedKegelTraining completedKegelTraining, KegelTraining kegelTraining) {
        this.completedKegelTraining = completedKegelTraining;
        this.kegelTraining = kegelTraining;
    }

    public CompletedKegelTraining getCompletedKegelTraining() {
        return completedKegelTraining;
    }

    public KegelTraining getKegelTraining() {
        return kegelTraining;
    }
}
