/*
 * Cicerone navigation command for selecting a screen; it only keeps the given screen and returns
 * it unchanged from getScreen.
 */
package com.ralvidor.babyinside.presentation.navigation.commands;

import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Command;

public class Select implements Command {

    private Screen screen;

    public Select(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }
}
