/*
 * Adds a dismiss command to the shared base view commands.
 */
package com.ralvidor.babyinside.mvp.view

interface BreathSettingsView: BaseMvpView {
    fun dismiss()
}
