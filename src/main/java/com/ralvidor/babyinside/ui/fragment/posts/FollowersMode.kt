/*
 * Enum with two values that tells followers apart from subscriptions.
 */
package com.ralvidor.babyinside.ui.fragment.posts

enum class FollowersMode {
    Followers, Subscriptions
}
