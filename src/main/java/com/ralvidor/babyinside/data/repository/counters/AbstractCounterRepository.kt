/*
 * Decides when to show a prompt from a stored counter. start stays on a needed count until dismiss
 * moves past it, or until submit sets the maximum and stops all prompts.
 */
package com.ralvidor.babyinside.data.repository.counters

abstract class AbstractCounterRepository() {


    protected abstract fun isNeed(count: Int): Boolean
    protected abstract var currentCount: Int
    protected abstract val maxCount: Int


    fun isNeed(): Boolean =
            when {
                currentCount >= maxCount -> false
                currentCount == maxCount -> false
                else -> isNeed(currentCount)
            }


    fun start() {
        if (!isNeed()) {
            currentCount++
        }
    }

    fun submit() {
        currentCount = maxCount
    }

    fun dismiss() {
        currentCount++
    }

}
