/*
 * Applies navigation commands to the activity's fragments. It adds four custom commands to the
 * Cicerone support navigator: Show adds or reveals a fragment by its screen key, Hide hides it,
 * Select swaps the visible fragment for the target, and ShowDialog shows a DialogFragment. Every
 * command goes to the base class first and then to the custom handling, and is counted so
 * applyCommands can replay the rest of a batch after an IllegalStateException. Fragment and
 * activity transitions use the same slide animations.
 */
package com.ralvidor.babyinside.ui.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.ui.fragment.ImagesFragment
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment
import com.ralvidor.babyinside.ui.navigation.commands.Hide
import com.ralvidor.babyinside.ui.navigation.commands.Select
import com.ralvidor.babyinside.ui.navigation.commands.Show
import com.ralvidor.babyinside.ui.navigation.commands.ShowDialog

import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace

class BabyApplicationNavigator(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int
) : SupportAppNavigator(activity, fragmentManager, containerId) {

    /** Commands of the current batch that completed, so a retry skips them. */
    private var appliedCommands = 0

    /**
     * An ImagesFragment target gets the standard open transition, and it is checked first. A move
     * between two BaseFragments slides in from the right and out to the left, reversed on pop. Any
     * other pair gets no custom animation.
     */
    override fun setupFragmentTransaction(
        command: Command,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {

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
     * If the batch throws IllegalStateException, each command that had not completed is replayed
     * on its own and its own IllegalStateException is dropped.
     */
    override fun applyCommands(commands: Array<Command>) {
        // Reset for each batch, so the catch skips only commands of this batch that finished
        // applyCommand. Example: if the second of three commands throws, the count is 1, so the
        // second and third are replayed.
        appliedCommands = 0
        try {
            super.applyCommands(commands)
        } catch (ignore: IllegalStateException) {
            for (command in commands.drop(appliedCommands)) {
                try {
                    applyCommand(command)
                } catch (ignore: IllegalStateException) {
                }
            }
        }
    }

    /**
     * Back reaches the base handling and then backScreen. The counter rises only after both steps
     * return, so a command that throws stays in the replay range.
     */
    override fun applyCommand(command: Command) {
        super.applyCommand(command)
        if (command is Back) {
            backScreen()
        } else if (command is Show) {
            showScreen(command)
        } else if (command is Hide) {
            hideScreen(command)
        } else if (command is Select) {
            selectScreen(command)
        } else if (command is ShowDialog) {
            showDialog(command)
        }
        appliedCommands++
    }

    /**
     * After the base class starts the activity, the pending transition is replaced with the slide
     * animation.
     */
    override fun activityForward(command: Forward) {
        super.activityForward(command)
        if (command.screen is SupportAppScreen) {
            overrideActivityTransaction(command.screen as SupportAppScreen)
        }
    }

    override fun activityReplace(command: Replace) {
        super.activityReplace(command)
        if (command.screen is SupportAppScreen) {
            overrideActivityTransaction(command.screen as SupportAppScreen)
        }
    }

    //Для перехода в Activity используется activity.overridePendingTransition с теми же анимациями,
    //что и при переходах между фрагментами
    private fun overrideActivityTransaction(screen: SupportAppScreen) {
        // The intent is built only to test whether the screen leads to an activity; a null intent
        // keeps the default transition.
        val activityIntent = screen.getActivityIntent(activity)
        if (activityIntent != null) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Acts only when the local screen stack is empty after the base Back handling has run.
     */
    private fun backScreen() {
        if (localStackCopy.isEmpty()) {
            //Локальный стек пуст - возвращаемся по back stack активити, а если он тоже пуст, закрываем её
            val localActivity = this.activity as? FragmentActivity ?: return
            localActivity.supportFragmentManager.popBackStack()
            if (localActivity.supportFragmentManager.backStackEntryCount == 0) activityBack()
        }
    }

    private fun showScreen(command: Show) {
        val screen = command.screen as SupportAppScreen
        if (screen.fragment == null) {
            return
        }
        // The screen key doubles as the fragment tag, so showing a screen again re-shows the
        // existing instance instead of adding a second one.
        var fragment = fragmentManager.findFragmentByTag(screen.screenKey)
        if (fragment == null) {
            // Only a newly added fragment records its key in localStackCopy.
            localStackCopy.add(screen.screenKey)
            fragment = screen.fragment!!
            fragmentManager.beginTransaction()
                .add(containerId, fragment, screen.screenKey)
                .commit()
        } else {
            fragmentManager.beginTransaction()
                .show(fragment)
                .commit()
        }
    }

    private fun hideScreen(command: Hide) {
        val fragment =
            fragmentManager.fragments.firstOrNull { it.tag == command.screen.screenKey }
        // Skipped when no fragment has the tag or it is not visible; commitNow applies the hide
        // before the next command of the batch runs.
        if (fragment != null && fragment.isVisible) {
            fragmentManager.beginTransaction()
                .hide(fragment)
                .commitNow()
        }
    }

    private fun selectScreen(command: Select) {
        // The first visible fragment in the manager's list counts as current; with several
        // visible, only that one is hidden.
        val currentFragment =
            fragmentManager.fragments.firstOrNull { it.isVisible }
        val newFragment =
            fragmentManager.findFragmentByTag((command.screen).screenKey)
        if (currentFragment != null && newFragment != null && currentFragment === newFragment) {
            return
        }
        val transaction = fragmentManager.beginTransaction()
        // A freshly added fragment is visible by default, so it needs no show call.
        if (newFragment == null) {
            val screen = command.screen as SupportAppScreen
            transaction.add(containerId, screen.fragment!!, screen.screenKey)
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }
        if (newFragment != null) {
            transaction.show(newFragment)
        }
        transaction.commitNow()
    }

    /**
     * Screens whose fragment is not a DialogFragment are ignored; the dialog is tagged with the
     * screen key.
     */
    private fun showDialog(command: ShowDialog) {
        val screen = command.screen as SupportAppScreen
        if (screen.fragment is DialogFragment) {
            val dialog = screen.fragment as DialogFragment
            dialog.show(fragmentManager, screen.screenKey)
        }
    }
}
