package com.ralvidor.babyinside.data.model.posts

/**
 * The data of a moderation notice; the notice opens the rules centre and needs nothing else.
 */
class SystemMeta : PostNotificationMeta()
