/*
 * Fixed set of named modes with no behaviour of their own.
 */
package com.ralvidor.babyinside.presentation.navigation.model;

public enum PostOpenMode {
    Auth,
    View,
    Edit,
    Create,
    User,
    Images,
    Notifications,
    RulesCenter,
    ProfileData
}
