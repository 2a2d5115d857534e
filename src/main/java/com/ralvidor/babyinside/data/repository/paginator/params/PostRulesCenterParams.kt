/*
 * Parameters object with no fields, so a single shared instance is enough.
 */
package com.ralvidor.babyinside.data.repository.paginator.params

object PostRulesCenterParams : IPaginatorParams
