/*
 * Marker interface that each paginator params class implements; it declares no members.
 */
package com.ralvidor.babyinside.data.repository.paginator.params

interface IPaginatorParams
