// Stand-in for Cicerone 5 (ru.terrakok.cicerone), which no registry here serves; written from the app's calls.
package ru.terrakok.cicerone.commands;

/** Goes back one screen; closes the activity when no screen is left. */
public class Back implements Command {
}
