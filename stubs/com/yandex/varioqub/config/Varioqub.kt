// Stand-in for Varioqub (com.yandex.varioqub.config), the remote experiment config, not rebuilt here: no experiment is served, so every key has no value unless a test sets one in `values`.
package com.yandex.varioqub.config

/**
 * The config client. A fetch completes at once with nothing new and activation changes nothing:
 * every key reads as an empty string, so each caller falls back to its own default.
 */
object Varioqub {
    /** The values that a served experiment would give; empty here, set only by a test's own call. */
    val values = mutableMapOf<String, String>()

    fun fetchConfig(listener: OnFetchCompleteListener) {
        listener.onSuccess()
    }

    fun activateConfig(callback: () -> Unit) {
        callback()
    }

    fun getString(key: String): String = values[key].orEmpty()
}
