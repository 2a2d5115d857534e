/*
 * Paging parameters holding a non-null archived flag, which RulesCenterEventsPaginator.init copies
 * into its own state.
 */
package com.ralvidor.babyinside.data.repository.paginator.params

class RulesCenterParams(
    val isArchived: Boolean
) : IPaginatorParams
