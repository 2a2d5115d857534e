/*
 * Single no-argument notification; implementers decide what onUpdate refreshes.
 */
package com.ralvidor.babyinside.data.repository.callbacks;

public interface IRepositoryRegisterCallback {
    void onUpdate();
}
