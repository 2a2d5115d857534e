package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.db.dao.PurchasesDao
import com.ralvidor.babyinside.data.db.dao.UserPurchasesDao

/**
 * Factory named like the interface so callers never see the internal implementation class.
 */
@Suppress("FunctionName")
fun RepositoryPurchases(
    repositoryLang: RepositoryLang,
    userPurchasesDao: UserPurchasesDao,
    purchasesDao: PurchasesDao
): RepositoryPurchases = RepositoryPurchasesImpl(
    repositoryLang,
    userPurchasesDao,
    purchasesDao
)
