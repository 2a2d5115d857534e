/*
 * Declares a notification paginator that, besides paging, can mark one loaded notification as read
 * by its id.
 */
package com.ralvidor.babyinside.data.repository.paginator.paginators

import com.ralvidor.babyinside.data.model.posts.PostNotification
import com.ralvidor.babyinside.data.repository.paginator.base.BasePaginator

abstract class NotificationsPaginator() : BasePaginator<PostNotification>() {
    abstract fun updateReadStatus(id: Int)
}
