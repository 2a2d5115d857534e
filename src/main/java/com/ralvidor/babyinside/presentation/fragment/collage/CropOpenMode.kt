/*
 * Selects how the crop screen styles its frame and where its result goes.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

enum class CropOpenMode {
    Posts,
    Collages
}
