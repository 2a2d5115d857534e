package com.ralvidor.babyinside.di;

import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCommentReplies;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentCreateComment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentEditComment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentFeedback;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentHospitalBagThings;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentPost;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentPostNotifications;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentPostVariation;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentPosts;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentProfile;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentProfileEdit;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentPurchase;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentUserProfile;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindWelcomeFragment;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCommentsReplies;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCreateComment;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterEditComment;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterNotifications;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPost;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostVariation;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPosts;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterProfile;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterUserProfile;
import com.ralvidor.babyinside.ui.fragment.FragmentFeedback;
import com.ralvidor.babyinside.ui.fragment.FragmentHospitalBagThings;
import com.ralvidor.babyinside.ui.fragment.FragmentHospitalBagThings_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.FragmentPurchase;
import com.ralvidor.babyinside.ui.fragment.FragmentPurchase_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentCommentReplies;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentCommentReplies_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentCreateComment;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentCreateComment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentEditComment;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentEditComment_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPost;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPostPostNotifications;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPostPostNotifications_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPostVariation;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPostVariation_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPost_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPosts;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentPosts_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfile;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfileEdit;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfileEdit_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentProfile_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentUserProfile;
import com.ralvidor.babyinside.ui.fragment.posts.FragmentUserProfile_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.welcome.WelcomeFragment;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent with one factory and subcomponent pair per fragment type. Each
 * pair injects exactly one presenter field into its fragment and keeps nothing else.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * These provider fields are read inside each subcomponent's inject, not when the subcomponent
     * is created. They must be assigned before any fragment is injected, or get() fails with a
     * NullPointerException.
     */
    private Provider<PresenterCommentsReplies> getPresenterCommentRepliesProvider;
    private Provider<PresenterCreateComment> getPresenterCreateCommentProvider;
    private Provider<PresenterEditComment> getPresenterEditCommentProvider;
    private Provider<PresenterNotifications> getPresenterNotificationsProvider;
    private Provider<PresenterPostVariation> getPresenterPostCreateProvider;
    private Provider<PresenterPost> getPresenterPostProvider;
    private Provider<PresenterPosts> getPresenterPostsProvider;
    private Provider<PresenterProfile> getPresenterProfileProvider;
    private Provider<PresenterUserProfile> getPresenterUserProfileProvider;

    /**
     * Builds the welcome subcomponent for one WelcomeFragment. It refuses a null fragment before
     * constructing anything.
     */
    private final class WelcomeFragmentSubcomponentFactory
            implements FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindWelcomeFragment.WelcomeFragmentSubcomponent create(WelcomeFragment fragment) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException on null, so a
            // missing fragment fails here rather than later during injection.
            Preconditions.checkNotNull(fragment);
            return new WelcomeFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentPostPostNotifications. It is stateless: the fragment passed at
     * creation is not kept, and inject works on whichever instance it is given.
     */
    private final class FragmentPostPostNotificationsSubcomponentImpl
            implements FragmentBuilder_BindFragmentPostNotifications.FragmentPostPostNotificationsSubcomponent {
        /**
         * The constructor ignores its argument; the factory's null check is the only use of the
         * fragment at creation time.
         */
        private FragmentPostPostNotificationsSubcomponentImpl(FragmentPostPostNotifications fragment) {}

        @Override
        public void inject(FragmentPostPostNotifications fragment) {
            injectFragmentPostPostNotifications(fragment);
        }

        /**
         * Sets the presenter field on the given instance and returns that same instance. inject
         * discards the return value.
         */
        private FragmentPostPostNotifications injectFragmentPostPostNotifications(FragmentPostPostNotifications instance) {
            // get() runs on every injection, so a fragment injected again asks the provider again.
            // Whether it gets the same presenter depends on the provider's scope.
            FragmentPostPostNotifications_MembersInjector.injectPresenter(instance, getPresenterNotificationsProvider.get());
            return instance;
        }
    }

    /**
     * Factory for the notifications subcomponent. A null fragment is rejected with
     * NullPointerException.
     */
    private final class FragmentPostPostNotificationsSubcomponentFactory
            implements FragmentBuilder_BindFragmentPostNotifications.FragmentPostPostNotificationsSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentPostNotifications.FragmentPostPostNotificationsSubcomponent create(FragmentPostPostNotifications fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentPostPostNotificationsSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentUserProfile. The constructor argument is not stored.
     */
    private final class FragmentUserProfileSubcomponentImpl
            implements FragmentBuilder_BindFragmentUserProfile.FragmentUserProfileSubcomponent {
        private FragmentUserProfileSubcomponentImpl(FragmentUserProfile fragment) {}

        @Override
        public void inject(FragmentUserProfile fragment) {
            injectFragmentUserProfile(fragment);
        }

        /**
         * Sets only the presenter field, taken from getPresenterUserProfileProvider when this call
         * runs.
         */
        private FragmentUserProfile injectFragmentUserProfile(FragmentUserProfile instance) {
            FragmentUserProfile_MembersInjector.injectPresenter(instance, getPresenterUserProfileProvider.get());
            return instance;
        }
    }

    private final class FragmentUserProfileSubcomponentFactory
            implements FragmentBuilder_BindFragmentUserProfile.FragmentUserProfileSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentUserProfile.FragmentUserProfileSubcomponent create(FragmentUserProfile fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentUserProfileSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentCommentReplies. Its presenter type is PresenterCommentsReplies,
     * supplied by getPresenterCommentRepliesProvider.
     */
    private final class FragmentCommentRepliesSubcomponentImpl
            implements FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent {
        private FragmentCommentRepliesSubcomponentImpl(FragmentCommentReplies fragment) {}

        @Override
        public void inject(FragmentCommentReplies fragment) {
            injectFragmentCommentReplies(fragment);
        }

        private FragmentCommentReplies injectFragmentCommentReplies(FragmentCommentReplies instance) {
            FragmentCommentReplies_MembersInjector.injectPresenter(instance, getPresenterCommentRepliesProvider.get());
            return instance;
        }
    }

    private final class FragmentCommentRepliesSubcomponentFactory
            implements FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentCommentReplies.FragmentCommentRepliesSubcomponent create(FragmentCommentReplies fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentCommentRepliesSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentEditComment. The presenter is fetched from
     * getPresenterEditCommentProvider on each inject.
     */
    private final class FragmentEditCommentSubcomponentImpl
            implements FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent {
        private FragmentEditCommentSubcomponentImpl(FragmentEditComment fragment) {}

        @Override
        public void inject(FragmentEditComment fragment) {
            injectFragmentEditComment(fragment);
        }

        private FragmentEditComment injectFragmentEditComment(FragmentEditComment instance) {
            FragmentEditComment_MembersInjector.injectPresenter(instance, getPresenterEditCommentProvider.get());
            return instance;
        }
    }

    private final class FragmentEditCommentSubcomponentFactory
            implements FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentEditComment.FragmentEditCommentSubcomponent create(FragmentEditComment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentEditCommentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentCreateComment. The presenter is fetched from
     * getPresenterCreateCommentProvider on each inject.
     */
    private final class FragmentCreateCommentSubcomponentImpl
            implements FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent {
        private FragmentCreateCommentSubcomponentImpl(FragmentCreateComment fragment) {}

        @Override
        public void inject(FragmentCreateComment fragment) {
            injectFragmentCreateComment(fragment);
        }

        private FragmentCreateComment injectFragmentCreateComment(FragmentCreateComment instance) {
            FragmentCreateComment_MembersInjector.injectPresenter(instance, getPresenterCreateCommentProvider.get());
            return instance;
        }
    }

    private final class FragmentCreateCommentSubcomponentFactory
            implements FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentCreateComment.FragmentCreateCommentSubcomponent create(FragmentCreateComment fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentCreateCommentSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentProfileEdit. Its presenter type is PresenterProfile, not a
     * separate edit presenter.
     */
    private final class FragmentProfileEditSubcomponentImpl
            implements FragmentBuilder_BindFragmentProfileEdit.FragmentProfileEditSubcomponent {
        private FragmentProfileEditSubcomponentImpl(FragmentProfileEdit fragment) {}

        @Override
        public void inject(FragmentProfileEdit fragment) {
            injectFragmentProfileEdit(fragment);
        }

        private FragmentProfileEdit injectFragmentProfileEdit(FragmentProfileEdit instance) {
            // FragmentProfileEdit uses the same getPresenterProfileProvider as FragmentProfile.
            // Both fragments get whatever instance policy that provider has, so changing its
            // scoping changes both screens.
            FragmentProfileEdit_MembersInjector.injectPresenter(instance, getPresenterProfileProvider.get());
            return instance;
        }
    }

    private final class FragmentProfileEditSubcomponentFactory
            implements FragmentBuilder_BindFragmentProfileEdit.FragmentProfileEditSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentProfileEdit.FragmentProfileEditSubcomponent create(FragmentProfileEdit fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentProfileEditSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentProfile. Its presenter is drawn from the same provider as
     * FragmentProfileEdit.
     */
    private final class FragmentProfileSubcomponentImpl
            implements FragmentBuilder_BindFragmentProfile.FragmentProfileSubcomponent {
        private FragmentProfileSubcomponentImpl(FragmentProfile fragment) {}

        @Override
        public void inject(FragmentProfile fragment) {
            injectFragmentProfile(fragment);
        }

        private FragmentProfile injectFragmentProfile(FragmentProfile instance) {
            // FragmentProfile shares getPresenterProfileProvider with FragmentProfileEdit. Give
            // FragmentProfile its own provider if it ever needs a separate presenter.
            FragmentProfile_MembersInjector.injectPresenter(instance, getPresenterProfileProvider.get());
            return instance;
        }
    }

    private final class FragmentProfileSubcomponentFactory
            implements FragmentBuilder_BindFragmentProfile.FragmentProfileSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentProfile.FragmentProfileSubcomponent create(FragmentProfile fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentProfileSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentPost. The presenter comes from getPresenterPostProvider on each
     * inject.
     */
    private final class FragmentPostSubcomponentImpl
            implements FragmentBuilder_BindFragmentPost.FragmentPostSubcomponent {
        private FragmentPostSubcomponentImpl(FragmentPost fragment) {}

        @Override
        public void inject(FragmentPost fragment) {
            injectFragmentPost(fragment);
        }

        private FragmentPost injectFragmentPost(FragmentPost instance) {
            FragmentPost_MembersInjector.injectPresenter(instance, getPresenterPostProvider.get());
            return instance;
        }
    }

    private final class FragmentPostSubcomponentFactory
            implements FragmentBuilder_BindFragmentPost.FragmentPostSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentPost.FragmentPostSubcomponent create(FragmentPost fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentPostSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentPostVariation. Its presenter is supplied through
     * getPresenterPostCreateProvider.
     */
    private final class FragmentPostVariationSubcomponentImpl
            implements FragmentBuilder_BindFragmentPostVariation.FragmentPostVariationSubcomponent {
        private FragmentPostVariationSubcomponentImpl(FragmentPostVariation fragment) {}

        @Override
        public void inject(FragmentPostVariation fragment) {
            injectFragmentPostVariation(fragment);
        }

        private FragmentPostVariation injectFragmentPostVariation(FragmentPostVariation instance) {
            // Despite the field name, getPresenterPostCreateProvider is declared as
            // Provider<PresenterPostVariation>. It is the only source of the presenter for
            // FragmentPostVariation.
            FragmentPostVariation_MembersInjector.injectPresenter(instance, getPresenterPostCreateProvider.get());
            return instance;
        }
    }

    private final class FragmentPostVariationSubcomponentFactory
            implements FragmentBuilder_BindFragmentPostVariation.FragmentPostVariationSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentPostVariation.FragmentPostVariationSubcomponent create(FragmentPostVariation fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentPostVariationSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentPosts. The presenter comes from getPresenterPostsProvider on
     * each inject.
     */
    private final class FragmentPostsSubcomponentImpl
            implements FragmentBuilder_BindFragmentPosts.FragmentPostsSubcomponent {
        private FragmentPostsSubcomponentImpl(FragmentPosts fragment) {}

        @Override
        public void inject(FragmentPosts fragment) {
            injectFragmentPosts(fragment);
        }

        private FragmentPosts injectFragmentPosts(FragmentPosts instance) {
            FragmentPosts_MembersInjector.injectPresenter(instance, getPresenterPostsProvider.get());
            return instance;
        }
    }

    private final class FragmentPostsSubcomponentFactory
            implements FragmentBuilder_BindFragmentPosts.FragmentPostsSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentPosts.FragmentPostsSubcomponent create(FragmentPosts fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentPostsSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentPurchase. The injected member is presenterPurchases, set
     * through injectPresenterPurchases.
     */
    private final class FragmentPurchaseSubcomponentImpl
            implements FragmentBuilder_BindFragmentPurchase.FragmentPurchaseSubcomponent {
        private FragmentPurchaseSubcomponentImpl(FragmentPurchase fragment) {}

        @Override
        public void inject(FragmentPurchase fragment) {
            injectFragmentPurchase(fragment);
        }

        private FragmentPurchase injectFragmentPurchase(FragmentPurchase instance) {
            // Unlike the provider-backed fragments, this presenter comes from a call on the
            // enclosing component each time a fragment is injected. How it is built is decided by
            // iPresenterPurchases.
            FragmentPurchase_MembersInjector.injectPresenterPurchases(instance, iPresenterPurchases());
            return instance;
        }
    }

    private final class FragmentPurchaseSubcomponentFactory
            implements FragmentBuilder_BindFragmentPurchase.FragmentPurchaseSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentPurchase.FragmentPurchaseSubcomponent create(FragmentPurchase fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentPurchaseSubcomponentImpl(fragment);
        }
    }

    /**
     * Subcomponent for one FragmentHospitalBagThings. The injected member is set through
     * injectPresenterHospitalBagThings.
     */
    private final class FragmentHospitalBagThingsSubcomponentImpl
            implements FragmentBuilder_BindFragmentHospitalBagThings.FragmentHospitalBagThingsSubcomponent {
        private FragmentHospitalBagThingsSubcomponentImpl(FragmentHospitalBagThings fragment) {}

        @Override
        public void inject(FragmentHospitalBagThings fragment) {
            injectFragmentHospitalBagThings(fragment);
        }

        private FragmentHospitalBagThings injectFragmentHospitalBagThings(FragmentHospitalBagThings instance) {
            // Like the purchase screen, this presenter comes from a component method call,
            // iPresenterHospitalBagThings, rather than a stored provider field.
            FragmentHospitalBagThings_MembersInjector.injectPresenterHospitalBagThings(instance, iPresenterHospitalBagThings());
            return instance;
        }
    }

    private final class FragmentHospitalBagThingsSubcomponentFactory
            implements FragmentBuilder_BindFragmentHospitalBagThings.FragmentHospitalBagThingsSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentHospitalBagThings.FragmentHospitalBagThingsSubcomponent create(FragmentHospitalBagThings fragment) {
            Preconditions.checkNotNull(fragment);
            return new FragmentHospitalBagThingsSubcomponentImpl(fragment);
        }
    }

    private final class FragmentFeedbackSubcomponentImpl
            implements FragmentBuilder_BindFragmentFeedback.FragmentFeedbackSubcomponent {
        private FragmentFeedbackSubcomponentImpl(FragmentFeedback fragment) {}
    }
}
