/*
 * Contract for finding the CRL row that matches a crl value, asynchronously.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.CrlData
import io.reactivex.Single

interface RepositoryCrlData {

    fun getCrlModelByData(crl: Float): Single<CrlData>
}
