/*
 * Distinguishes the two kinds of Agreement, Policy and Rules.
 */
package com.ralvidor.babyinside.data.model.auth

enum class AgreementType {
    Policy,
    Rules
}
