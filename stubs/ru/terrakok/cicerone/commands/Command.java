// Stand-in for Cicerone 5 (ru.terrakok.cicerone), which no registry here serves; written from the app's calls.
package ru.terrakok.cicerone.commands;

/** A navigation step that a {@link ru.terrakok.cicerone.Navigator} carries out. */
public interface Command {
}
