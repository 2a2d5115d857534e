/*
 * Cicerone navigation command for hiding a screen; it only keeps the given screen and returns it
 * unchanged from getScreen.
 */
package com.ralvidor.babyinside.presentation.navigation.commands;

import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Command;

public class Hide implements Command {

    private Screen screen;

    public Hide(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
