package com.ralvidor.babyinside.data.model.posts

/**
 * What the moderators did; action is the server's restrict_action text.
 */
enum class RestrictionAction(val action: String) {
    /**
     * The lowercase text is what the server sends, not the constant's name.
     */
    Warning("warning"),
    Block("block")
}
