/*
 * Two modes for a follow list: followers and subscriptions.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

enum class FollowersMode {
    Followers, Subscriptions
}
