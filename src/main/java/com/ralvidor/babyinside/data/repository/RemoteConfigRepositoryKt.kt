/*
 * Factory that creates a new RemoteConfigRepositoryImpl on each call, so each repository has its
 * own subject.
 */
package com.ralvidor.babyinside.data.repository

fun RemoteConfigRepository(): RemoteConfigRepository = RemoteConfigRepositoryImpl()
