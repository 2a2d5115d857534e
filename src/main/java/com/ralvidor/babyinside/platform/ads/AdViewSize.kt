/*
 * Requested ad shapes; the Yandex builder maps Rectangle to 300x250 and Banner to 320x50.
 */
package com.ralvidor.babyinside.platform.ads

enum class AdViewSize {
    Rectangle,
    Banner,
}
