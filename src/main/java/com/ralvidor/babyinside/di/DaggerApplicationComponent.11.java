package com.ralvidor.babyinside.di;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreath;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathSettings;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathStage;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathStageDescription;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathTechnique;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathTechniqueGuide;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentBreathTraining;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentFeedback;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentReferenceBookItem;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentReferenceBookList;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindHeightPickerDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindNeedPremiumDialogFragment;
import com.ralvidor.babyinside.ui.fragment.FragmentFeedback;
import com.ralvidor.babyinside.ui.fragment.FragmentFeedback_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreath;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathSettings;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathSettings_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathStage;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathStageDescription;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathStageDescription_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathStage_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTechnique;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTechniqueGuide;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTechniqueGuide_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTechnique_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTraining;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreathTraining_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.breath.FragmentBreath_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.reference_book.FragmentReferenceBookItem;
import com.ralvidor.babyinside.ui.fragment.reference_book.FragmentReferenceBookItem_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.reference_book.FragmentReferenceBookList;
import com.ralvidor.babyinside.ui.fragment.reference_book.FragmentReferenceBookList_MembersInjector;
import com.ralvidor.babyinside.ui.view.HeightPickerDialogFragment;
import com.ralvidor.babyinside.ui.view.HeightPickerDialogFragment_MembersInjector;
import com.ralvidor.babyinside.ui.view.NeedPremiumDialogFragment;
import com.ralvidor.babyinside.ui.view.NeedPremiumDialogFragment_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of ApplicationComponent. Every nested factory and subcomponent here is an inner
 * class, not a static one. It reads the three provider fields and the helper methods of this
 * component directly, so it cannot exist without an enclosing component instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Shared by every subcomponent below. Each injection calls get() again, so whether two fragments
   * receive the same RepositoryPreferences depends on how this provider was built, not on anything
   * in this class.
   */
  private Provider<RepositoryPreferences> getCacheStorageProvider;

  private Provider<RepositoryLang> getCacheLangProvider;

  private Provider<RepositoryUser> getRepositoryUserProvider;

  /**
   * Each factory builds a new subcomponent for the fragment passed in. The subcomponent does not
   * keep that fragment, so the object given to create() and the one later passed to inject() are
   * tied together only by the caller.
   */
  private final class FragmentFeedbackSubcomponentFactory implements FragmentBuilder_BindFragmentFeedback.FragmentFeedbackSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentFeedback.FragmentFeedbackSubcomponent create(
        FragmentFeedback arg0) {
    // A null fragment fails here with a NullPointerException, before any subcomponent is created.
    // The same check opens every factory in this class.
    Preconditions.checkNotNull(arg0);
    return new FragmentFeedbackSubcomponentImpl(arg0);
    }
  }

  private final class FragmentBreathTechniqueGuideSubcomponentFactory implements FragmentBuilder_BindFragmentBreathTechniqueGuide.FragmentBreathTechniqueGuideSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathTechniqueGuide.FragmentBreathTechniqueGuideSubcomponent create(
        FragmentBreathTechniqueGuide arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathTechniqueGuideSubcomponentImpl(arg0);
    }
  }

  private final class FragmentBreathTrainingSubcomponentFactory implements FragmentBuilder_BindFragmentBreathTraining.FragmentBreathTrainingSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathTraining.FragmentBreathTrainingSubcomponent create(
        FragmentBreathTraining arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathTrainingSubcomponentImpl(arg0);
    }
  }

  private final class FragmentBreathStageDescriptionSubcomponentFactory implements FragmentBuilder_BindFragmentBreathStageDescription.FragmentBreathStageDescriptionSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathStageDescription.FragmentBreathStageDescriptionSubcomponent create(
        FragmentBreathStageDescription arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathStageDescriptionSubcomponentImpl(arg0);
    }
  }

  private final class FragmentBreathTechniqueSubcomponentFactory implements FragmentBuilder_BindFragmentBreathTechnique.FragmentBreathTechniqueSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathTechnique.FragmentBreathTechniqueSubcomponent create(
        FragmentBreathTechnique arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathTechniqueSubcomponentImpl(arg0);
    }
  }

  private final class FragmentBreathStageSubcomponentFactory implements FragmentBuilder_BindFragmentBreathStage.FragmentBreathStageSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathStage.FragmentBreathStageSubcomponent create(
        FragmentBreathStage arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathStageSubcomponentImpl(arg0);
    }
  }

  private final class FragmentBreathSubcomponentFactory implements FragmentBuilder_BindFragmentBreath.FragmentBreathSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreath.FragmentBreathSubcomponent create(
        FragmentBreath arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathSubcomponentImpl(arg0);
    }
  }

  private final class FragmentBreathSettingsSubcomponentFactory implements FragmentBuilder_BindFragmentBreathSettings.FragmentBreathSettingsSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentBreathSettings.FragmentBreathSettingsSubcomponent create(
        FragmentBreathSettings arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentBreathSettingsSubcomponentImpl(arg0);
    }
  }

  private final class FragmentReferenceBookItemSubcomponentFactory implements FragmentBuilder_BindFragmentReferenceBookItem.FragmentReferenceBookItemSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentReferenceBookItem.FragmentReferenceBookItemSubcomponent create(
        FragmentReferenceBookItem arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentReferenceBookItemSubcomponentImpl(arg0);
    }
  }

  private final class FragmentReferenceBookListSubcomponentFactory implements FragmentBuilder_BindFragmentReferenceBookList.FragmentReferenceBookListSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindFragmentReferenceBookList.FragmentReferenceBookListSubcomponent create(
        FragmentReferenceBookList arg0) {
    Preconditions.checkNotNull(arg0);
    return new FragmentReferenceBookListSubcomponentImpl(arg0);
    }
  }

  private final class NeedPremiumDialogFragmentSubcomponentFactory implements FragmentBuilder_BindNeedPremiumDialogFragment.NeedPremiumDialogFragmentSubcomponent.Factory {
    @Override
    public FragmentBuilder_BindNeedPremiumDialogFragment.NeedPremiumDialogFragmentSubcomponent create(
        NeedPremiumDialogFragment arg0) {
    Preconditions.checkNotNull(arg0);
    return new NeedPremiumDialogFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Injects FragmentFeedback. It holds no state of its own, and every dependency comes from the
   * enclosing component at the moment inject() runs.
   */
  private final class FragmentFeedbackSubcomponentImpl implements FragmentBuilder_BindFragmentFeedback.FragmentFeedbackSubcomponent {
    /**
     * The fragment is taken only to match the factory signature. Nothing is stored, so one
     * subcomponent could inject any FragmentFeedback passed to inject().
     */
    private FragmentFeedbackSubcomponentImpl(FragmentFeedback arg0) {
    }

    /**
     * The instance returned by the helper is discarded. Injection works by mutating the fragment's
     * fields in place.
     */
    @Override
    public void inject(FragmentFeedback arg0) {
      injectFragmentFeedback(arg0);
    }

    /**
     * Sets three fields in a fixed order: the tracker helper, then the language repository, then
     * the user repository. trackerHelper() is called anew for each injection rather than being
     * cached in this subcomponent.
     */
    private FragmentFeedback injectFragmentFeedback(FragmentFeedback instance) {
      FragmentFeedback_MembersInjector.injectTrackerHelper(instance, trackerHelper());
      // get() runs at injection time. If these providers are unset when a fragment is injected,
      // this line throws a NullPointerException.
      FragmentFeedback_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      FragmentFeedback_MembersInjector.injectRepositoryUser(instance, getRepositoryUserProvider.get());
      return instance;
    }
  }

  private final class FragmentBreathTechniqueGuideSubcomponentImpl implements FragmentBuilder_BindFragmentBreathTechniqueGuide.FragmentBreathTechniqueGuideSubcomponent {
    private FragmentBreathTechniqueGuideSubcomponentImpl(FragmentBreathTechniqueGuide arg0) {
    }

    @Override
    public void inject(FragmentBreathTechniqueGuide arg0) {
      injectFragmentBreathTechniqueGuide(arg0);
    }

    private FragmentBreathTechniqueGuide injectFragmentBreathTechniqueGuide(
        FragmentBreathTechniqueGuide instance) {
      // Only the tracker helper is injected for this fragment. No repository is set.
      FragmentBreathTechniqueGuide_MembersInjector.injectTrackerHelper(instance, trackerHelper());
      return instance;
    }
  }

  private final class FragmentBreathTrainingSubcomponentImpl implements FragmentBuilder_BindFragmentBreathTraining.FragmentBreathTrainingSubcomponent {
    private FragmentBreathTrainingSubcomponentImpl(FragmentBreathTraining arg0) {
    }

    @Override
    public void inject(FragmentBreathTraining arg0) {
      injectFragmentBreathTraining(arg0);
    }

    private FragmentBreathTraining injectFragmentBreathTraining(FragmentBreathTraining instance) {
      // presenterBreathTraining() is called once per injection. Whether a recreated fragment gets
      // a fresh presenter or a shared one is decided by that method, not here.
      FragmentBreathTraining_MembersInjector.injectPresenter(instance, presenterBreathTraining());
      return instance;
    }
  }

  private final class FragmentBreathStageDescriptionSubcomponentImpl implements FragmentBuilder_BindFragmentBreathStageDescription.FragmentBreathStageDescriptionSubcomponent {
    private FragmentBreathStageDescriptionSubcomponentImpl(FragmentBreathStageDescription arg0) {
    }

    @Override
    public void inject(FragmentBreathStageDescription arg0) {
      injectFragmentBreathStageDescription(arg0);
    }

    private FragmentBreathStageDescription injectFragmentBreathStageDescription(
        FragmentBreathStageDescription instance) {
      // Same pattern as the other breath screens: a single presenter field, taken from the
      // enclosing component on each inject().
      FragmentBreathStageDescription_MembersInjector.injectPresenter(instance, presenterBreathStageInfo());
      return instance;
    }
  }

  private final class FragmentBreathTechniqueSubcomponentImpl implements FragmentBuilder_BindFragmentBreathTechnique.FragmentBreathTechniqueSubcomponent {
    private FragmentBreathTechniqueSubcomponentImpl(FragmentBreathTechnique arg0) {
    }

    @Override
    public void inject(FragmentBreathTechnique arg0) {
      injectFragmentBreathTechnique(arg0);
    }

    private FragmentBreathTechnique injectFragmentBreathTechnique(FragmentBreathTechnique instance) {
      FragmentBreathTechnique_MembersInjector.injectPresenter(instance, presenterBreathTechnique());
      return instance;
    }
  }

  private final class FragmentBreathStageSubcomponentImpl implements FragmentBuilder_BindFragmentBreathStage.FragmentBreathStageSubcomponent {
    private FragmentBreathStageSubcomponentImpl(FragmentBreathStage arg0) {
    }

    @Override
    public void inject(FragmentBreathStage arg0) {
      injectFragmentBreathStage(arg0);
    }

    private FragmentBreathStage injectFragmentBreathStage(FragmentBreathStage instance) {
      FragmentBreathStage_MembersInjector.injectPresenter(instance, presenterBreathStage());
      return instance;
    }
  }

  private final class FragmentBreathSubcomponentImpl implements FragmentBuilder_BindFragmentBreath.FragmentBreathSubcomponent {
    private FragmentBreathSubcomponentImpl(FragmentBreath arg0) {
    }

    @Override
    public void inject(FragmentBreath arg0) {
      injectFragmentBreath(arg0);
    }

    private FragmentBreath injectFragmentBreath(FragmentBreath instance) {
      FragmentBreath_MembersInjector.injectPresenter(instance, presenterBreath());
      return instance;
    }
  }

  private final class FragmentBreathSettingsSubcomponentImpl implements FragmentBuilder_BindFragmentBreathSettings.FragmentBreathSettingsSubcomponent {
    private FragmentBreathSettingsSubcomponentImpl(FragmentBreathSettings arg0) {
    }

    @Override
    public void inject(FragmentBreathSettings arg0) {
      injectFragmentBreathSettings(arg0);
    }

    private FragmentBreathSettings injectFragmentBreathSettings(FragmentBreathSettings instance) {
      FragmentBreathSettings_MembersInjector.injectPresenter(instance, presenterBreathSettings());
      return instance;
    }
  }

  private final class FragmentReferenceBookItemSubcomponentImpl implements FragmentBuilder_BindFragmentReferenceBookItem.FragmentReferenceBookItemSubcomponent {
    private FragmentReferenceBookItemSubcomponentImpl(FragmentReferenceBookItem arg0) {
    }

    @Override
    public void inject(FragmentReferenceBookItem arg0) {
      injectFragmentReferenceBookItem(arg0);
    }

    private FragmentReferenceBookItem injectFragmentReferenceBookItem(
        FragmentReferenceBookItem instance) {
      // The preferences repository is set before the tracker helper. The fragment should not rely
      // on either field until inject() has returned.
      FragmentReferenceBookItem_MembersInjector.injectRepositoryPreferences(instance, getCacheStorageProvider.get());
      FragmentReferenceBookItem_MembersInjector.injectTrackerHelper(instance, trackerHelper());
      return instance;
    }
  }

  private final class FragmentReferenceBookListSubcomponentImpl implements FragmentBuilder_BindFragmentReferenceBookList.FragmentReferenceBookListSubcomponent {
    private FragmentReferenceBookListSubcomponentImpl(FragmentReferenceBookList arg0) {
    }

    @Override
    public void inject(FragmentReferenceBookList arg0) {
      injectFragmentReferenceBookList(arg0);
    }

    private FragmentReferenceBookList injectFragmentReferenceBookList(
        FragmentReferenceBookList instance) {
      // The presenter comes from iPresenterReferenceBookList(), so the field is typed by whatever
      // that method returns.
      FragmentReferenceBookList_MembersInjector.injectPresenter(instance, iPresenterReferenceBookList());
      return instance;
    }
  }

  private final class NeedPremiumDialogFragmentSubcomponentImpl implements FragmentBuilder_BindNeedPremiumDialogFragment.NeedPremiumDialogFragmentSubcomponent {
    private NeedPremiumDialogFragmentSubcomponentImpl(NeedPremiumDialogFragment arg0) {
    }

    @Override
    public void inject(NeedPremiumDialogFragment arg0) {
      injectNeedPremiumDialogFragment(arg0);
    }

    /**
     * Sets four fields. The supertype's injector comes first, then two navigators and the shared
     * preferences repository, each obtained from the enclosing component on this call.
     */
    private NeedPremiumDialogFragment injectNeedPremiumDialogFragment(
        NeedPremiumDialogFragment instance) {
      // The field declared on DaggerDialogFragment is set before the fields of the subclass.
      // Supertype members are injected before subtype members, so keep this call first if more
      // injections are added.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      NeedPremiumDialogFragment_MembersInjector.injectCalendarNavigator(instance, calendarNavigator());
      // The navigators are requested once per injection, so a dialog injected twice gets whatever
      // each call returns at that time.
      NeedPremiumDialogFragment_MembersInjector.injectBreathTrainingNavigator(instance, breathTrainingNavigator());
      NeedPremiumDialogFragment_MembersInjector.injectRepositoryPreferences(instance, getCacheStorageProvider.get());
      return instance;
    }
  }

  /**
   * Mirrors the other dialog subcomponent. It ignores the fragment given to its constructor and
   * injects the supertype first.
   */
  private final class HeightPickerDialogFragmentSubcomponentImpl implements FragmentBuilder_BindHeightPickerDialogFragment.HeightPickerDialogFragmentSubcomponent {
    private HeightPickerDialogFragmentSubcomponentImpl(HeightPickerDialogFragment arg0) {
    }

    @Override
    public void inject(HeightPickerDialogFragment arg0) {
      injectHeightPickerDialogFragment(arg0);
    }

    private HeightPickerDialogFragment injectHeightPickerDialogFragment(
        HeightPickerDialogFragment instance) {
      // The supertype's android injector is set first, as in the premium dialog. The two
      // repositories follow.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // repositoryWeightControl() is called per injection, while the language repository below
      // comes from the shared provider field.
      HeightPickerDialogFragment_MembersInjector.injectRepositoryWeightControl(instance, repositoryWeightControl());
      HeightPickerDialogFragment_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
      return instance;
    }
  }
}
