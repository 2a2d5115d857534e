/*
 * Adds nothing to PostsView; it only gives that contract this name.
 */
package com.ralvidor.babyinside.mvp.view;

public interface UserProfileView extends PostsView {}
