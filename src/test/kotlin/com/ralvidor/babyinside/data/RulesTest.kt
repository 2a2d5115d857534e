/*
 * Checks two rules without Android data: how RepositoryValidation grades email and password
 * fields, and how RepositoryConfirmImpl keeps the last period and the birth date 280 days apart
 * whichever of the two is set.
 */
package com.ralvidor.babyinside.data

import com.ralvidor.babyinside.data.model.auth.ValidationState
import com.ralvidor.babyinside.data.repository.RepositoryValidation
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirmImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun registrationFieldsAreValidatedAsTheFormChecksThem() {
        val validation = RepositoryValidation()
        // An empty email is graded Empty, not NotValid, so the form can tell a missing field from
        // a wrong one.
        assertEquals(ValidationState.Empty, validation.validateEmail(""))
        assertEquals(ValidationState.NotValid, validation.validateEmail("mother.example"))
        assertEquals(ValidationState.Valid, validation.validateEmail("mother@example.org"))
        // The password needs at least six characters: "12345" is graded NotValid and "123456" is
        // graded Valid.
        assertEquals(ValidationState.NotValid, validation.validatePassword("12345"))
        assertEquals(ValidationState.Valid, validation.validatePassword("123456"))
        // validatePasswords returns one state per field. A blank confirmation marks both fields
        // NotEqual.
        assertEquals(ValidationState.NotEqual to ValidationState.NotEqual, validation.validatePasswords("123456", ""))
    }

    @Test
    fun lastPeriodAndBirthDateStayFortyWeeksApart() {
        val confirm: RepositoryConfirm = RepositoryConfirmImpl()
        // Setting the last period derives the birth date: 1,000,000 ms + 280 days.
        confirm.dateLastPeriod = 1_000_000L
        assertEquals(1_000_000L + TimeUnit.DAYS.toMillis(280), confirm.dateBirth)
        // Setting the birth date derives the last period the other way: 400 days − 280 days = 120
        // days.
        confirm.dateBirth = TimeUnit.DAYS.toMillis(400)
        assertEquals(TimeUnit.DAYS.toMillis(120), confirm.dateLastPeriod)
    }
}
