// Stand-in for Cicerone 5 (ru.terrakok.cicerone), which no registry here serves; written from the app's calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Sends commands to its command buffer; subclasses add their own navigation calls. */
public abstract class BaseRouter {
    final CommandBuffer commandBuffer = new CommandBuffer();

    public BaseRouter() {
    }

    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
