/*
 * Extends the Cicerone support navigator so it can also add, show, hide and switch tagged
 * fragments in one container, open dialogs and show toasts. Every command of a batch passes
 * through applyCommand, which runs super.applyCommand, then the matching custom branch, then
 * counts the command. applyCommands uses that count to retry the rest of a batch after an
 * IllegalStateException. Show adds keys to the inherited localStackCopy, which backScreen checks
 * before popping the activity's fragment back stack.
 */
package com.ralvidor.babyinside.presentation.navigation

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.fragment.ImagesFragment
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.navigation.commands.Hide
import com.ralvidor.babyinside.presentation.navigation.commands.Select
import com.ralvidor.babyinside.presentation.navigation.commands.Show
import com.ralvidor.babyinside.presentation.navigation.commands.ShowDialog
import com.ralvidor.babyinside.presentation.navigation.commands.ShowToast
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

class BabyApplicationNavigator(activity: FragmentActivity,
                                fragmentManager: FragmentManager,
                                containerId: Int
) : SupportAppNavigator(activity, fragmentManager, containerId) {

    /**
     * Last toast shown, kept so that a new toast cancels it and only the latest message stays on
     * screen.
     */
    private var currentToast: Toast? = null

    /**
     * Number of commands of the current batch that completed, so a retry starts after them.
     */
    private var appliedCommands = 0

    override fun setupFragmentTransaction(
        command: Command,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
        // ImagesFragment gets the platform open transition, and a move between two BaseFragments
        // gets slides (enter, exit, pop enter, pop exit); any other pair gets no animation here.
        if (nextFragment is ImagesFragment) {
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        } else if (nextFragment is BaseFragment && currentFragment is BaseFragment) {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

    /**
     * If the batch throws IllegalStateException, the commands that had not completed are run
     * again one by one; commands that already completed are not run a second time.
     */
    override fun applyCommands(commands: Array<out Command>) {
        // Reset for each batch; applyCommand raises it only after a command returns without
        // throwing. Example: with three commands where the second throws, the count is 1, so the
        // second and third are retried alone.
        appliedCommands = 0
        try {
            super.applyCommands(commands)
        } catch (e: IllegalStateException) {
            // retry each remaining command on its own, skipping the ones that fail
            commands.drop(appliedCommands).forEach {
                try {
                    applyCommand(it)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    override fun applyCommand(command: Command) {
        // The inherited handling runs first, so the branches below only add to it; unmatched
        // commands get only the inherited handling.
        super.applyCommand(command)
        when(command) {
            is Back -> backScreen()
            is Show -> showScreen(command)
            is Hide -> hideScreen(command)
            is Select -> selectScreen(command)
            is ShowDialog -> showDialog(command)
            is ShowToast -> showToast(command)
        }
        appliedCommands++
    }

    override fun activityForward(command: Forward) {
        super.activityForward(command)
        (command.screen as? SupportAppScreen)?.let { overrideActivityTransaction(it) }
    }

    override fun activityReplace(command: Replace) {
        super.activityReplace(command)
        (command.screen as? SupportAppScreen)?.let { overrideActivityTransaction(it) }
    }

    private fun overrideActivityTransaction(screen: SupportAppScreen) {
        if (screen.getActivityIntent(activity) != null) {
            activity.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    private fun backScreen() {
        // Acts only when the inherited local stack is empty: it then pops the activity's own
        // fragment back stack and calls activityBack if no entries remain.
        if (localStackCopy.isEmpty()) {
            (activity as? FragmentActivity)?.let {
                it.supportFragmentManager.popBackStack()
                if (it.supportFragmentManager.backStackEntryCount == 0) {
                    activityBack()
                }
            }
        }
    }

    private fun showScreen(command: Show) {
        // The cast throws ClassCastException for other screen types; a screen with no fragment is
        // ignored.
        val screen = command.screen as SupportAppScreen
        if (screen.fragment == null) return

        val fragment = fragmentManager.findFragmentByTag(screen.screenKey)
        // The screen key doubles as the fragment tag, so a second Show of the same key reveals the
        // existing instance instead of adding a copy.
        if (fragment == null) {
            localStackCopy.add(screen.screenKey)
            fragmentManager
                .beginTransaction()
                .add(containerId, screen.fragment!!, screen.screenKey)
                .commit()
        } else {
            fragmentManager
                .beginTransaction()
                .show(fragment)
                .commit()
        }
    }

    private fun hideScreen(command: Hide) {
        val currentFragment = fragmentManager.fragments.firstOrNull {
            it.tag == command.screen.screenKey
        }
        // Missing or already hidden fragments are skipped; commitNow applies the hide at once, so
        // a following command sees it.
        if (currentFragment == null || !currentFragment.isVisible) return

        fragmentManager
            .beginTransaction()
            .hide(currentFragment)
            .commitNow()
    }

    private fun selectScreen(command: Select) {
        val currentFragment = fragmentManager.fragments.firstOrNull {
            // The first visible fragment counts as the current one, whatever its tag; selecting
            // that same fragment does nothing.
            it.isVisible
        }
        val newFragment = fragmentManager.findFragmentByTag(command.screen.screenKey)

        if (currentFragment != null && newFragment != null && currentFragment == newFragment) {
            return
        }
        val transaction = fragmentManager.beginTransaction()

        // Example: with A visible and B never added, B is added and A hidden in one transaction; a
        // later Select(A) finds both, hides B and shows A.
        if (newFragment == null) {
            val screen = command.screen as SupportAppScreen
            transaction.add(containerId, screen.fragment!!, screen.screenKey)
        }
        currentFragment?.let { transaction.hide(it) }
        newFragment?.let { transaction.show(it) }

        transaction.commitNow()
    }

    private fun showDialog(command: ShowDialog) {
        val screen = command.screen as SupportAppScreen
        // Fragments that are not a DialogFragment are ignored; the screen key becomes the dialog's
        // tag.
        if (screen.fragment is DialogFragment) {
            (screen.fragment as DialogFragment).show(fragmentManager, screen.screenKey)
        }
    }

    private fun showToast(command: ShowToast) {
        val message = command.message
        // Empty and debug messages return before the previous toast is touched, so that toast
        // stays visible.
        if (message.isEmpty()) return
        if (command.isDebug) return
        currentToast?.cancel()
        currentToast = null
        currentToast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
        currentToast?.show()
    }

}
