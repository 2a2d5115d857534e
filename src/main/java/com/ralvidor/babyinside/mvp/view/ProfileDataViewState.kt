/*
 * Stands between a presenter and its attached profile views. Each call becomes a command object,
 * is pushed into the shared viewCommands queue under its strategy, is forwarded to every attached
 * view, and is then passed back to the queue. Pregnancy-status and user-data commands use
 * AddToEndSingleStrategy and stay queued for replay to views that attach later. Error, exit,
 * progress, toast and keyboard commands use OneExecutionStateStrategy and leave the queue once
 * delivered.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.user.UserChildren
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ProfileDataView$$State` : MvpViewState<ProfileDataView>(), ProfileDataView {

    override fun updatePregnancyStatus(week: Int) {
        val command = UpdatePregnancyStatusCommand(week)
        // beforeApply runs ahead of the view check so the command is recorded even when no view is
        // attached to receive it.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a one-shot command stays queued until a view
        // attaches and runs it.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePregnancyStatus(week)
        }

        // afterApply lets the command's strategy update the queue after delivery; for this
        // AddToEndSingleStrategy command the entry stays for replay.
        viewCommands.afterApply(command)
    }

    override fun updateUserData(
            name: String?,
            children: UserChildren?,
            photo: String?,
            about: String?
    ) {
        // AddToEndSingleStrategy keeps only the newest command of this class. So a call setting
        // name, followed by one setting only photo, leaves just the photo call to replay to a
        // newly attached view.
        val command = UpdateUserDataCommand(name, children, photo, about)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateUserData(name, children, photo, about)
        }

        viewCommands.afterApply(command)
    }

    override fun showUserNameUpdateError() {
        val command = ShowUserNameUpdateErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUserNameUpdateError()
        }

        viewCommands.afterApply(command)
    }

    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.exit()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Declared in BaseMvpView. As a one-shot command, a progress state sent while detached is
     * shown once on attach and is not re-applied on later attaches.
     */
    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateProgress(inProgress)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(res: Int) {
        // The Int overload gets its own command class so a queued resource id is replayed to
        // showToast(Int), not to the String overload.
        val command = ShowToast1Command(res)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(res)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class UpdatePregnancyStatusCommand(val week: Int) : ViewCommand<ProfileDataView>("updatePregnancyStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileDataView) {
            mvpView.updatePregnancyStatus(week)
        }
    }

    inner class UpdateUserDataCommand(val name: String?, val children: UserChildren?, val photo: String?, val about: String?) : ViewCommand<ProfileDataView>("updateUserData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileDataView) {
            mvpView.updateUserData(name, children, photo, about)
        }
    }

    /**
     * Each call queues a separate instance, so two errors raised while no view is attached are
     * both shown when one attaches.
     */
    inner class ShowUserNameUpdateErrorCommand : ViewCommand<ProfileDataView>("showUserNameUpdateError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileDataView) {
            mvpView.showUserNameUpdateError()
        }
    }

    inner class ExitCommand : ViewCommand<ProfileDataView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileDataView) {
            mvpView.exit()
        }
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) : ViewCommand<ProfileDataView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileDataView) {
            mvpView.updateProgress(inProgress)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<ProfileDataView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileDataView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val res: Int) : ViewCommand<ProfileDataView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileDataView) {
            mvpView.showToast(res)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<ProfileDataView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileDataView) {
            mvpView.hideKeyboard()
        }
    }

}
