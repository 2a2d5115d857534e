// Stand-in for Varioqub (com.yandex.varioqub.config), the remote experiment config, not rebuilt here: no experiment is served, so every key has no value.
package com.yandex.varioqub.config

/**
 * The config client. A fetch completes at once with nothing new and activation changes nothing:
 * every key reads as an empty string, so each caller falls back to its own default.
 */
object Varioqub {
    fun fetchConfig(listener: OnFetchCompleteListener) {
        listener.onSuccess()
    }

    fun activateConfig(callback: () -> Unit) {
        callback()
    }

    fun getString(key: String): String = ""
}
