/*
 * Holds a server agreement and converts it, picking the AgreementType constant at position type;
 * an out-of-range type throws.
 */
package com.ralvidor.babyinside.data.network.dto.auth

import com.ralvidor.babyinside.data.model.auth.Agreement
import com.ralvidor.babyinside.data.model.auth.AgreementType

class AgreementDto(val content: String, val version: Int, val type: Int) {

    fun toModel() = Agreement(content, version, AgreementType.values()[type])
}
