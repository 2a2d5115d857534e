package com.ralvidor.babyinside.data.model.posts

/**
 * A page of the rules centre's events; count is the total on the server.
 */
class PostRuleCenterList(
    val count: Int,
    val results: List<PostRulesCenterEvent>
)
