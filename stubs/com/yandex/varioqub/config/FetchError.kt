// Stand-in for Varioqub (com.yandex.varioqub.config), the remote experiment config, not rebuilt here: no experiment is served, so every key has no value.
package com.yandex.varioqub.config

/** Why a fetch brought no config. */
enum class FetchError {
    REQUEST_THROTTLED,
    NETWORK_ERROR,
}
