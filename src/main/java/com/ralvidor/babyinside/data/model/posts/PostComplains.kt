/*
 * Fixed set of reasons a post complaint can carry.
 */
package com.ralvidor.babyinside.data.model.posts

enum class PostComplains {
    Spam, Insult, Money, Image, Politic, Other
}
