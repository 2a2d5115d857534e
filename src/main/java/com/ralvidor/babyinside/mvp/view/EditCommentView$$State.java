/*
 * Moxy view-state proxy for EditCommentView. Each view call is wrapped in a command object and
 * queued with beforeApply, then forwarded to every attached view and released with afterApply.
 * Under OneExecutionStateStrategy, a command issued while no view is attached stays queued and is
 * applied when a view attaches. A command that already reached the views is not replayed to a view
 * that attaches later. The nested command classes keep each call's arguments, so a deferred replay
 * invokes the same method with the same values.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.posts.PostComment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EditCommentView$$State extends MvpViewState<EditCommentView> implements EditCommentView {

    @Override
    public void updateComment(PostComment comment) {
        UpdateCommentCommand updateMessageCommand = new UpdateCommentCommand(comment);
        // The command is queued before the view check, so it survives a call made while no view is
        // attached.
        viewCommands.beforeApply(updateMessageCommand);

        // With no view attached the method stops here, leaving the command pending; afterApply
        // runs only after a real delivery.
        if (hasNotView()) return;

        // Attached views receive the call directly rather than through the command's apply.
        for (EditCommentView view : views) {
            view.updateComment(comment);
        }

        // Tells the strategy that the command was delivered, so it is removed and a later attach
        // does not repeat it.
        viewCommands.afterApply(updateMessageCommand);
    }

    /**
     * Captures the comment so a queued call can later be replayed unchanged on a newly attached
     * view.
     */
    public class UpdateCommentCommand extends ViewCommand<EditCommentView> {
        public final PostComment comment;

        UpdateCommentCommand(PostComment comment) {
            // The first argument is the tag naming the view method, and the strategy class decides
            // how the command is kept in the queue.
            super("updateComment", OneExecutionStateStrategy.class);
            this.comment = comment;
        }

        @Override
        public void apply(EditCommentView mvpView) {
            mvpView.updateComment(comment);
        }
    }

    @Override
    public void showError(int res) {
        // Same queue-then-deliver sequence; EditCommentView declares the parameter as messageRes,
        // so res here is the same resource id.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(res);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (EditCommentView view : views) {
            view.showError(res);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<EditCommentView> {

        public final int res;

        ShowErrorCommand(int res) {
            super("showError", OneExecutionStateStrategy.class);
            this.res = res;
        }

        @Override
        public void apply(EditCommentView mvpView) {
            mvpView.showError(res);
        }
    }

    @Override
    public void addImage(String filePath) {
        AddImageCommand addImageCommand = new AddImageCommand(filePath);
        // If a path is added and then removed while no view is attached, both commands stay queued
        // and replay in that order, so the image ends up absent.
        viewCommands.beforeApply(addImageCommand);

        if (hasNotView()) return;

        for (EditCommentView view : views) {
            view.addImage(filePath);
        }

        viewCommands.afterApply(addImageCommand);
    }

    public class AddImageCommand extends ViewCommand<EditCommentView> {

        public final String filePath;

        AddImageCommand(String filePath) {
            super("addImage", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(EditCommentView mvpView) {
            mvpView.addImage(filePath);
        }
    }

    @Override
    public void removeImage(String filePath) {
        RemoveImageCommand removeImageCommand = new RemoveImageCommand(filePath);
        viewCommands.beforeApply(removeImageCommand);

        if (hasNotView()) return;

        for (EditCommentView view : views) {
            view.removeImage(filePath);
        }

        viewCommands.afterApply(removeImageCommand);
    }

    public class RemoveImageCommand extends ViewCommand<EditCommentView> {

        public final String filePath;

        RemoveImageCommand(String filePath) {
            super("removeImage", OneExecutionStateStrategy.class);
            this.filePath = filePath;
        }

        @Override
        public void apply(EditCommentView mvpView) {
            mvpView.removeImage(filePath);
        }
    }

    @Override
    public void updateProgress(boolean inProgress) {
        // updateProgress, showToast and hideKeyboard are not declared in EditCommentView itself,
        // so they come through BaseMvpView yet are queued the same way.
        UpdateProgressCommand updateProgressCommand = new UpdateProgressCommand(inProgress);
        viewCommands.beforeApply(updateProgressCommand);

        if (hasNotView()) return;

        for (EditCommentView view : views) {
            view.updateProgress(inProgress);
        }

        viewCommands.afterApply(updateProgressCommand);
    }

    public class UpdateProgressCommand extends ViewCommand<EditCommentView> {
        public final boolean inProgress;

        UpdateProgressCommand(boolean inProgress) {
            super("updateProgress", OneExecutionStateStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(EditCommentView mvpView) {
            mvpView.updateProgress(inProgress);
        }
    }

    @Override
    public void showToast(String message) {
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        viewCommands.beforeApply(showToastCommand);

        if (hasNotView()) return;

        for (EditCommentView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(showToastCommand);
    }

    public class ShowToastCommand extends ViewCommand<EditCommentView> {

        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EditCommentView mvpView) {
            mvpView.showToast(message);
        }
    }

    @Override
    public void showToast(int messageRes) {
        // The int overload of showToast uses a separate command class with the same showToast tag,
        // so the two overloads differ only by class and field type.
        ShowToast1Command showToast1Command = new ShowToast1Command(messageRes);
        viewCommands.beforeApply(showToast1Command);

        if (hasNotView()) return;

        for (EditCommentView view : views) {
            view.showToast(messageRes);
        }

        viewCommands.afterApply(showToast1Command);
    }

    public class ShowToast1Command extends ViewCommand<EditCommentView> {

        public final int messageRes;

        ShowToast1Command(int messageRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(EditCommentView mvpView) {
            mvpView.showToast(messageRes);
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) return;

        for (EditCommentView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Takes no arguments, so a replay simply calls hideKeyboard again.
     */
    public class HideKeyboardCommand extends ViewCommand<EditCommentView> {
        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditCommentView mvpView) {
            mvpView.hideKeyboard();
        }
    }
}
