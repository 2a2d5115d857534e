// Stand-in for Cicerone 5 (ru.terrakok.cicerone), which no registry here serves; written from the app's calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/** The navigation calls that the app makes, each as a batch of commands. */
public class Router extends BaseRouter {

    public Router() {
    }

    /** Opens the screen on top of the current one. */
    public void navigateTo(Screen screen) {
        executeCommands(new Forward(screen));
    }

    /** Clears the stack and makes the screen its root. */
    public void newRootScreen(Screen screen) {
        executeCommands(new BackTo(null), new Replace(screen));
    }

    /** Replaces the current screen. */
    public void replaceScreen(Screen screen) {
        executeCommands(new Replace(screen));
    }

    /** Goes back to the screen on the stack (null: to the root). */
    public void backTo(Screen screen) {
        executeCommands(new BackTo(screen));
    }

    /** Opens the screens one after the other on top of the current one. */
    public void newChain(Screen... screens) {
        Command[] commands = new Command[screens.length];
        for (int i = 0; i < screens.length; i++) {
            commands[i] = new Forward(screens[i]);
        }
        executeCommands(commands);
    }

    /** Goes back to the root and then closes it. */
    public void finishChain() {
        executeCommands(new BackTo(null), new Back());
    }

    /** Goes back one screen. */
    public void exit() {
        executeCommands(new Back());
    }
}
