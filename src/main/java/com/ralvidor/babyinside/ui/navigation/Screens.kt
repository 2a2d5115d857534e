/*
 * Defines the navigation destinations handed to a Cicerone router. Each nested object or class is
 * a SupportAppScreen that builds a new fragment in getFragment, or, for a few, an Intent in
 * getActivityIntent that starts another activity. Destinations without arguments are singleton
 * objects. Destinations that need data are classes that keep their constructor arguments in fields
 * and pass them to the fragment's factory when the navigator asks for the fragment. getScreenKey
 * supplies the string the navigator uses to tag and find a destination on the back stack: most
 * keys are the fragment's simple class name, and some add arguments so that several instances of
 * one fragment stay distinct.
 */
package com.ralvidor.babyinside.ui.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.model.ReferenceBookArticle
import com.ralvidor.babyinside.data.model.StickerTextModel
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.model.breath.BreathStageLaborType
import com.ralvidor.babyinside.data.model.posts.ComplainModel
import com.ralvidor.babyinside.data.model.posts.PostActionsItem
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.ui.activity.MainActivity
import com.ralvidor.babyinside.ui.activity.PostScopeFragment
import com.ralvidor.babyinside.ui.fragment.FeedbackFragment
import com.ralvidor.babyinside.ui.fragment.HospitalBagThingsFragment
import com.ralvidor.babyinside.ui.fragment.ImagesFragment
import com.ralvidor.babyinside.ui.fragment.OpenMode
import com.ralvidor.babyinside.ui.fragment.PurchaseFragment
import com.ralvidor.babyinside.ui.fragment.ServicesFragment
import com.ralvidor.babyinside.ui.fragment.UrlDisplayFragment
import com.ralvidor.babyinside.ui.fragment.VideoPlayerFragment
import com.ralvidor.babyinside.ui.fragment.baby.AddBabyFragment
import com.ralvidor.babyinside.ui.fragment.baby.BabyFragment
import com.ralvidor.babyinside.ui.fragment.baby.BabyTodayFragment
import com.ralvidor.babyinside.ui.fragment.baby.ChangeAppModeLoadingFragment
import com.ralvidor.babyinside.ui.fragment.baby.ChecklistInfoBottomDialogFragment
import com.ralvidor.babyinside.ui.fragment.breath.BreathFragment
import com.ralvidor.babyinside.ui.fragment.breath.BreathStageDescriptionFragment
import com.ralvidor.babyinside.ui.fragment.breath.BreathStageFragment
import com.ralvidor.babyinside.ui.fragment.breath.BreathTechniqueFragment
import com.ralvidor.babyinside.ui.fragment.breath.BreathTechniqueGuideFragment
import com.ralvidor.babyinside.ui.fragment.breath.BreathTrainingFragment
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathSettings
import com.ralvidor.babyinside.ui.fragment.calendar.BabyCalendarFragment
import com.ralvidor.babyinside.ui.fragment.calendar.BabyChecklistFragment
import com.ralvidor.babyinside.ui.fragment.calendar.BabySkillsFragment
import com.ralvidor.babyinside.ui.fragment.calendar.CalendarAdvicesFragment
import com.ralvidor.babyinside.ui.fragment.calendar.CalendarFragment
import com.ralvidor.babyinside.ui.fragment.calendar.CalendarTodayFragment
import com.ralvidor.babyinside.ui.fragment.calendar.EveryDayArticleFragment
import com.ralvidor.babyinside.ui.fragment.calendar.MyBabyMonthFragment
import com.ralvidor.babyinside.ui.fragment.calendar.MyBabyPeriodFragment
import com.ralvidor.babyinside.ui.fragment.calendar.MyFragmentMoments
import com.ralvidor.babyinside.ui.fragment.calendar.PremiumRequireFragment
import com.ralvidor.babyinside.ui.fragment.calendar.ShowRequiredPermissionDialog
import com.ralvidor.babyinside.ui.fragment.calendar.SymptomFragment
import com.ralvidor.babyinside.ui.fragment.calendar.SymptomsFragment
import com.ralvidor.babyinside.ui.fragment.calendar.TrimesterCalendarDialogFragment
import com.ralvidor.babyinside.ui.fragment.calendar.WeekInfoFragment
import com.ralvidor.babyinside.ui.fragment.collage.ConfirmDialogFragment
import com.ralvidor.babyinside.ui.fragment.collage.ConfirmMode
import com.ralvidor.babyinside.ui.fragment.collage.CreateFragmentCollage
import com.ralvidor.babyinside.ui.fragment.collage.CreateImageStickerFragment
import com.ralvidor.babyinside.ui.fragment.collage.CreateTextStickerFragment
import com.ralvidor.babyinside.ui.fragment.collage.CropOpenMode
import com.ralvidor.babyinside.ui.fragment.collage.CropPhotoFragment
import com.ralvidor.babyinside.ui.fragment.collage.ShareCollageFragment
import com.ralvidor.babyinside.ui.fragment.collage.ShowCollageFragment
import com.ralvidor.babyinside.ui.fragment.collage.TakeFragmentPhoto
import com.ralvidor.babyinside.ui.fragment.kegel.KegelExerciseFragment
import com.ralvidor.babyinside.ui.fragment.kegel.KegelInfoFragment
import com.ralvidor.babyinside.ui.fragment.kegel.KegelProgressFragment
import com.ralvidor.babyinside.ui.fragment.kegel.KegelTodayFragment
import com.ralvidor.babyinside.ui.fragment.kegel.KegelTrainingFragment
import com.ralvidor.babyinside.ui.fragment.posts.AbstractPostsFragment
import com.ralvidor.babyinside.ui.fragment.posts.ComplainFragment
import com.ralvidor.babyinside.ui.fragment.posts.EditCommentFragment
import com.ralvidor.babyinside.ui.fragment.posts.FollowersMode
import com.ralvidor.babyinside.ui.fragment.posts.PostAppealFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostFeedbackFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostNotificationsFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostProfileFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostProfileSettingsFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostRulesCenterFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostVariationFragment
import com.ralvidor.babyinside.ui.fragment.posts.PostsOpenMode
import com.ralvidor.babyinside.ui.fragment.posts.ProfileBlackListFragment
import com.ralvidor.babyinside.ui.fragment.posts.ProfileFollowersFragment
import com.ralvidor.babyinside.ui.fragment.posts.SearchPostsFragment
import com.ralvidor.babyinside.ui.fragment.posts.auth.AuthByEmailFragment
import com.ralvidor.babyinside.ui.fragment.posts.auth.ChangeProfilePasswordFragment
import com.ralvidor.babyinside.ui.fragment.posts.auth.ChooseAuthMethodFragment
import com.ralvidor.babyinside.ui.fragment.posts.auth.OpenType
import com.ralvidor.babyinside.ui.fragment.posts.auth.PasswordRecoveryConfirmStepFragment
import com.ralvidor.babyinside.ui.fragment.posts.auth.PasswordRecoveryEmailStepFragment
import com.ralvidor.babyinside.ui.fragment.posts.auth.ProfileDataFragment
import com.ralvidor.babyinside.ui.fragment.posts.auth.ProfileOpenMode
import com.ralvidor.babyinside.ui.fragment.posts.auth.RegisterByEmailFragment
import com.ralvidor.babyinside.ui.fragment.posts.auth.UserAgreementFragment
import com.ralvidor.babyinside.ui.fragment.reference_book.ReferenceBookItemFragment
import com.ralvidor.babyinside.ui.fragment.reference_book.ReferenceBookListFragment
import com.ralvidor.babyinside.ui.fragment.settings.BabySettingsFragment
import com.ralvidor.babyinside.ui.fragment.settings.ConfirmFragment
import com.ralvidor.babyinside.ui.fragment.settings.CorrectFragmentDate
import com.ralvidor.babyinside.ui.fragment.settings.CorrectionDateByUltrasoundFragment
import com.ralvidor.babyinside.ui.fragment.settings.LanguagesFragment
import com.ralvidor.babyinside.ui.fragment.settings.MyBabyNotificationSelectDayFragment
import com.ralvidor.babyinside.ui.fragment.settings.NotificationsFragment
import com.ralvidor.babyinside.ui.fragment.settings.SettingsFragment
import com.ralvidor.babyinside.ui.fragment.weight.AddWeightFragment
import com.ralvidor.babyinside.ui.fragment.weight.WeightControlFragment
import com.ralvidor.babyinside.ui.fragment.weight.WeightControlGraphFragment
import com.ralvidor.babyinside.ui.fragment.weight.WeightControlHistoryFragment
import com.ralvidor.babyinside.ui.fragment.weight.WeightControlSettingsFragment
import com.ralvidor.babyinside.ui.fragment.welcome.WelcomeFragment
import com.ralvidor.babyinside.ui.fragment.welcome.select.CorrectUltrasoundDateFragment
import com.ralvidor.babyinside.ui.fragment.welcome.select.DetermineLoadingFragment
import com.ralvidor.babyinside.ui.fragment.welcome.select.ObstetricDateFragment
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectDateFragment
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectDialogFragmentWeek
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectFragmentWeek
import com.ralvidor.babyinside.ui.fragment.welcome.select.SelectType
import com.ralvidor.babyinside.ui.navigation.model.PostOpenMode
import com.ralvidor.babyinside.ui.util.RevealAnimationSetting

import java.util.Date

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Holds no navigation state of its own; callers write Screens.Settings or Screens.Post(id, isFeed)
 * and pass the result to the router, which calls getFragment or getActivityIntent when it performs
 * the command.
 */
object Screens {
    /**
     * Extra name put on the restart intent built by ReloadMain; because the constant is private,
     * any code that reads the flag back from MainActivity's intent has to spell the same literal.
     */
    private const val CHANGE_LOCALE_EXTRA = "CHANGE_LOCALE_EXTRA"

    /**
     * An object is one instance reused on every navigation to it, but getFragment still returns a
     * new fragment on each call, so no fragment state carries over from one visit to the next
     * through this screen.
     */
    object Confirm : SupportAppScreen() {
        override fun getFragment() = ConfirmFragment()
        /**
         * The key is the fragment's simple class name; any two screens that return the same string
         * cannot be told apart when the router looks a destination up by key.
         */
        override fun getScreenKey(): String = ConfirmFragment::class.java.simpleName
    }

    object Languages : SupportAppScreen() {
        override fun getFragment() = LanguagesFragment()
        override fun getScreenKey(): String = LanguagesFragment::class.java.simpleName
    }

    /**
     * openPremium defaults to false and is passed to the factory unchanged; the key ignores it, so
     * Calendar() and Calendar(true) count as the same destination.
     */
    class Calendar(private val openPremium: Boolean = false) : SupportAppScreen() {
        override fun getFragment() = CalendarFragment.newInstance(openPremium)
        override fun getScreenKey(): String = CalendarFragment::class.java.simpleName
    }

    /**
     * Like most objects here, this screen only pairs a fragment built with its no-argument
     * constructor with that fragment's simple name as key.
     */
    object CalendarToday : SupportAppScreen() {
        override fun getFragment() = CalendarTodayFragment()
        override fun getScreenKey(): String = CalendarTodayFragment::class.java.simpleName
    }

    object CalendarServices : SupportAppScreen() {
        override fun getFragment() = ServicesFragment()
        override fun getScreenKey(): String = ServicesFragment::class.java.simpleName
    }

    object CalendarAdvices : SupportAppScreen() {
        override fun getFragment() = CalendarAdvicesFragment()
        override fun getScreenKey(): String = CalendarAdvicesFragment::class.java.simpleName
    }

    object KegelExcercise : SupportAppScreen() {
        override fun getFragment() = KegelExerciseFragment()
        override fun getScreenKey(): String = KegelExerciseFragment::class.java.simpleName
    }

    object KegelToday : SupportAppScreen() {
        override fun getFragment() = KegelTodayFragment()
        override fun getScreenKey(): String = KegelTodayFragment::class.java.simpleName
    }

    object KegelProgress : SupportAppScreen() {
        override fun getFragment() = KegelProgressFragment()
        override fun getScreenKey(): String = KegelProgressFragment::class.java.simpleName
    }

    object KegelInfo : SupportAppScreen() {
        override fun getFragment() = KegelInfoFragment()
        override fun getScreenKey(): String = KegelInfoFragment::class.java.simpleName
    }

    object KegelTraining : SupportAppScreen() {
        override fun getFragment() = KegelTrainingFragment()
        override fun getScreenKey(): String = KegelTrainingFragment::class.java.simpleName
    }

    /**
     * WeightControl, its graph, history and add screens are separate keys, so each can be pushed
     * on top of the others and returned to by name.
     */
    object WeightControl : SupportAppScreen() {
        override fun getFragment() = WeightControlFragment()
        override fun getScreenKey(): String = WeightControlFragment::class.java.simpleName
    }

    object WeightControlGraph : SupportAppScreen() {
        override fun getFragment() = WeightControlGraphFragment()
        override fun getScreenKey(): String = WeightControlGraphFragment::class.java.simpleName
    }

    object WeightControlHistory : SupportAppScreen() {
        override fun getFragment() = WeightControlHistoryFragment()
        override fun getScreenKey(): String = WeightControlHistoryFragment::class.java.simpleName
    }

    object AddWeight : SupportAppScreen() {
        override fun getFragment() = AddWeightFragment()
        override fun getScreenKey(): String = AddWeightFragment::class.java.simpleName
    }

    object ReferenceBookList : SupportAppScreen() {
        override fun getFragment() = ReferenceBookListFragment()
        override fun getScreenKey(): String = ReferenceBookListFragment::class.java.simpleName
    }

    object BreathSettings : SupportAppScreen() {
        override fun getFragment() = FragmentBreathSettings()
        override fun getScreenKey(): String = FragmentBreathSettings::class.java.simpleName
    }

    /**
     * Extends SerializableSupportAppScreen instead of SupportAppScreen, as the breath stage,
     * technique guide, training, every-day article, Post and PostProfile screens also do; fragment
     * and key follow the same pattern as the plain screens.
     */
    object Breath : SerializableSupportAppScreen() {
        override fun getFragment() = BreathFragment()
        override fun getScreenKey(): String = BreathFragment::class.java.simpleName
    }

    object BreathStage : SupportAppScreen() {
        override fun getFragment() = BreathStageFragment()
        override fun getScreenKey(): String = BreathStageFragment::class.java.simpleName
    }

    object BreathTechnique : SupportAppScreen() {
        override fun getFragment() = BreathTechniqueFragment()
        override fun getScreenKey(): String = BreathTechniqueFragment::class.java.simpleName
    }

    /**
     * Returns an Intent instead of a fragment, so the navigator starts an activity; getScreenKey
     * is not overridden, so the key is the library's default.
     */
    object ReloadMain : SupportAppScreen() {
        override fun getActivityIntent(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
                // Combined, they finish every activity in the current task and start MainActivity
                // as the new root, so no older screen remains behind it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                // Added with the value true; a normal launch of MainActivity does not carry this
                // extra, so its presence marks the relaunch.
                putExtra(CHANGE_LOCALE_EXTRA, true)
            }
    }

    /**
     * Builds a VIEW intent for this app's own store listing, using the running packageName, so the
     * link follows whatever application id the build has.
     */
    object AppRatting : SupportAppScreen() {
        override fun getActivityIntent(context: Context) =
            Intent(Intent.ACTION_VIEW)
                .apply {
                    // NO_HISTORY drops the opened activity from history once the user leaves it.
                    // NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task instead of on
                    // top of this app's stack.
                    addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    )
                    data = if (resolveActivity(context.packageManager) != null)
                        Uri.parse("market://details?id=${context.packageName}")
                    else
                        Uri.parse("http://play.google.com/store/apps/details?id=${context.packageName}")
                }
    }

    object Feedback : SupportAppScreen() {
        override fun getFragment() = FeedbackFragment()
        override fun getScreenKey(): String = FeedbackFragment::class.java.simpleName
    }

    object HospitalBagThings : SupportAppScreen() {
        override fun getFragment() = HospitalBagThingsFragment()
        override fun getScreenKey(): String = HospitalBagThingsFragment::class.java.simpleName
    }

    object Purchases : SupportAppScreen() {
        override fun getFragment() = PurchaseFragment()
        override fun getScreenKey(): String = HospitalBagThingsFragment::class.java.simpleName
    }

    object CorrectionDateByUltrasound : SupportAppScreen() {
        override fun getFragment() = CorrectionDateByUltrasoundFragment()
        override fun getScreenKey(): String = CorrectionDateByUltrasoundFragment::class.java.simpleName
    }

    /**
     * Posts and HiddenPosts build the same fragment class with different PostsOpenMode values; the
     * _hidden suffix keeps their keys apart, AbstractPostsFragment versus
     * AbstractPostsFragment_hidden, so both can sit on one stack.
     */
    object Posts : SupportAppScreen() {
        override fun getFragment() = AbstractPostsFragment.newInstance(PostsOpenMode.Default)
        override fun getScreenKey(): String = AbstractPostsFragment::class.java.simpleName
    }

    object HiddenPosts : SupportAppScreen() {
        override fun getFragment() = AbstractPostsFragment.newInstance(PostsOpenMode.Hidden)
        override fun getScreenKey(): String = "${AbstractPostsFragment::class.java.simpleName}_hidden"
    }

    /**
     * Builds SearchPostsFragment but takes its key from the AbstractPostsFragment name plus
     * _search, placing it in the same key family as Posts and HiddenPosts; the reveal animation
     * setting is passed to the fragment factory.
     */
    class SearchPosts(private val setting: RevealAnimationSetting) : SupportAppScreen() {
        override fun getFragment() = SearchPostsFragment.newInstance(setting)
        override fun getScreenKey(): String = "${AbstractPostsFragment::class.java.simpleName}_search"
    }

    /**
     * Builds PostVariationFragment through its no-argument constructor, while PostVariation
     * further down passes a post id through newInstance; both report the same key.
     */
    object PostCreate : SupportAppScreen() {
        override fun getFragment() = PostVariationFragment()
        override fun getScreenKey(): String = PostVariationFragment::class.java.simpleName
    }

    object PostNotifications : SupportAppScreen() {
        override fun getFragment() = PostNotificationsFragment()
        override fun getScreenKey(): String = PostNotificationsFragment::class.java.simpleName
    }

    /**
     * fromWeightControl is passed to the factory as given; the key leaves it out, so both variants
     * are one destination to the router.
     */
    class WeightControlSetting(private val fromWeightControl: Boolean) : SupportAppScreen() {
        override fun getFragment() = WeightControlSettingsFragment.newInstance(fromWeightControl)
        override fun getScreenKey(): String = WeightControlSettingsFragment::class.java.simpleName
    }

    /**
     * The article object goes to the fragment factory; the key is the same for every article, so
     * two articles opened in a row share one key.
     */
    class ReferenceBookItem(private val article: ReferenceBookArticle) : SupportAppScreen() {
        override fun getFragment() = ReferenceBookItemFragment.newInstance(article)
        override fun getScreenKey(): String = ReferenceBookItemFragment::class.java.simpleName
    }

    /**
     * type is the only argument, and every labor-stage type reports the same key.
     */
    class BreathStageInfoDescription(private val type: BreathStageLaborType) : SerializableSupportAppScreen() {
        override fun getFragment() = BreathStageDescriptionFragment.newInstance(type)
        override fun getScreenKey(): String = BreathStageDescriptionFragment::class.java.simpleName
    }

    /**
     * The parameter type is written fully qualified because, inside Screens, the name
     * BreathTechnique resolves to the nested screen object declared above and not to the model
     * class.
     */
    class BreathTechniqueGuide(
        private val technique: com.ralvidor.babyinside.data.model.breath.BreathTechnique
    ) : SerializableSupportAppScreen() {
        override fun getFragment() = BreathTechniqueGuideFragment.newInstance(technique)
        override fun getScreenKey(): String = BreathTechniqueGuideFragment::class.java.simpleName
    }

    /**
     * Takes the same fully qualified technique type as BreathTechniqueGuide for the same reason,
     * and passes it to the training fragment's factory.
     */
    class BreathTraining(
        private val technique: com.ralvidor.babyinside.data.model.breath.BreathTechnique
    ) : SerializableSupportAppScreen() {
        override fun getFragment() = BreathTrainingFragment.newInstance(technique)
        override fun getScreenKey(): String = BreathTrainingFragment::class.java.simpleName
    }

    /**
     * Shows the address inside the app through UrlDisplayFragment, built with getInstance rather
     * than newInstance; OpenUrl further down instead hands the address to another app through an
     * Intent.
     */
    class Url(private val url: String) : SupportAppScreen() {
        override fun getFragment() = UrlDisplayFragment.getInstance(url)
        override fun getScreenKey(): String = UrlDisplayFragment::class.java.simpleName
    }

    /**
     * day is passed to the factory unchanged; every day shares one key.
     */
    class EveryDayArticle(private val day: Int) : SerializableSupportAppScreen() {
        override fun getFragment() = EveryDayArticleFragment.newInstance(day)
        override fun getScreenKey(): String = EveryDayArticleFragment::class.java.simpleName
    }

    /**
     * The PeriodInfo object is passed to the factory; every period shares one key.
     */
    class WeekInfo(private val periodInfo: PeriodInfo) : SupportAppScreen() {
        override fun getFragment() = WeekInfoFragment.newInstance(periodInfo)
        override fun getScreenKey(): String = WeekInfoFragment::class.java.simpleName
    }

    /**
     * Opens the variation fragment for an existing post id; it shares its key with PostCreate.
     */
    class PostVariation(private val postId: Int) : SupportAppScreen() {
        override fun getFragment() = PostVariationFragment.newInstance(postId)
        override fun getScreenKey(): String = PostVariationFragment::class.java.simpleName
    }

    /**
     * Base for screens that open PostScopeFragment in a given PostOpenMode. Subclasses only fix
     * the three arguments, and each of them reports the single key PostScopeFragment, whatever the
     * mode or post.
     */
    open class PostScope(
        private val mode: PostOpenMode,
        private val postId: Int,
        private val isFeed: Boolean,
    ) : SupportAppScreen() {
        override fun getFragment() = PostScopeFragment.newInstance(mode, postId, isFeed)
        override fun getScreenKey(): String = PostScopeFragment::class.java.simpleName
    }

    /**
     * Modes that concern no particular post pass -1 as postId and false as isFeed; as objects,
     * these presets are single shared instances.
     */
    object PostAuthScope : PostScope(PostOpenMode.Auth, -1, false)
    object PostCreateScope : PostScope(PostOpenMode.Create, -1, false)

    /**
     * Edit carries a real post id but always passes false for isFeed; only PostViewScope below
     * lets the caller choose isFeed.
     */
    class PostEditScope(postId: Int) : PostScope(PostOpenMode.Edit, postId, false)

    /**
     * Forwards both the caller's post id and feed flag, under the same shared PostScopeFragment
     * key as the other scope presets.
     */
    class PostViewScope(postId: Int, isFeed: Boolean) : PostScope(PostOpenMode.View, postId, isFeed)

    /**
     * Calls a different newInstance overload that takes only a user id, and adds that id to the
     * key; users 3 and 8 give PostScopeFragment_user_3 and PostScopeFragment_user_8 as separate
     * entries.
     */
    class PostUserScope(private val userId: Int) : SupportAppScreen() {
        override fun getFragment() = PostScopeFragment.newInstance(userId)
        override fun getScreenKey(): String = "${PostScopeFragment::class.java.simpleName}_user_$userId"
    }

    /**
     * Like PostAuthScope and PostCreateScope, this preset has no post, so it passes -1 and false.
     */
    object PostNotificationsScope : PostScope(PostOpenMode.Notifications, -1, false)

    /**
     * Goes through PostScopeFragment in RulesCenter mode, unlike PostRulesCenter at the end, which
     * builds PostRulesCenterFragment directly under its own key.
     */
    object PostRulesCenterScope : PostScope(PostOpenMode.RulesCenter, -1, false)

    /**
     * list and selected are public vals, unlike the private arguments of most screens, so callers
     * can read them back from the screen object.
     */
    class PostImagesScope(
        val list: List<String>,
        val selected: String
    ) : SupportAppScreen() {
        /**
         * Uses the newInstance overload that takes the URL list and the selected entry.
         */
        override fun getFragment() = PostScopeFragment.newInstance(list, selected)
        /**
         * The key holds the list size and the selected string, with no separator after the class
         * name. For example, three URLs with a.jpg selected give
         * PostScopeFragmentlist[3]_selected[a.jpg]. Two lists of equal size with the same
         * selection give equal keys.
         */
        override fun getScreenKey(): String =
            "${PostScopeFragment::class.java.simpleName}list[${list.size}]_selected[$selected]"
    }

    /**
     * The key joins the id and the feed flag, so Post(7, true) gives PostFragment_7_true and
     * Post(7, false) gives PostFragment_7_false. The same post opened with the two flag values is
     * therefore two separate destinations.
     */
    class Post(private val postId: Int, private val isFeed: Boolean) : SerializableSupportAppScreen() {
        override fun getFragment() = PostFragment.newInstance(postId, isFeed)
        override fun getScreenKey(): String = "${PostFragment::class.java.simpleName}_${postId}_$isFeed"
    }

    /**
     * Declared before its base class, which Kotlin allows. It only fixes OpenMode.Posts; the URLs
     * and the selected URL are passed up unchanged.
     */
    class PostImages(urls: List<String>, selectedUrl: String) :
        ImagesScope(OpenMode.Posts, urls, selectedUrl)

    /**
     * Fixes OpenMode.Main, and callers may leave out selectedUrl, in which case the default is
     * passed up to ImagesScope.
     */
    class Images(urls: List<String>, selectedUrl: String = "") :
        ImagesScope(OpenMode.Main, urls, selectedUrl)

    /**
     * Base for the image viewers. Subclasses choose the OpenMode, and every image screen reports
     * the key ImagesFragment, whatever its mode or URLs.
     */
    open class ImagesScope(
        private val openMode: OpenMode,
        private val urls: List<String>,
        private val selectedUrl: String
    ) : SupportAppScreen() {

        override fun getFragment() =
            ImagesFragment.newInstance(
                openMode,
                urls,
                selectedUrl
            )

        override fun getScreenKey(): String = ImagesFragment::class.java.simpleName
    }

    /**
     * The edit mode is always EditMode.Comment; postId and commentId reach the factory in that
     * order.
     */
    class EditComment(private val postId: Int, private val commentId: Int) : SupportAppScreen() {
        override fun getFragment() =
            EditCommentFragment.newInstance(postId, commentId, EditCommentFragment.EditMode.Comment)
        override fun getScreenKey(): String = EditCommentFragment::class.java.simpleName
    }

    /**
     * The user id is part of the key, so PostProfile(42) becomes PostProfileFragment_42 and
     * profiles of different users can be stacked and found separately.
     */
    class PostProfile(private val userId: Int) : SerializableSupportAppScreen() {
        override fun getFragment() = PostProfileFragment.newInstance(userId)
        override fun getScreenKey(): String = "${PostProfileFragment::class.java.simpleName}_$userId"
    }

    //ObstetricWelcome
    object Welcome : SupportAppScreen() {
        /**
         * First screen of the welcome flow; the date-selection screens below are the ones this
         * section leads to.
         */
        override fun getFragment() = WelcomeFragment()
        override fun getScreenKey(): String = WelcomeFragment::class.java.simpleName
    }

    /**
     * The key adds the type's string form to the class name, so each SelectType value is its own
     * destination.
     */
    class SelectDate(private val type: SelectType) : SupportAppScreen() {
        override fun getFragment() = SelectDateFragment.newInstance(type)
        override fun getScreenKey(): String = "${SelectDateFragment::class.java.simpleName}_$type"
    }

    /**
     * SelectWeekDialog and SelectWeek build different fragment classes and so have different keys.
     */
    object SelectWeekDialog : SupportAppScreen() {
        override fun getFragment() = SelectDialogFragmentWeek()
        override fun getScreenKey(): String = SelectDialogFragmentWeek::class.java.simpleName
    }

    object SelectWeek : SupportAppScreen() {
        override fun getFragment() = SelectFragmentWeek()
        override fun getScreenKey(): String = SelectFragmentWeek::class.java.simpleName
    }

    /**
     * The Date reference is kept as given and passed to the factory when the navigator requests
     * the fragment.
     */
    class CorrectUltrasoundDate(private val ultrasoundDate: Date) : SupportAppScreen() {
        override fun getFragment() = CorrectUltrasoundDateFragment.newInstance(ultrasoundDate)
        override fun getScreenKey(): String = CorrectUltrasoundDateFragment::class.java.simpleName
    }

    object ObstetricDate : SupportAppScreen() {
        override fun getFragment() = ObstetricDateFragment()
        override fun getScreenKey(): String = ObstetricDateFragment::class.java.simpleName
    }

    object DetermineLoading : SupportAppScreen() {
        override fun getFragment() = DetermineLoadingFragment()
        override fun getScreenKey(): String = DetermineLoadingFragment::class.java.simpleName
    }

    //Settings
    object Settings : SupportAppScreen() {
        /**
         * Entry point of the settings section; the date correction, video and notification screens
         * below follow the same single-key pattern.
         */
        override fun getFragment() = SettingsFragment()
        override fun getScreenKey(): String = SettingsFragment::class.java.simpleName
    }

    object CorrectDate : SupportAppScreen() {
        override fun getFragment() = CorrectFragmentDate()
        override fun getScreenKey(): String = CorrectFragmentDate::class.java.simpleName
    }

    /**
     * The url string is passed to the factory as given; every video shares one key.
     */
    class VideoPlayer(private val url: String) : SupportAppScreen() {
        override fun getFragment() = VideoPlayerFragment.newInstance(url)
        override fun getScreenKey(): String = VideoPlayerFragment::class.java.simpleName
    }

    /**
     * Builds MyBabyPeriodFragment under that fragment's own key, while MyBabyMonth builds the
     * month fragment under a separate key.
     */
    object MyBaby : SupportAppScreen() {
        override fun getFragment() = MyBabyPeriodFragment()
        override fun getScreenKey(): String = MyBabyPeriodFragment::class.java.simpleName
    }

    object MyBabyMonth : SupportAppScreen() {
        override fun getFragment() = MyBabyMonthFragment()
        override fun getScreenKey(): String = MyBabyMonthFragment::class.java.simpleName
    }

    object Notifications : SupportAppScreen() {
        override fun getFragment() = NotificationsFragment()
        override fun getScreenKey(): String = NotificationsFragment::class.java.simpleName
    }

    object MyBabyNotificationSelectDate : SupportAppScreen() {
        override fun getFragment() = MyBabyNotificationSelectDayFragment()
        override fun getScreenKey(): String = MyBabyNotificationSelectDayFragment::class.java.simpleName
    }

    /**
     * Week, month and birth date string are public vals passed to the factory in that order; the
     * birth date stays a String here and is not parsed.
     */
    class TrimesterCalendarDialog(
        val currentWeek: Int,
        val currentMonth: Int,
        val dateBirth: String
    ) : SupportAppScreen() {
        override fun getFragment() =
            TrimesterCalendarDialogFragment.newInstance(currentWeek, currentMonth, dateBirth)
        override fun getScreenKey(): String = TrimesterCalendarDialogFragment::class.java.simpleName
    }

    /**
     * Hands url to whichever app handles ACTION_VIEW for it, with no flags added; Uri.parse does
     * not check the string, so any text still produces an Intent.
     */
    class OpenUrl(val url: String) : SupportAppScreen() {
        override fun getActivityIntent(context: Context): Intent =
            Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
    }

    object RequirePremium : SupportAppScreen() {
        override fun getFragment() = PremiumRequireFragment()
        override fun getScreenKey(): String = PremiumRequireFragment::class.java.simpleName
    }

    object MyMoments : SupportAppScreen() {
        override fun getFragment() = MyFragmentMoments()
        override fun getScreenKey(): String = MyFragmentMoments::class.java.simpleName
    }

    object TakePhoto : SupportAppScreen() {
        override fun getFragment() = TakeFragmentPhoto()
        override fun getScreenKey(): String = TakeFragmentPhoto::class.java.simpleName
    }

    /**
     * Path and crop mode are passed to the factory in that order; every crop shares one key.
     */
    class CropPhoto(private val path: String, private val mode: CropOpenMode) : SupportAppScreen() {
        override fun getFragment() = CropPhotoFragment.newInstance(path, mode)
        override fun getScreenKey(): String = CropPhotoFragment::class.java.simpleName
    }

    /**
     * The image path is the collage fragment's only input.
     */
    class CreateCollage(private val path: String) : SupportAppScreen() {
        override fun getFragment() = CreateFragmentCollage.newInstance(path)
        override fun getScreenKey(): String = CreateFragmentCollage::class.java.simpleName
    }

    object RequiredPermissionDialog : SupportAppScreen() {
        override fun getFragment() = ShowRequiredPermissionDialog()
        override fun getScreenKey(): String = ShowRequiredPermissionDialog::class.java.simpleName
    }

    /**
     * Calls the factory with no model. EditTextSticker further down passes an existing
     * StickerTextModel to the same fragment class, and both report one key.
     */
    object CreateTextSticker : SupportAppScreen() {
        override fun getFragment() = CreateTextStickerFragment.newInstance()
        override fun getScreenKey(): String = CreateTextStickerFragment::class.java.simpleName
    }

    object CreateImageSticker : SupportAppScreen() {
        override fun getFragment() = CreateImageStickerFragment()
        override fun getScreenKey(): String = CreateImageStickerFragment::class.java.simpleName
    }

    class ShowCollage(private val path: String) : SupportAppScreen() {
        override fun getFragment() = ShowCollageFragment.newInstance(path)
        override fun getScreenKey(): String = ShowCollageFragment::class.java.simpleName
    }

    /**
     * model is a public val and is passed to the overload of CreateTextStickerFragment.newInstance
     * that takes a model.
     */
    class EditTextSticker(val model: StickerTextModel) : SupportAppScreen() {
        override fun getFragment() = CreateTextStickerFragment.newInstance(model)
        override fun getScreenKey(): String = CreateTextStickerFragment::class.java.simpleName
    }

    /**
     * The ConfirmMode value decides which confirmation the dialog fragment shows; every mode
     * shares one key.
     */
    class ConfirmDialog(val mode: ConfirmMode) : SupportAppScreen() {
        override fun getFragment() = ConfirmDialogFragment.newInstance(mode)
        override fun getScreenKey(): String = ConfirmDialogFragment::class.java.simpleName
    }

    class ShareCollage(val path: String) : SupportAppScreen() {
        override fun getFragment() = ShareCollageFragment.newInstance(path)
        override fun getScreenKey(): String = ShareCollageFragment::class.java.simpleName
    }

    object Symptoms : SupportAppScreen() {
        override fun getFragment() = SymptomsFragment.newInstance()
        override fun getScreenKey(): String = SymptomsFragment::class.java.simpleName
    }

    /**
     * title is the only argument passed to the symptom fragment; every symptom shares one key.
     */
    class Symptom(val title: String) : SupportAppScreen() {
        override fun getFragment() = SymptomFragment.newInstance(title)
        override fun getScreenKey(): String = SymptomFragment::class.java.simpleName
    }

    object AddBaby : SupportAppScreen() {
        override fun getFragment() = AddBabyFragment.newInstance()
        override fun getScreenKey(): String = AddBabyFragment::class.java.simpleName
    }

    /**
     * The target AppMode is passed to the loading fragment; the key does not depend on the mode.
     */
    class ChangeAppMode(private val mode: AppMode) : SupportAppScreen() {
        override fun getFragment() = ChangeAppModeLoadingFragment.newInstance(mode)
        override fun getScreenKey(): String = ChangeAppModeLoadingFragment::class.java.simpleName
    }

    object BabyToday : SupportAppScreen() {
        override fun getFragment() = BabyTodayFragment.newInstance()
        override fun getScreenKey(): String = BabyTodayFragment::class.java.simpleName
    }

    object Baby : SupportAppScreen() {
        override fun getFragment() = BabyFragment.newInstance()
        override fun getScreenKey(): String = BabyFragment::class.java.simpleName
    }

    object BabySettings : SupportAppScreen() {
        override fun getFragment() = BabySettingsFragment.newInstance()
        override fun getScreenKey(): String = BabySettingsFragment::class.java.simpleName
    }

    object BabyCalendar : SupportAppScreen() {
        override fun getFragment() = BabyCalendarFragment.newInstance()
        override fun getScreenKey(): String = BabyCalendarFragment::class.java.simpleName
    }

    object BabySkill : SupportAppScreen() {
        override fun getFragment() = BabySkillsFragment.newInstance()
        override fun getScreenKey(): String = BabySkillsFragment::class.java.simpleName
    }

    object BabyChecklist : SupportAppScreen() {
        override fun getFragment() = BabyChecklistFragment.newInstance()
        override fun getScreenKey(): String = BabyChecklistFragment::class.java.simpleName
    }

    /**
     * Builds the bottom dialog fragment through its constructor, unlike the Baby screens above,
     * which use newInstance.
     */
    object BabyChecklistBottomDialog : SupportAppScreen() {
        override fun getFragment() = ChecklistInfoBottomDialogFragment()
        override fun getScreenKey(): String = ChecklistInfoBottomDialogFragment::class.java.simpleName
    }

    object ChooseAuthMethod : SupportAppScreen() {
        override fun getFragment() = ChooseAuthMethodFragment()
        override fun getScreenKey(): String = ChooseAuthMethodFragment::class.java.simpleName
    }

    /**
     * The OpenType value is passed to the agreement fragment; the key ignores it.
     */
    class UserAgreementDialog(private val type: OpenType) : SupportAppScreen() {
        override fun getFragment() = UserAgreementFragment.newInstance(type)
        override fun getScreenKey(): String = UserAgreementFragment::class.java.simpleName
    }

    /**
     * The key adds openMode.name, so each ProfileOpenMode value is a separate back-stack entry
     * named ProfileDataFragment_ followed by that name.
     */
    class ProfileData(private val openMode: ProfileOpenMode) : SupportAppScreen() {
        override fun getFragment() = ProfileDataFragment.newInstance(openMode)
        override fun getScreenKey(): String = "${ProfileDataFragment::class.java.simpleName}_${openMode.name}"
    }

    /**
     * email may be null and defaults to null; it reaches the factory unchanged.
     */
    class AuthByEmail(val email: String? = null) : SupportAppScreen() {
        override fun getFragment() = AuthByEmailFragment.newInstance(email)
        override fun getScreenKey(): String = AuthByEmailFragment::class.java.simpleName
    }

    object RegisterByEmail : SupportAppScreen() {
        override fun getFragment() = RegisterByEmailFragment()
        override fun getScreenKey(): String = RegisterByEmailFragment::class.java.simpleName
    }

    object PasswordRecoveryEmailStep : SupportAppScreen() {
        override fun getFragment() = PasswordRecoveryEmailStepFragment()
        override fun getScreenKey(): String = PasswordRecoveryEmailStepFragment::class.java.simpleName
    }

    /**
     * email and token are both passed to the confirm step, in that order; neither is part of the
     * key.
     */
    class PasswordRecoveryConfirmStep(private val email: String, private val token: String) :
        SupportAppScreen() {
        override fun getFragment() = PasswordRecoveryConfirmStepFragment.newInstance(email, token)
        override fun getScreenKey(): String = PasswordRecoveryConfirmStepFragment::class.java.simpleName
    }

    object ChangeProfilePassword : SupportAppScreen() {
        override fun getFragment() = ChangeProfilePasswordFragment()
        override fun getScreenKey(): String = ChangeProfilePasswordFragment::class.java.simpleName
    }

    /**
     * The factory takes mode before userId, the reverse of this constructor. The key holds both,
     * so followers and other modes of one user, or of different users, are distinct entries.
     */
    class PostProfileFollowers(private val userId: Int, private val mode: FollowersMode) : SupportAppScreen() {
        override fun getFragment() = ProfileFollowersFragment.newInstance(mode, userId)
        override fun getScreenKey(): String =
            "${ProfileFollowersFragment::class.java.simpleName}_${mode.name}_$userId"
    }

    object PostProfileBlackList : SupportAppScreen() {
        override fun getFragment() = ProfileBlackListFragment()
        override fun getScreenKey(): String = ProfileBlackListFragment::class.java.simpleName
    }

    /**
     * The primary constructor is private, so callers must pass a post or a comment, and toComplain
     * converts either into the ComplainModel that the fragment receives.
     */
    class ComplainPost private constructor(private val model: ComplainModel) : SupportAppScreen() {
        constructor(post: PostActionsItem) : this(post.toComplain())

        constructor(comment: PostComment) : this(comment.toComplain())

        override fun getFragment() = ComplainFragment.newInstance(model)
        override fun getScreenKey(): String = ComplainFragment::class.java.simpleName
    }

    object PostProfileSettings : SupportAppScreen() {
        override fun getFragment() = PostProfileSettingsFragment()
        override fun getScreenKey(): String = PostProfileSettings::class.java.simpleName
    }

    object PostFeedback : SupportAppScreen() {
        override fun getFragment() = PostFeedbackFragment()
        override fun getScreenKey(): String = PostFeedbackFragment::class.java.simpleName
    }

    /**
     * id is passed to the appeal fragment; every appeal shares one key.
     */
    class PostAppeal(private val id: Int) : SupportAppScreen() {
        override fun getFragment() = PostAppealFragment.newInstance(id)
        override fun getScreenKey(): String = PostAppealFragment::class.java.simpleName
    }

    /**
     * Builds PostRulesCenterFragment directly under its own class name as key.
     */
    object PostRulesCenter : SupportAppScreen() {
        override fun getFragment() = PostRulesCenterFragment()
        override fun getScreenKey(): String = PostRulesCenterFragment::class.java.simpleName
    }
}
