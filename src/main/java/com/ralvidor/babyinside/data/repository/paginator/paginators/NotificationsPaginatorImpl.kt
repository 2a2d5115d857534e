/*
 * Pages notifications from the repository, with no init params. It marks a notification read by
 * editing the list already held in the base's items subject and re-emitting it.
 */
package com.ralvidor.babyinside.data.repository.paginator.paginators

import com.ralvidor.babyinside.data.model.posts.PostNotification
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationList
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository

import io.reactivex.Single

class NotificationsPaginatorImpl(private val repositoryNotification: NotificationsRepository) :
    NotificationsPaginator() {

    override val applySorting: Boolean = false

    override fun init(params: IPaginatorParams) {
        //we do not need any params
    }

    override fun getItems(offset: Int, limit: Int): Single<PaginationList<PostNotification>> {
        return repositoryNotification.getList(limit, offset).map {
            PaginationList(it.count, it.notifications)
        }
    }

    override fun updateReadStatus(id: Int) {
        // Works on a copy of the current items, so the list the subject holds is not mutated in
        // place. A missing value counts as empty and returns early.
        val list = itemsSubject.value?.toMutableList() ?: emptyList<PostNotification>().toMutableList()
        if (list.isEmpty()) return

        val index = list.indexOfFirst { notification -> notification.id == id }

        // An unknown id emits nothing. A match is replaced by a copy with isRead true, and the
        // whole list is re-emitted to subscribers.
        if (index >= 0){
            list[index] = list[index].copy(isRead = true)
            itemsSubject.onNext(list)
        }
    }
}
