/*
 * Defines the app's navigation destinations for the Cicerone router. Each nested object or class
 * is one screen. Most build a fragment in getFragment; AppRatting, OpenUrl and ReloadMain instead
 * build an Intent in getActivityIntent. Screens without arguments are singleton objects. Screens
 * with arguments are classes that keep their constructor values and pass them to the fragment's
 * factory when the navigator asks for the fragment. getScreenKey gives the name the navigator
 * records for the back-stack entry. Most screens use the fragment's simple class name, and some
 * append their arguments so that different instances get different keys. The open bases PostScope
 * and ImagesScope let several screens share one fragment and one key while fixing the open mode.
 */
package com.ralvidor.babyinside.presentation.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.model.ReferenceBookArticle
import com.ralvidor.babyinside.data.model.StickerTextModel
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.data.model.posts.ComplainModel
import com.ralvidor.babyinside.data.model.posts.PostActionsItem
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.activity.PostScopeFragment
import com.ralvidor.babyinside.presentation.fragment.FeedbackFragment
import com.ralvidor.babyinside.presentation.fragment.HospitalBagThingsFragment
import com.ralvidor.babyinside.presentation.fragment.ImagesFragment
import com.ralvidor.babyinside.presentation.fragment.OpenMode
import com.ralvidor.babyinside.presentation.fragment.PurchaseFragment
import com.ralvidor.babyinside.presentation.fragment.ServicesFragment
import com.ralvidor.babyinside.presentation.fragment.UrlDisplayFragment
import com.ralvidor.babyinside.presentation.fragment.VideoPlayerFragment
import com.ralvidor.babyinside.presentation.fragment.baby.AddBabyFragment
import com.ralvidor.babyinside.presentation.fragment.baby.BabyFragment
import com.ralvidor.babyinside.presentation.fragment.baby.BabyTodayFragment
import com.ralvidor.babyinside.presentation.fragment.baby.ChangeAppModeLoadingFragment
import com.ralvidor.babyinside.presentation.fragment.baby.ChecklistInfoBottomDialogFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathStageDescriptionFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathStageFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathTechniqueFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathTechniqueGuideFragment
import com.ralvidor.babyinside.presentation.fragment.breath.BreathTrainingFragment
import com.ralvidor.babyinside.presentation.fragment.breath.FragmentBreathSettings
import com.ralvidor.babyinside.presentation.fragment.calendar.BabyCalendarFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.BabyChecklistFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.BabySkillsFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarAdvicesFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.CalendarTodayFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.EveryDayArticleFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.MyBabyMonthFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.MyBabyPeriodFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.MyFragmentMoments
import com.ralvidor.babyinside.presentation.fragment.calendar.PremiumRequireFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.ShowRequiredPermissionDialog
import com.ralvidor.babyinside.presentation.fragment.calendar.SymptomFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.SymptomsFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.TrimesterCalendarDialogFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.WeekInfoFragment
import com.ralvidor.babyinside.presentation.fragment.collage.ConfirmDialogFragment
import com.ralvidor.babyinside.presentation.fragment.collage.ConfirmMode
import com.ralvidor.babyinside.presentation.fragment.collage.CreateFragmentCollage
import com.ralvidor.babyinside.presentation.fragment.collage.CreateImageStickerFragment
import com.ralvidor.babyinside.presentation.fragment.collage.CreateTextStickerFragment
import com.ralvidor.babyinside.presentation.fragment.collage.CropOpenMode
import com.ralvidor.babyinside.presentation.fragment.collage.CropPhotoFragment
import com.ralvidor.babyinside.presentation.fragment.collage.ShareCollageFragment
import com.ralvidor.babyinside.presentation.fragment.collage.ShowCollageFragment
import com.ralvidor.babyinside.presentation.fragment.collage.TakeFragmentPhoto
import com.ralvidor.babyinside.presentation.fragment.debug.DebugLogsFragment
import com.ralvidor.babyinside.presentation.fragment.debug.DebugOptionsFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelExerciseFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelInfoFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelProgressFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelTodayFragment
import com.ralvidor.babyinside.presentation.fragment.kegel.KegelTrainingFragment
import com.ralvidor.babyinside.presentation.fragment.posts.AbstractPostsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.ComplainFragment
import com.ralvidor.babyinside.presentation.fragment.posts.EditCommentFragment
import com.ralvidor.babyinside.presentation.fragment.posts.FollowersMode
import com.ralvidor.babyinside.presentation.fragment.posts.PostAppealFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostFeedbackFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostNotificationsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostProfileFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostProfileSettingsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostRulesCenterFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostVariationFragment
import com.ralvidor.babyinside.presentation.fragment.posts.PostsOpenMode
import com.ralvidor.babyinside.presentation.fragment.posts.ProfileBlackListFragment
import com.ralvidor.babyinside.presentation.fragment.posts.ProfileFollowersFragment
import com.ralvidor.babyinside.presentation.fragment.posts.SearchPostsFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.AuthByEmailFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ChangeProfilePasswordFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ChooseAuthMethodFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.OpenType
import com.ralvidor.babyinside.presentation.fragment.posts.auth.PasswordRecoveryConfirmStepFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.PasswordRecoveryEmailStepFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ProfileDataFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ProfileOpenMode
import com.ralvidor.babyinside.presentation.fragment.posts.auth.RegisterByEmailFragment
import com.ralvidor.babyinside.presentation.fragment.posts.auth.UserAgreementFragment
import com.ralvidor.babyinside.presentation.fragment.reference_book.ReferenceBookItemFragment
import com.ralvidor.babyinside.presentation.fragment.reference_book.ReferenceBookListFragment
import com.ralvidor.babyinside.presentation.fragment.settings.BabySettingsFragment
import com.ralvidor.babyinside.presentation.fragment.settings.ConfirmFragment
import com.ralvidor.babyinside.presentation.fragment.settings.CorrectFragmentDate
import com.ralvidor.babyinside.presentation.fragment.settings.CorrectionDateByUltrasoundFragment
import com.ralvidor.babyinside.presentation.fragment.settings.LanguagesFragment
import com.ralvidor.babyinside.presentation.fragment.settings.MyBabyNotificationSelectDayFragment
import com.ralvidor.babyinside.presentation.fragment.settings.NotificationsFragment
import com.ralvidor.babyinside.presentation.fragment.settings.SettingsFragment
import com.ralvidor.babyinside.presentation.fragment.weight.AddWeightFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlGraphFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlHistoryFragment
import com.ralvidor.babyinside.presentation.fragment.weight.WeightControlSettingsFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.WelcomeFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.CorrectUltrasoundDateFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.DetermineLoadingFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.ObstetricDateFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectDateFragment
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectDialogFragmentWeek
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectFragmentWeek
import com.ralvidor.babyinside.presentation.fragment.welcome.select.SelectType
import com.ralvidor.babyinside.presentation.navigation.model.PostOpenMode
import com.ralvidor.babyinside.presentation.util.RevealAnimationSetting
import com.ralvidor.babyinside.ui.babyinfo.BabyInfoFragment
import com.ralvidor.babyinside.ui.babyinfo.info.AboutSummaryInfoDialogFragment

import java.util.Date

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Only a namespace: it holds no mutable state, and its single private constant is read only by
 * ReloadMain. Callers pass these objects or instances to the router, and the navigator calls
 * getFragment each time it shows the screen, so every navigation builds a new fragment even when
 * the screen object is a shared singleton.
 */
object Screens {

    /**
     * Argumentless screens are objects, so the router gets the same instance every time.
     * getFragment still constructs a new WelcomeFragment on each call, so no fragment state
     * survives between navigations.
     */
    object Welcome : SupportAppScreen() {
        override fun getFragment() = WelcomeFragment()
        /**
         * Keying by the fragment's simple class name makes the back-stack entry for this screen
         * "WelcomeFragment". A backTo with this screen looks for that exact string, so two screens
         * that return the same key cannot be told apart on the stack.
         */
        override fun getScreenKey(): String = WelcomeFragment::class.java.simpleName
    }

    object ObstetricDate : SupportAppScreen() {
        override fun getFragment() = ObstetricDateFragment()
        override fun getScreenKey(): String = ObstetricDateFragment::class.java.simpleName
    }

    object DetermineLoading : SupportAppScreen() {
        override fun getFragment() = DetermineLoadingFragment()
        override fun getScreenKey(): String = DetermineLoadingFragment::class.java.simpleName
    }

    /**
     * Keeps the ultrasound date only to hand it to CorrectUltrasoundDateFragment.newInstance. The
     * key ignores the date, so two instances built with different dates produce the same
     * back-stack name.
     */
    class CorrectUltrasoundDate(private val ultrasoundDate: Date) : SupportAppScreen() {
        override fun getFragment() = CorrectUltrasoundDateFragment.newInstance(ultrasoundDate)
        override fun getScreenKey(): String = CorrectUltrasoundDateFragment::class.java.simpleName
    }

    object SelectWeek : SupportAppScreen() {
        override fun getFragment() = SelectFragmentWeek()
        override fun getScreenKey(): String = SelectFragmentWeek::class.java.simpleName
    }

    /**
     * The dialog variant of week selection has its own fragment class and therefore its own key.
     * It can sit on the stack next to SelectWeek without either one matching the other in a backTo
     * lookup.
     */
    object SelectWeekDialog : SupportAppScreen() {
        override fun getFragment() = SelectDialogFragmentWeek()
        override fun getScreenKey(): String = SelectDialogFragmentWeek::class.java.simpleName
    }

    /**
     * The selection type is forwarded to the factory and also appended to the key through string
     * interpolation. For example, a type whose string form is T gives "SelectDateFragment_T", so
     * date pickers opened with different types become separate back-stack entries.
     */
    class SelectDate(private val type: SelectType) : SupportAppScreen() {
        override fun getFragment() = SelectDateFragment.newInstance(type)
        override fun getScreenKey(): String = "SelectDateFragment_$type"
    }

    /**
     * The open type only shapes the fragment's arguments. The key stays "UserAgreementFragment"
     * for every type, unlike SelectDate or ProfileData, which put their argument into the key.
     */
    class UserAgreementDialog(private val type: OpenType) : SupportAppScreen() {
        override fun getFragment() = UserAgreementFragment.newInstance(type)
        override fun getScreenKey(): String = UserAgreementFragment::class.java.simpleName
    }

    object RegisterByEmail : SupportAppScreen() {
        override fun getFragment() = RegisterByEmailFragment()
        override fun getScreenKey(): String = RegisterByEmailFragment::class.java.simpleName
    }

    /**
     * The mode's name is part of the key, so opening profile data in two different modes gives two
     * distinct entries, "ProfileDataFragment_" followed by each mode's name. The same mode opened
     * twice shares one key.
     */
    class ProfileData(private val openMode: ProfileOpenMode) : SupportAppScreen() {
        override fun getFragment() = ProfileDataFragment.newInstance(openMode)
        override fun getScreenKey(): String = "ProfileDataFragment_${openMode.name}"
    }

    object ChooseAuthMethod : SupportAppScreen() {
        override fun getFragment() = ChooseAuthMethodFragment()
        override fun getScreenKey(): String = ChooseAuthMethodFragment::class.java.simpleName
    }

    class AuthByEmail(val email: String? = null) : SupportAppScreen() {
        override fun getFragment() = AuthByEmailFragment.newInstance(email)
        override fun getScreenKey(): String = AuthByEmailFragment::class.java.simpleName
    }

    /**
     * Overrides only getActivityIntent and never getFragment, so navigating here starts an
     * external activity through the Intent rather than replacing a fragment in the container.
     */
    object AppRatting : SupportAppScreen() {

        override fun getActivityIntent(context: Context): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            // NO_HISTORY keeps the launched activity out of the task's history once the user
            // leaves it. MULTIPLE_TASK together with NEW_DOCUMENT opens it as its own document
            // task, separate from the app's task.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            intent.data = if (intent.resolveActivity(context.packageManager) != null) {
                Uri.parse("market://details?id=" + context.packageName)
            } else {
                Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
            }
            return intent
        }
    }

    /**
     * Wraps the given string in an ACTION_VIEW intent with no flags and no category, so the system
     * picks whichever installed app handles the URI scheme. Uri.parse does not validate the
     * string, so a malformed url is passed through as-is.
     */
    class OpenUrl(val url: String) : SupportAppScreen() {
        override fun getActivityIntent(context: Context): Intent {
            return Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
    }

    /**
     * First screen of the password recovery flow. It takes no arguments, while the confirm step
     * below must be constructed with values the caller already has.
     */
    object PasswordRecoveryEmailStep : SupportAppScreen() {
        override fun getFragment() = PasswordRecoveryEmailStepFragment()
        override fun getScreenKey(): String = PasswordRecoveryEmailStepFragment::class.java.simpleName
    }

    /**
     * Carries the email and token into PasswordRecoveryConfirmStepFragment.newInstance. The key is
     * constant, so confirm steps opened with different email or token values share one back-stack
     * name.
     */
    class PasswordRecoveryConfirmStep(private val email: String, private val token: String)
        : SupportAppScreen() {
        override fun getFragment() =
            PasswordRecoveryConfirmStepFragment.newInstance(email, token)

        override fun getScreenKey(): String = PasswordRecoveryConfirmStepFragment::class.java.simpleName
    }

    /**
     * Opens the posts list in PostsOpenMode.Default. It shares AbstractPostsFragment with
     * HiddenPosts and SearchPosts but uses the bare class name as its key.
     */
    object Posts : SupportAppScreen() {
        override fun getFragment() = AbstractPostsFragment.newInstance(PostsOpenMode.Default)
        override fun getScreenKey(): String = AbstractPostsFragment::class.java.simpleName
    }

    /**
     * Same fragment as Posts but in PostsOpenMode.Hidden. The literal key
     * "AbstractPostsFragment_hidden" keeps it distinct from Posts, so both lists can be on the
     * stack and be targeted separately.
     */
    object HiddenPosts : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return AbstractPostsFragment.newInstance(PostsOpenMode.Hidden)
        }

        override fun getScreenKey(): String {
            return "AbstractPostsFragment_hidden"
        }
    }

    /**
     * Modes that do not refer to a particular post pass -1 as postId and false for isFeed. The
     * scope fragment receives these fixed values rather than real ones.
     */
    object PostAuthScope : PostScope(PostOpenMode.Auth, -1, false)

    /**
     * The only PostScope subclass besides PostEditScope that passes a real post id, together with
     * the caller's flag for whether the post was opened from the feed.
     */
    class PostViewScope(postId: Int, isFeed: Boolean) : PostScope(PostOpenMode.View, postId, isFeed)

    object PostNotificationsScope : PostScope(PostOpenMode.Notifications, -1, false)

    object PostRulesCenterScope : PostScope(PostOpenMode.RulesCenter, -1, false)

    object PostCreateScope : PostScope(PostOpenMode.Create, -1, false)

    /**
     * Shared base for the scoped post screens. Each subclass fixes the open mode and the post
     * values, and all of them return "PostScopeFragment" as their key. A backTo with any one of
     * them therefore matches whichever scoped post entry carries that name.
     */
    open class PostScope(private val mode: PostOpenMode, private val postId: Int, private val isFeed: Boolean)
        : SupportAppScreen() {
        override fun getFragment() = PostScopeFragment.newInstance(mode, postId, isFeed)
        override fun getScreenKey(): String = PostScopeFragment::class.java.simpleName
    }

    /**
     * Reuses ImagesScope with OpenMode.Posts, so the images open directly in ImagesFragment.
     * PostImagesScope, below, instead wraps the images in a PostScopeFragment.
     */
    class PostImages(urls: List<String>, selectedUrl: String) : ImagesScope(OpenMode.Posts, urls, selectedUrl)

    /**
     * The list and the selected URL go to the PostScopeFragment overload that takes images.
     */
    class PostImagesScope(val list: List<String>, val selected: String) : SupportAppScreen() {
        override fun getFragment(): Fragment = PostScopeFragment.newInstance(list, selected)

        override fun getScreenKey(): String {
            // The key encodes the list size and the selected URL. For example, three URLs with
            // "a.jpg" selected give "PostScopeFragmentlist[3]_selected[a.jpg]". Two galleries of
            // the same size with the same selection therefore share a key even if their URLs
            // differ.
            return "PostScopeFragmentlist[" + list.size + "]_selected[" + selected + "]"
        }
    }

    /**
     * Opens the scope fragment through its user-id overload. The key embeds the id, so user 12
     * gives "PostScopeFragment_user_12" and each user is a separate entry.
     */
    class PostUserScope(private val userId: Int) : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return PostScopeFragment.newInstance(userId)
        }

        override fun getScreenKey(): String {
            return "PostScopeFragment_user_$userId"
        }
    }

    /**
     * Extends SerializableSupportAppScreen rather than SupportAppScreen. It passes both the post
     * id and the feed flag to PostFragment.newInstance.
     */
    class Post(private val postId: Int, private val isFeed: Boolean) : SerializableSupportAppScreen() {
        override fun getFragment(): Fragment {
            return PostFragment.newInstance(postId, isFeed)
        }

        override fun getScreenKey(): String {
            // Both arguments are in the key, so post 42 opened from the feed gives
            // "PostFragment_42_true" and the same post opened elsewhere gives
            // "PostFragment_42_false". These are two separate back-stack entries.
            return "PostFragment_$postId" + "_$isFeed"
        }
    }

    /**
     * The ComplainModel constructor is private, so callers must supply either a post item or a
     * comment. The public constructors convert these with toComplain before delegating, and the
     * fragment only ever receives the converted model.
     */
    class ComplainPost private constructor(private val model: ComplainModel) : SupportAppScreen() {

        constructor(post: PostActionsItem) : this(post.toComplain())
        constructor(comment: PostComment) : this(comment.toComplain())

        override fun getFragment(): Fragment {
            return ComplainFragment.newInstance(model)
        }

        override fun getScreenKey(): String = ComplainFragment::class.java.simpleName
    }

    /**
     * Serializable like Post. The user id goes to the fragment and into the key, so profile 7 is
     * "PostProfileFragment_7" and profiles of different users stack as distinct entries.
     */
    class PostProfile(private val userId: Int) : SerializableSupportAppScreen() {

        override fun getFragment(): Fragment {
            return PostProfileFragment.newInstance(userId)
        }

        override fun getScreenKey(): String {
            return "PostProfileFragment_$userId"
        }
    }

    class PostProfileFollowers(private val userId: Int, private val mode: FollowersMode) : SupportAppScreen() {

        /**
         * The factory takes the mode first and the user id second, which is the reverse of this
         * class's constructor order.
         */
        override fun getFragment(): Fragment = ProfileFollowersFragment.newInstance(mode, userId)

        override fun getScreenKey(): String {
            // Both the mode name and the user are keyed. For example, mode name M and user 7 give
            // "ProfileFollowersFragment_M_7", so the two follower lists of one user are separate
            // entries.
            return "ProfileFollowersFragment_${mode.name}_$userId"
        }
    }

    /**
     * The edit mode carries a real post id but always passes false for the feed flag.
     */
    class PostEditScope(postId: Int) : PostScope(PostOpenMode.Edit, postId, false)

    /**
     * Builds PostVariationFragment without arguments. It shares the key "PostVariationFragment"
     * with PostVariation(postId), so the create and edit-by-id variants cannot be told apart on
     * the back stack.
     */
    object PostCreate: SupportAppScreen() {

        override fun getFragment(): Fragment {
            return PostVariationFragment()
        }

        override fun getScreenKey(): String = PostVariationFragment::class.java.simpleName
    }

    object PostNotifications : SupportAppScreen() {

        override fun getFragment(): Fragment {
            return PostNotificationsFragment()
        }

        override fun getScreenKey(): String = PostNotificationsFragment::class.java.simpleName
    }

    object PostProfileBlackList : SupportAppScreen() {

        override fun getFragment(): Fragment {
            return ProfileBlackListFragment()
        }

        override fun getScreenKey(): String = ProfileBlackListFragment::class.java.simpleName
    }

    object PostProfileSettings : SupportAppScreen() {

        override fun getFragment(): Fragment {
            return PostProfileSettingsFragment()
        }

        /**
         * The key is taken from this screen object's own class, giving "PostProfileSettings", not
         * from the fragment class name used by most other screens.
         */
        override fun getScreenKey(): String {
            return PostProfileSettings::class.java.simpleName
        }
    }

    object PostRulesCenter : SupportAppScreen() {

        override fun getFragment(): Fragment {
            return PostRulesCenterFragment()
        }

        override fun getScreenKey(): String = PostRulesCenterFragment::class.java.simpleName
    }

    object PostFeedback : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return PostFeedbackFragment()
        }

        override fun getScreenKey(): String = PostFeedbackFragment::class.java.simpleName
    }

    /**
     * The id is forwarded to PostAppealFragment.newInstance. The key ignores it, so appeals for
     * different ids share one back-stack name.
     */
    class PostAppeal(private val id: Int) : SupportAppScreen() {

        override fun getFragment(): Fragment {
            return PostAppealFragment.newInstance(id)
        }

        override fun getScreenKey(): String = PostAppealFragment::class.java.simpleName
    }

    class PostVariation(private val postId: Int) : SupportAppScreen() {

        override fun getFragment(): Fragment {
            return PostVariationFragment.newInstance(postId)
        }

        override fun getScreenKey(): String = PostVariationFragment::class.java.simpleName
    }

    /**
     * The reveal animation setting is handed to the fragment. The key is the literal
     * "AbstractPostsFragment_search", which differs from the Posts and HiddenPosts keys even
     * though this screen builds SearchPostsFragment.
     */
    class SearchPosts(private val setting: RevealAnimationSetting) : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return SearchPostsFragment.newInstance(setting)
        }

        override fun getScreenKey(): String {
            return "AbstractPostsFragment_search"
        }
    }

    object RequirePremium : SupportAppScreen() {
        override fun getFragment(): Fragment = PremiumRequireFragment()
        override fun getScreenKey(): String = PremiumRequireFragment::class.java.simpleName
    }

    object AddWeight : SupportAppScreen() {
        override fun getFragment() = AddWeightFragment()
        override fun getScreenKey(): String = AddWeightFragment::class.java.simpleName
    }

    /**
     * The settings screens below are parameterless objects keyed by their fragment class names.
     * Each navigation creates a fresh fragment with no arguments.
     */
    object Settings : SupportAppScreen() {
        override fun getFragment() = SettingsFragment()
        override fun getScreenKey(): String = SettingsFragment::class.java.simpleName
    }

    object Languages : SupportAppScreen() {
        override fun getFragment() = LanguagesFragment()
        override fun getScreenKey(): String = LanguagesFragment::class.java.simpleName
    }

    object Notifications : SupportAppScreen() {
        override fun getFragment() = NotificationsFragment()
        override fun getScreenKey(): String = NotificationsFragment::class.java.simpleName
    }

    object CorrectDate : SupportAppScreen() {
        override fun getFragment() = CorrectFragmentDate()
        override fun getScreenKey(): String = CorrectFragmentDate::class.java.simpleName
    }

    object Confirm : SupportAppScreen() {
        override fun getFragment() = ConfirmFragment()
        override fun getScreenKey(): String = ConfirmFragment::class.java.simpleName
    }

    object CorrectionDateByUltrasound : SupportAppScreen() {
        override fun getFragment() = CorrectionDateByUltrasoundFragment()
        override fun getScreenKey(): String = CorrectionDateByUltrasoundFragment::class.java.simpleName
    }

    object Feedback : SupportAppScreen() {
        override fun getFragment() = FeedbackFragment()
        override fun getScreenKey(): String = FeedbackFragment::class.java.simpleName
    }

    object Purchases : SupportAppScreen() {
        override fun getFragment() = PurchaseFragment()
        override fun getScreenKey(): String = PurchaseFragment::class.java.simpleName
    }

    /**
     * The confirm mode is forwarded to ConfirmDialogFragment.newInstance and is public on the
     * screen. The key does not depend on the mode.
     */
    class ConfirmDialog(val mode: ConfirmMode) : SupportAppScreen() {
        override fun getFragment(): Fragment = ConfirmDialogFragment.newInstance(mode)
        override fun getScreenKey(): String = ConfirmDialogFragment::class.java.simpleName
    }

    /**
     * openPremium defaults to false, so Calendar() and Calendar(true) differ only in what the
     * fragment receives. Both share the key "CalendarFragment".
     */
    class Calendar(private val openPremium: Boolean = false) : SupportAppScreen() {
        override fun getFragment() = CalendarFragment.newInstance(openPremium)
        override fun getScreenKey(): String = CalendarFragment::class.java.simpleName
    }

    object CalendarServices : SupportAppScreen() {
        override fun getFragment() = ServicesFragment()
        override fun getScreenKey(): String = ServicesFragment::class.java.simpleName
    }

    object CalendarAdvices : SupportAppScreen() {
        override fun getFragment() = CalendarAdvicesFragment()
        override fun getScreenKey(): String = CalendarAdvicesFragment::class.java.simpleName
    }

    object CalendarToday : SupportAppScreen() {
        override fun getFragment() = CalendarTodayFragment()
        override fun getScreenKey(): String = CalendarTodayFragment::class.java.simpleName
    }

    object Symptoms : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return SymptomsFragment.newInstance()
        }

        override fun getScreenKey(): String = SymptomsFragment::class.java.simpleName
    }

    /**
     * One of the screens declared as SerializableSupportAppScreen. The others include Post,
     * PostProfile, the breath stage, technique guide and training screens, and EveryDayArticle.
     */
    object Breath : SerializableSupportAppScreen() {
        override fun getFragment(): Fragment = BreathFragment()
        override fun getScreenKey(): String = BreathFragment::class.java.simpleName
    }

    /**
     * The main-mode image viewer. When no selection is given, selectedUrl is the empty string, and
     * it is passed to the fragment as-is.
     */
    class Images(urls: List<String>, selectedUrl: String = "")
        : ImagesScope(OpenMode.Main, urls, selectedUrl)

    /**
     * Shared base for the image viewers. The open mode, the URL list and the selected URL are
     * forwarded together, and every subclass uses the key "ImagesFragment" regardless of mode or
     * content.
     */
    open class ImagesScope(private val openMode: OpenMode, private val urls: List<String>, private val selectedUrl: String)
        : SupportAppScreen() {
        override fun getFragment() = ImagesFragment.newInstance(openMode, urls, selectedUrl)
        override fun getScreenKey(): String = ImagesFragment::class.java.simpleName
    }

    /**
     * The symptom title is the only argument the fragment gets. The key is shared across titles.
     */
    class Symptom(val title: String) : SupportAppScreen() {
        override fun getFragment() = SymptomFragment.newInstance(title)
        override fun getScreenKey(): String = SymptomFragment::class.java.simpleName
    }

    object TakePhoto : SupportAppScreen() {
        override fun getFragment() = TakeFragmentPhoto()
        override fun getScreenKey(): String = TakeFragmentPhoto::class.java.simpleName
    }

    object Baby : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return BabyFragment.newInstance()
        }

        override fun getScreenKey(): String = BabyFragment::class.java.simpleName
    }

    object BabyChecklist : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return BabyChecklistFragment.newInstance()
        }

        override fun getScreenKey(): String = BabyChecklistFragment::class.java.simpleName
    }

    object BabyChecklistBottomDialog : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return ChecklistInfoBottomDialogFragment()
        }

        override fun getScreenKey(): String = ChecklistInfoBottomDialogFragment::class.java.simpleName
    }

    object BreathStage: SupportAppScreen() {
        override fun getFragment(): Fragment {
            return BreathStageFragment()
        }

        override fun getScreenKey(): String = BreathStageFragment::class.java.simpleName
    }

    /**
     * The labor stage type is forwarded to the description fragment. The key is constant across
     * types.
     */
    class BreathStageInfoDescription(private val type: BreathStageLaborType): SerializableSupportAppScreen() {
        override fun getFragment(): Fragment {
            return BreathStageDescriptionFragment.newInstance(type)
        }

        override fun getScreenKey(): String = BreathStageDescriptionFragment::class.java.simpleName
    }

    object BreathTechnique: SupportAppScreen(){
        override fun getFragment(): Fragment= BreathTechniqueFragment()
        override fun getScreenKey(): String = BreathTechniqueFragment::class.java.simpleName
    }

    /**
     * The parameter type is fully qualified because the simple name BreathTechnique inside Screens
     * resolves to the sibling screen object declared above, not to the data model.
     */
    class BreathTechniqueGuide(private val technique: com.ralvidor.babyinside.data.model.breath.BreathTechnique): SerializableSupportAppScreen(){
        override fun getFragment(): Fragment = BreathTechniqueGuideFragment.newInstance(technique)
        override fun getScreenKey(): String = BreathTechniqueGuideFragment::class.java.simpleName
    }

    /**
     * Takes the same fully qualified technique model as BreathTechniqueGuide for the same reason,
     * and passes it to BreathTrainingFragment.newInstance.
     */
    class BreathTraining(private val technique: com.ralvidor.babyinside.data.model.breath.BreathTechnique): SerializableSupportAppScreen(){
        override fun getFragment(): Fragment = BreathTrainingFragment.newInstance(technique)
        override fun getScreenKey(): String = BreathTrainingFragment::class.java.simpleName
    }

    object BreathSettings: SupportAppScreen(){
        override fun getFragment(): Fragment = FragmentBreathSettings()
        override fun getScreenKey(): String = FragmentBreathSettings::class.java.simpleName
    }


    object BabySkill : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return BabySkillsFragment.newInstance()
        }

        override fun getScreenKey(): String = BabySkillsFragment::class.java.simpleName
    }

    /**
     * The PeriodInfo instance goes straight to WeekInfoFragment.newInstance. Week screens for
     * different periods share the key "WeekInfoFragment".
     */
    class WeekInfo(private val periodInfo: PeriodInfo) : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return WeekInfoFragment.newInstance(periodInfo)
        }

        override fun getScreenKey(): String = WeekInfoFragment::class.java.simpleName
    }

    object TrimesterCalendarDialog : SupportAppScreen() {
        override fun getFragment() = TrimesterCalendarDialogFragment.newInstance()
        override fun getScreenKey(): String = TrimesterCalendarDialogFragment::class.java.simpleName
    }

    /**
     * The day number is forwarded to EveryDayArticleFragment.newInstance. Articles for different
     * days share one key.
     */
    class EveryDayArticle(private val day: Int) : SerializableSupportAppScreen() {
        override fun getFragment() = EveryDayArticleFragment.newInstance(day)
        override fun getScreenKey(): String = EveryDayArticleFragment::class.java.simpleName
    }

    /**
     * The collage file path is forwarded unchanged. ShowCollage, CreateCollage and ShareCollage
     * each use their own fragment class name as the key.
     */
    class ShowCollage(private val path: String) : SupportAppScreen() {
        override fun getFragment() = ShowCollageFragment.newInstance(path)
        override fun getScreenKey(): String = ShowCollageFragment::class.java.simpleName
    }

    object BabyToday : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return BabyTodayFragment.newInstance()
        }

        override fun getScreenKey(): String = BabyTodayFragment::class.java.simpleName
    }

    object BabyCalendar : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return BabyCalendarFragment.newInstance()
        }

        override fun getScreenKey(): String = BabyCalendarFragment::class.java.simpleName
    }

    object ReferenceBookList : SupportAppScreen() {
        override fun getFragment() = ReferenceBookListFragment()
        override fun getScreenKey(): String = ReferenceBookListFragment::class.java.simpleName
    }

    /**
     * The whole article object is passed to the fragment factory rather than an id.
     */
    class ReferenceBookItem(private val article: ReferenceBookArticle) : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return ReferenceBookItemFragment.newInstance(article)
        }

        override fun getScreenKey(): String = ReferenceBookItemFragment::class.java.simpleName
    }

    object MyMoments : SupportAppScreen() {
        override fun getFragment(): Fragment = MyFragmentMoments()
        override fun getScreenKey(): String = MyFragmentMoments::class.java.simpleName
    }

    object BabySettings : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return BabySettingsFragment.newInstance()
        }

        override fun getScreenKey(): String = BabySettingsFragment::class.java.simpleName
    }

    /**
     * The target app mode is forwarded to the loading fragment.
     */
    class ChangeAppMode(private val mode: AppMode) : SupportAppScreen() {
        override fun getFragment(): Fragment = ChangeAppModeLoadingFragment.newInstance(mode)
        override fun getScreenKey(): String = ChangeAppModeLoadingFragment::class.java.simpleName
    }

    object ChangeProfilePassword : SupportAppScreen() {
        override fun getFragment(): Fragment = ChangeProfilePasswordFragment()
        override fun getScreenKey(): String = ChangeProfilePasswordFragment::class.java.simpleName
    }

    object MyBaby : SupportAppScreen() {
        override fun getFragment() = MyBabyPeriodFragment()
        override fun getScreenKey(): String = MyBabyPeriodFragment::class.java.simpleName
    }

    object MyBabyMonth : SupportAppScreen() {
        override fun getFragment() = MyBabyMonthFragment()
        override fun getScreenKey(): String = MyBabyMonthFragment::class.java.simpleName
    }

    object MyBabyNotificationSelectDate : SupportAppScreen() {
        override fun getFragment() = MyBabyNotificationSelectDayFragment()
        override fun getScreenKey(): String = MyBabyNotificationSelectDayFragment::class.java.simpleName
    }

    object RequiredPermissionDialog : SupportAppScreen() {
        override fun getFragment() = ShowRequiredPermissionDialog()
        override fun getScreenKey(): String = ShowRequiredPermissionDialog::class.java.simpleName
    }

    class CreateCollage(private val path: String) : SupportAppScreen() {
        override fun getFragment() = CreateFragmentCollage.newInstance(path)
        override fun getScreenKey(): String = CreateFragmentCollage::class.java.simpleName
    }

    /**
     * Unlike CreateCollage, the path is a public property, so callers holding the screen can read
     * it.
     */
    class ShareCollage(val path: String) : SupportAppScreen() {
        override fun getFragment() = ShareCollageFragment.newInstance(path)
        override fun getScreenKey(): String = ShareCollageFragment::class.java.simpleName
    }

    object InfoDialog : SupportAppScreen() {
        override fun getFragment() = AboutSummaryInfoDialogFragment.newInstance()
        override fun getScreenKey(): String = AboutSummaryInfoDialogFragment::class.java.simpleName
    }

    /**
     * Creating and editing a text sticker use the same fragment and the same key.
     * CreateTextSticker calls newInstance with no arguments, while EditTextSticker passes the
     * sticker model.
     */
    object CreateTextSticker : SupportAppScreen() {
        override fun getFragment() = CreateTextStickerFragment.newInstance()
        override fun getScreenKey(): String = CreateTextStickerFragment::class.java.simpleName
    }

    object CreateImageSticker : SupportAppScreen() {
        override fun getFragment() = CreateImageStickerFragment()
        override fun getScreenKey(): String = CreateImageStickerFragment::class.java.simpleName
    }

    class EditTextSticker(val model: StickerTextModel) : SupportAppScreen() {
        override fun getFragment() = CreateTextStickerFragment.newInstance(model)
        override fun getScreenKey(): String = CreateTextStickerFragment::class.java.simpleName
    }

    object BabyInfo : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return BabyInfoFragment.newInstance()
        }

        override fun getScreenKey(): String = BabyInfoFragment::class.java.simpleName
    }

    object AddBaby : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return AddBabyFragment.newInstance()
        }

        override fun getScreenKey(): String = AddBabyFragment::class.java.simpleName
    }

    /**
     * Restarts MainActivity instead of showing a fragment.
     */
    object ReloadMain : SupportAppScreen() {
        override fun getActivityIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK removes every activity in the current task before
                // MainActivity starts, so the back stack does not keep screens from before the
                // restart.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Marks the restart with a true boolean under CHANGE_LOCALE_EXTRA. Because the
                // constant is private, the receiving side must use the same string literal to read
                // it.
                putExtra(CHANGE_LOCALE_EXTRA, true)
            }
        }
    }

    /**
     * The image path and the crop open mode are both forwarded to CropPhotoFragment.newInstance.
     */
    class CropPhoto(private val path: String, private val mode: CropOpenMode) : SupportAppScreen() {
        override fun getFragment() = CropPhotoFragment.newInstance(path, mode)
        override fun getScreenKey(): String = CropPhotoFragment::class.java.simpleName
    }

    object HospitalBagThings : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return HospitalBagThingsFragment()
        }

        override fun getScreenKey(): String = HospitalBagThingsFragment::class.java.simpleName
    }

    /**
     * The video URL is forwarded to the player fragment. Different URLs share the key
     * "VideoPlayerFragment".
     */
    class VideoPlayer(private val url: String) : SupportAppScreen() {
        override fun getFragment() = VideoPlayerFragment.newInstance(url)
        override fun getScreenKey(): String = VideoPlayerFragment::class.java.simpleName
    }

    /**
     * Fixes EditMode.Comment and passes the post and comment ids. Keying by class name means edits
     * of different comments share one entry.
     */
    class EditComment(private val postId: Int, private val commentId: Int) : SupportAppScreen() {
        override fun getFragment() = EditCommentFragment.newInstance(postId, commentId, EditCommentFragment.EditMode.Comment)
        override fun getScreenKey(): String = EditCommentFragment::class.java.simpleName
    }

    /**
     * The Kegel screens are parameterless objects, and each one builds a new fragment per
     * navigation.
     */
    object KegelToday : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return KegelTodayFragment()
        }

        override fun getScreenKey(): String = KegelTodayFragment::class.java.simpleName
    }


    object KegelProgress: SupportAppScreen() {
        override fun getFragment(): Fragment {
            return KegelProgressFragment()
        }

        override fun getScreenKey(): String = KegelProgressFragment::class.java.simpleName
    }
    object KegelExcercise: SupportAppScreen() {
        override fun getFragment(): Fragment {
            return KegelExerciseFragment()
        }

        override fun getScreenKey(): String = KegelExerciseFragment::class.java.simpleName
    }
    object KegelTraining: SupportAppScreen(){
        override fun getFragment(): Fragment {
            return KegelTrainingFragment()
        }

        override fun getScreenKey(): String = KegelTrainingFragment::class.java.simpleName
    }
    object KegelInfo: SupportAppScreen(){
        override fun getFragment(): Fragment {
            return KegelInfoFragment()
        }

        override fun getScreenKey(): String = KegelInfoFragment::class.java.simpleName
    }

    /**
     * The debug screens follow the same pattern: no arguments, and keyed by their fragment class
     * names.
     */
    object DebugOptions : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return DebugOptionsFragment()
        }

        override fun getScreenKey(): String = DebugOptionsFragment::class.java.simpleName
    }

    object DebugLogs : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return DebugLogsFragment()
        }

        override fun getScreenKey(): String = DebugLogsFragment::class.java.simpleName
    }

    /**
     * Shows the URL inside the app through UrlDisplayFragment.getInstance, whereas OpenUrl hands
     * the URL to another app through an Intent.
     */
    class Url(private val url: String) : SupportAppScreen() {
        override fun getFragment(): Fragment = UrlDisplayFragment.getInstance(url)
        override fun getScreenKey(): String = UrlDisplayFragment::class.java.simpleName
    }

    object WeightControl : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return WeightControlFragment()
        }

        override fun getScreenKey(): String = WeightControlFragment::class.java.simpleName
    }

    /**
     * The flag telling the settings fragment whether it was opened from weight control is
     * forwarded. Both flag values share one key.
     */
    class WeightControlSetting(private val fromWeightControl: Boolean) : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return WeightControlSettingsFragment.newInstance(fromWeightControl)
        }

        override fun getScreenKey(): String = WeightControlSettingsFragment::class.java.simpleName
    }

    object WeightControlGraph : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return WeightControlGraphFragment()
        }

        override fun getScreenKey(): String = WeightControlGraphFragment::class.java.simpleName
    }

    object WeightControlHistory : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return WeightControlHistoryFragment()
        }

        override fun getScreenKey(): String = WeightControlHistoryFragment::class.java.simpleName
    }

    /**
     * The only file-level constant. ReloadMain uses it as the extra name on the restart Intent.
     */
    private const val CHANGE_LOCALE_EXTRA = "CHANGE_LOCALE_EXTRA"
}
