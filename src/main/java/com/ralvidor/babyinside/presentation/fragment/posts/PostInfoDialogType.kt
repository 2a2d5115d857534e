/*
 * Each subtype fixes the string and colour resources of one dialog. Types with a payload are data
 * classes, so two values about the same item compare equal; the rest are data objects, one
 * instance each. Serializable lets a type travel in a Bundle, and every payload must then
 * serialize with it, including the User of DeleteFromBlackListWarning. Types that pass only three
 * strings get post_info_no_button as their secondary text. The four delete confirmations of a
 * follower, profile, post or comment colour their primary button with post_info_danger.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.user.User
import java.io.Serializable

/**
 * What PostInfoBottomSheetDialogFragment shows: a title, a description and up to two buttons. A
 * button whose text is empty is hidden; a button colour of null keeps the layout's styling. The
 * type travels back in the dialog's result, so the screen that opened it knows which question was
 * answered; types that carry an id say which item it was about.
 */
sealed class PostInfoDialogType(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val primaryButtonText: Int,
    @StringRes val secondaryButtonText: Int = R.string.post_info_no_button,
    @ColorRes val primaryButtonColor: Int? = null,
    @ColorRes val secondaryButtonColor: Int? = null,
    val useButtonsPriority: Boolean = false,
) : Serializable {

    /**
     * itemId names the item whose shocking content the question is about. The primary button is
     * the show action and the secondary one cancels.
     */
    data class ShowShockedContentWarning(val itemId: Int) : PostInfoDialogType(
        R.string.post_info_shocked_title,
        R.string.post_info_shocked_description,
        R.string.post_info_shocked_show,
        R.string.post_info_cancel
    )

    /**
     * postId names the post the question is about. The primary button confirms and the secondary
     * one cancels.
     */
    data class RemovePostFromHiddenListWarning(val postId: Int) : PostInfoDialogType(
        R.string.post_info_unhide_title,
        R.string.post_info_unhide_description,
        R.string.post_info_unhide_button,
        R.string.post_info_cancel
    )

    /**
     * This is the only type that sets useButtonsPriority. Neither of its buttons is the cancel
     * string: one blurs and the other publishes.
     */
    data object ShockContentWarning : PostInfoDialogType(
        R.string.post_info_shock_content_title,
        R.string.post_info_shock_content_description,
        R.string.post_info_shock_content_blur,
        R.string.post_info_shock_content_publish,
        useButtonsPriority = true
    )

    /**
     * userId names the follower concerned. The primary button takes the post_info_danger colour.
     */
    data class DeleteSubscriptionWarning(val userId: Int) : PostInfoDialogType(
        R.string.post_info_delete_follower_title,
        R.string.post_info_delete_follower_description,
        R.string.post_info_delete_follower_button,
        R.string.post_info_cancel,
        primaryButtonColor = R.color.post_info_danger
    )

    /**
     * This type carries the whole User rather than an id, so the result hands that User back to
     * the screen that opened the dialog.
     */
    data class DeleteFromBlackListWarning(val user: User) : PostInfoDialogType(
        R.string.post_info_unblock_title,
        R.string.post_info_unblock_description,
        R.string.post_info_unblock_button,
        R.string.post_info_cancel
    )

    /**
     * Unlike the delete confirmations, the primary button keeps the layout's colour.
     */
    data object ProfileLogoutWarning : PostInfoDialogType(
        R.string.post_info_logout_title,
        R.string.post_info_logout_description,
        R.string.post_info_logout_button,
        R.string.post_info_cancel
    )

    /**
     * This is a destructive action, so the primary button takes the post_info_danger colour.
     */
    data object ProfileDeleteWarning : PostInfoDialogType(
        R.string.post_info_delete_profile_title,
        R.string.post_info_delete_profile_description,
        R.string.post_info_delete_profile_button,
        R.string.post_info_cancel,
        primaryButtonColor = R.color.post_info_danger
    )

    /**
     * Neither button is the cancel string; both answers lead on to another step.
     */
    data object EmailOrPasswordInvalid : PostInfoDialogType(
        R.string.post_info_invalid_login_title,
        R.string.post_info_invalid_login_description,
        R.string.post_info_invalid_login_retry,
        R.string.post_info_invalid_login_register
    )

    /**
     * Both buttons are actions: use another email or log in.
     */
    data object EmailAlreadyExist : PostInfoDialogType(
        R.string.post_info_email_exist_title,
        R.string.post_info_email_exist_description,
        R.string.post_info_email_exist_other,
        R.string.post_info_email_exist_login
    )

    /**
     * Only three strings are given, so the secondary text falls back to post_info_no_button.
     */
    data object RegisterSuccess : PostInfoDialogType(
        R.string.post_info_register_success_title,
        R.string.post_info_register_success_description,
        R.string.post_info_continue
    )

    /**
     * The button order is the reverse of EmailOrPasswordInvalid: register is primary and retry is
     * secondary.
     */
    data object EmailNotFound : PostInfoDialogType(
        R.string.post_info_email_not_found_title,
        R.string.post_info_email_not_found_description,
        R.string.post_info_email_not_found_register,
        R.string.post_info_email_not_found_retry
    )

    /**
     * The secondary text falls back to post_info_no_button, as in RegisterSuccess.
     */
    data object ChangePasswordSuccess : PostInfoDialogType(
        R.string.post_info_password_changed_title,
        R.string.post_info_password_changed_description,
        R.string.post_info_continue
    )

    /**
     * This shares the delete button text and danger colour with CommentDeleteWarning. It carries
     * no id, so the type itself tells which kind of deletion was confirmed.
     */
    data object PostDeleteWarning : PostInfoDialogType(
        R.string.post_info_delete_post_title,
        R.string.post_info_delete_post_description,
        R.string.post_info_delete_button,
        R.string.post_info_cancel,
        primaryButtonColor = R.color.post_info_danger
    )

    /**
     * Like PostDeleteWarning, this carries no id. The screen that asked must know which comment it
     * meant.
     */
    data object CommentDeleteWarning : PostInfoDialogType(
        R.string.post_info_delete_comment_title,
        R.string.post_info_delete_comment_description,
        R.string.post_info_delete_button,
        R.string.post_info_cancel,
        primaryButtonColor = R.color.post_info_danger
    )
}
