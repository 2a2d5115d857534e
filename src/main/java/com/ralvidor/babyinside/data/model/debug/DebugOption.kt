/*
 * Three debug options: Logger, Notifications and AdsMenu.
 */
package com.ralvidor.babyinside.data.model.debug

enum class DebugOption {
    Logger,
    Notifications,
    AdsMenu
}
