/*
 * Moxy view-state proxy for PostVariationView. It turns each view call into a command, registers
 * it with the command queue, passes it to every attached view and then signals completion. When no
 * view is attached, the method returns after queueing, so the command waits for the next attach.
 * Once a command is delivered, OneExecutionStateStrategy removes it, so a re-attached view does
 * not receive it twice. Each nested command stores its arguments in public final fields and
 * re-invokes the matching view method in apply.
 */
package com.ralvidor.babyinside.mvp.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PostVariationView$$State extends MvpViewState<PostVariationView> implements PostVariationView {


    @Override
    public void showError(int res) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(res);
        // Registering the command before the view check is what lets a call made while the screen
        // is detached still reach it later.
        viewCommands.beforeApply(showErrorCommand);

        // hasNotView ends delivery early and afterApply is skipped, so the command remains
        // pending.
        if (hasNotView()) return;

        for (PostVariationView view : views) {
            view.showError(res);
        }

        // Marks the command as done so the strategy drops it from the queue.
        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Holds the int resource for showError so a queued call replays with the same value.
     */
    public class ShowErrorCommand extends ViewCommand<PostVariationView> {

        public final int res;

        ShowErrorCommand(int res) {
            super("showError", OneExecutionStateStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(PostVariationView mvpView) {
            mvpView.showError(res);
        }
    }


    @Override
    public void addImage(String filePath) {
        AddImageCommand addImageCommand = new AddImageCommand(filePath);
        // Image commands replay in the order they were queued; an add followed by a remove of the
        // same path while detached leaves the image removed after attach.
        viewCommands.beforeApply(addImageCommand);

        if (hasNotView()) return;

        for (PostVariationView view : views) {
            view.addImage(filePath);
        }

        viewCommands.afterApply(addImageCommand);
    }

    public class AddImageCommand extends ViewCommand<PostVariationView> {

        public final String filePath;

        AddImageCommand(String filePath) {
            super("addImage", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(PostVariationView mvpView) {
            mvpView.addImage(filePath);
        }
    }


    @Override
    public void removeImage(String filePath) {
        RemoveImageCommand removeImageCommand = new RemoveImageCommand(filePath);
        viewCommands.beforeApply(removeImageCommand);

        if (hasNotView()) return;

        for (PostVariationView view : views) {
            view.removeImage(filePath);
        }

        viewCommands.afterApply(removeImageCommand);
    }

    public class RemoveImageCommand extends ViewCommand<PostVariationView> {

        public final String filePath;

        RemoveImageCommand(String filePath) {
            super("removeImage", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(PostVariationView mvpView) {
            mvpView.removeImage(filePath);
        }
    }


    @Override
    public void setContent(String text) {
        // The text is stored in the field description, and apply passes it back to setContent
        // unchanged.
        SetContentCommand setContentCommand = new SetContentCommand(text);
        viewCommands.beforeApply(setContentCommand);

        if (hasNotView()) return;

        for (PostVariationView view : views) {
            view.setContent(text);
        }

        viewCommands.afterApply(setContentCommand);
    }

    public class SetContentCommand extends ViewCommand<PostVariationView> {

        public final String description;

        SetContentCommand(String description) {
            super("setContent", OneExecutionStateStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(PostVariationView mvpView) {
            mvpView.setContent(description);
        }
    }


    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        // PostVariationView redeclares hideKeyboard, but the call queues and delivers exactly like
        // the other commands.
        viewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) return;

        for (PostVariationView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    public class HideKeyboardCommand extends ViewCommand<PostVariationView> {

        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PostVariationView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    @Override
    public void updateProgress(boolean inProgress) {
        UpdateProgressCommand updateProgressCommand = new UpdateProgressCommand(inProgress);
        // A true then false pair issued while detached replays in order, so false is the last
        // value applied.
        viewCommands.beforeApply(updateProgressCommand);

        if (hasNotView()) return;

        for (PostVariationView view : views) {
            view.updateProgress(inProgress);
        }

        viewCommands.afterApply(updateProgressCommand);
    }

    public class UpdateProgressCommand extends ViewCommand<PostVariationView> {
        public final boolean inProgress;

        UpdateProgressCommand(boolean inProgress) {
            super("updateProgress", OneExecutionStateStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(PostVariationView mvpView) {
            mvpView.updateProgress(inProgress);
        }
    }

    @Override
    public void showToast(String message) {
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        viewCommands.beforeApply(showToastCommand);

        if (hasNotView()) return;

        for (PostVariationView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(showToastCommand);
    }

    public class ShowToastCommand extends ViewCommand<PostVariationView> {

        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PostVariationView mvpView) {
            mvpView.showToast(message);
        }
    }


    @Override
    public void showToast(int messageRes) {
        // This int overload shares the showToast tag with the String overload, so only the command
        // class and field type tell them apart.
        ShowToast1Command showToast1Command = new ShowToast1Command(messageRes);
        viewCommands.beforeApply(showToast1Command);

        if (hasNotView()) return;

        for (PostVariationView view : views) {
            view.showToast(messageRes);
        }

        viewCommands.afterApply(showToast1Command);
    }

    public class ShowToast1Command extends ViewCommand<PostVariationView> {

        public final int messageRes;

        ShowToast1Command(int messageRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(PostVariationView mvpView) {
            mvpView.showToast(messageRes);
        }
    }
}
