/*
 * Cicerone navigation command for showing a screen; it only keeps the given screen and returns it
 * unchanged from getScreen.
 */
package com.ralvidor.babyinside.presentation.navigation.commands;

import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Command;

public class Show implements Command {

    private Screen screen;

    public Show(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
