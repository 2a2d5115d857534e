/*
 * Tags the part of the app an ad is built for; builders default to Default.
 */
package com.ralvidor.babyinside.platform.ads

enum class AdViewModule {
    Default,
    Posts,
}
