package com.ralvidor.babyinside.data.model.baby

/**
 * What the app is about now: the pregnancy calendar or the born baby.
 */
enum class AppMode {
    Pregnancy,
    Baby
}
