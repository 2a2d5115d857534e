/*
 * Queues splash screen calls so that views attaching later still receive them. The description
 * update uses the add-to-end-single strategy: a newer description replaces any earlier queued one
 * and stays in the queue, so every view that attaches gets only the latest text. Progress, the
 * toasts and keyboard hiding come from BaseMvpView, use one-execution and are dropped once
 * delivered.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

  override fun updateDescription(description: String) {
    var command = UpdateDescriptionCommand(description)
    // For the description, beforeApply removes an older queued description command before adding
    // this one; for example, sending "A" and then "B" with no view attached leaves only "B" to
    // replay.
    viewCommands.beforeApply(command)
    if (hasNotView()) {
        return
    }
    for (view in views) {
      view.updateDescription(description)
    }
    // For the description, afterApply keeps the command, which lets a re-created view restore the
    // text.
    viewCommands.afterApply(command)
  }

  override fun updateProgress(progress: Boolean) {
    var command = UpdateProgressCommand(progress)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
        return
    }
    for (view in views) {
      view.updateProgress(progress)
    }
    viewCommands.afterApply(command)
  }

  override fun showToast(message: String) {
    var command = ShowToastCommand(message)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
        return
    }
    for (view in views) {
      view.showToast(message)
    }
    viewCommands.afterApply(command)
  }

  override fun showToast(messageResId: Int) {
    // The Int overload gets its own command class because both overloads share the name showToast.
    var command = ShowToast1Command(messageResId)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
        return
    }
    for (view in views) {
      view.showToast(messageResId)
    }
    viewCommands.afterApply(command)
  }

  override fun hideKeyboard() {
    var command = HideKeyboardCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) {
        return
    }
    for (view in views) {
      view.hideKeyboard()
    }
    viewCommands.afterApply(command)
  }

  inner class UpdateDescriptionCommand(@JvmField
  val description: String) : ViewCommand<SplashView>("updateDescription", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: SplashView) {
      mvpView.updateDescription(description)
    }
  }

  inner class UpdateProgressCommand(@JvmField
  val progress: Boolean) : ViewCommand<SplashView>("updateProgress", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: SplashView) {
      mvpView.updateProgress(progress)
    }
  }

  inner class ShowToastCommand(@JvmField
  val message: String) : ViewCommand<SplashView>("showToast", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: SplashView) {
      mvpView.showToast(message)
    }
  }

  /**
   * Shares the showToast tag with ShowToastCommand, but apply calls the Int overload, so a
   * resource id is never passed as text.
   */
  inner class ShowToast1Command(@JvmField
  val messageResId: Int) : ViewCommand<SplashView>("showToast", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: SplashView) {
      mvpView.showToast(messageResId)
    }
  }

  /**
   * Carries no argument, so every queued instance is identical, and each one still runs once.
   */
  inner class HideKeyboardCommand : ViewCommand<SplashView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: SplashView) {
      mvpView.hideKeyboard()
    }
  }
}
