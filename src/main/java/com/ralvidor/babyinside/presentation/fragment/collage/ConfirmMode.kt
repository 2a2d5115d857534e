/*
 * Selects which confirmation the dialog shows: deleting text, image or sticker, or exiting.
 */
package com.ralvidor.babyinside.presentation.fragment.collage

enum class ConfirmMode {
    DeleteText, DeleteImage, DeleteSticker, Exit
}
