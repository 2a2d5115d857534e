/*
 * Stateless mapper converting each AgreementDto to an Agreement in the same order; an empty input
 * yields an empty list.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.auth.Agreement
import com.ralvidor.babyinside.data.network.dto.auth.AgreementDto

internal object RepositoryUserPostImplGetAgreementsClosure : (List<AgreementDto>) -> List<Agreement> {
    override fun invoke(list: List<AgreementDto>): List<Agreement> {
        return list.map { it.toModel() }
    }
}
