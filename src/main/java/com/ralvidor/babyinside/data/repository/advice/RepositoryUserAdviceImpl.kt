/*
 * Toggles an advice's stored checked state through the user advice DAO.
 */
package com.ralvidor.babyinside.data.repository.advice

import com.ralvidor.babyinside.data.db.dao.UserAdviceDao
import com.ralvidor.babyinside.data.model.Advice

import io.reactivex.Completable

internal class RepositoryUserAdviceImpl constructor(
    private val userAdviceDao: UserAdviceDao
) : RepositoryUserAdvice {

    override fun changeAdviceStatus(item: Advice): Completable {
        // Writes the negated flag under the item's id. The Advice object passed in keeps its old
        // isChecked value.
        return userAdviceDao.updateAdviceCheckStatus(item.id, !item.isChecked)
    }
}
