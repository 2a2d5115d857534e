package com.ralvidor.babyinside.di;
import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentAddWeight;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentEveryDayArticle;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentKegelExercise;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentKegelInfo;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentKegelProgress;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentKegelToday;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentKegelTraining;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentWeekInfo;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentWeightControl;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentWeightControlGraph;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentWeightControlHistory;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindFragmentWeightControlSettings;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindHeightPickerDialogFragment;
import com.ralvidor.babyinside.di.module.FragmentBuilder_BindWeightPickerDialogFragment;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentEveryDayArticle;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentWeekInfo;
import com.ralvidor.babyinside.ui.fragment.calendar.FragmentWeekInfo_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelExercise;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelExercise_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelInfo;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelInfo_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelProgress;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelProgress_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelToday;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelToday_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelTraining;
import com.ralvidor.babyinside.ui.fragment.kegel.FragmentKegelTraining_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentAddWeight;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentAddWeight_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControl;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlGraph;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlGraph_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlHistory;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlHistory_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlSettings;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControlSettings_MembersInjector;
import com.ralvidor.babyinside.ui.fragment.weight.FragmentWeightControl_MembersInjector;
import com.ralvidor.babyinside.ui.view.HeightPickerDialogFragment;
import com.ralvidor.babyinside.ui.view.WeightPickerDialogFragment;
import com.ralvidor.babyinside.ui.view.WeightPickerDialogFragment_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the weight, Kegel and calendar fragments and the picker dialogs. For each screen type, a
 * factory builds a subcomponent, and that subcomponent's inject fills the screen's fields.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Both provider fields start as null and must be assigned before any fragment or dialog is
     * injected. Every inject method that reads them would otherwise throw NullPointerException.
     */
    private Provider<RepositoryPreferences> getCacheStorageProvider;

    private Provider<RepositoryLang> getCacheLangProvider;

    /**
     * Builds the height picker subcomponent and rejects a null dialog first.
     */
    private final class HeightPickerDialogFragmentSubcomponentFactory implements FragmentBuilder_BindHeightPickerDialogFragment.HeightPickerDialogFragmentSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindHeightPickerDialogFragment.HeightPickerDialogFragmentSubcomponent create(HeightPickerDialogFragment arg0) {
            // Preconditions.checkNotNull throws NullPointerException on a null dialog, so a null
            // argument fails here, before any subcomponent exists, rather than later inside
            // inject. Each factory below repeats this check.
            Preconditions.checkNotNull(arg0);
            return new HeightPickerDialogFragmentSubcomponentImpl(arg0);
        }
    }

    /**
     * Builds the weight picker subcomponent. A fresh one is returned on every call.
     */
    private final class WeightPickerDialogFragmentSubcomponentFactory implements FragmentBuilder_BindWeightPickerDialogFragment.WeightPickerDialogFragmentSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindWeightPickerDialogFragment.WeightPickerDialogFragmentSubcomponent create(WeightPickerDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new WeightPickerDialogFragmentSubcomponentImpl(arg0);
        }
    }

    /**
     * A non-static inner class, so it can read the outer component's provider fields and call
     * dispatchingAndroidInjectorOfObject() directly. Every subcomponent class here relies on this
     * for its presenter or repository methods.
     */
    private final class WeightPickerDialogFragmentSubcomponentImpl implements FragmentBuilder_BindWeightPickerDialogFragment.WeightPickerDialogFragmentSubcomponent {
        /**
         * The dialog passed in is null-checked by the factory but not stored. This subcomponent
         * keeps no reference to it, and inject works only on the argument it is given.
         */
        private WeightPickerDialogFragmentSubcomponentImpl(WeightPickerDialogFragment arg0) {
        }

        @Override
        public void inject(WeightPickerDialogFragment arg0) {
            injectWeightPickerDialogFragment(arg0);
        }

        /**
         * Fills the fields of the instance it receives and returns that same instance. The caller
         * in inject ignores the return value.
         */
        private WeightPickerDialogFragment injectWeightPickerDialogFragment(WeightPickerDialogFragment instance) {
            // The base DaggerDialogFragment field is filled before the subclass field, so the
            // dialog's inherited injector is in place before its own repository is set.
            DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            // get() is called on every injection, so each dialog receives whatever the language
            // provider returns at that moment. Whether that is a shared instance depends on the
            // binding, not on this class.
            WeightPickerDialogFragment_MembersInjector.injectRepositoryLang(instance, getCacheLangProvider.get());
            return instance;
        }
    }

    /**
     * The factory pattern is the same for every fragment type: a null check, then a new
     * subcomponent on each call, with nothing cached between calls.
     */
    private final class FragmentAddWeightSubcomponentFactory implements FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent create(FragmentAddWeight arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentAddWeightSubcomponentImpl(arg0);
        }
    }

    /**
     * Subcomponent for the weight-entry fragment. The presenter is its only injected member.
     */
    private final class FragmentAddWeightSubcomponentImpl implements FragmentBuilder_BindFragmentAddWeight.FragmentAddWeightSubcomponent {
        private FragmentAddWeightSubcomponentImpl(FragmentAddWeight arg0) {
        }

        @Override
        public void inject(FragmentAddWeight arg0) {
            injectFragmentAddWeight(arg0);
        }

        private FragmentAddWeight injectFragmentAddWeight(FragmentAddWeight instance) {
            // The presenter is requested when inject runs, not when the subcomponent is built.
            // Injecting the same fragment twice calls presenterAddWeight() twice.
            FragmentAddWeight_MembersInjector.injectPresenter(instance, presenterAddWeight());
            return instance;
        }
    }

    private final class FragmentWeightControlHistorySubcomponentFactory implements FragmentBuilder_BindFragmentWeightControlHistory.FragmentWeightControlHistorySubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentWeightControlHistory.FragmentWeightControlHistorySubcomponent create(FragmentWeightControlHistory arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentWeightControlHistorySubcomponentImpl(arg0);
        }
    }

    private final class FragmentWeightControlHistorySubcomponentImpl implements FragmentBuilder_BindFragmentWeightControlHistory.FragmentWeightControlHistorySubcomponent {
        private FragmentWeightControlHistorySubcomponentImpl(FragmentWeightControlHistory arg0) {
        }

        @Override
        public void inject(FragmentWeightControlHistory arg0) {
            injectFragmentWeightControlHistory(arg0);
        }

        private FragmentWeightControlHistory injectFragmentWeightControlHistory(FragmentWeightControlHistory instance) {
            // The history screen's presenter comes from presenterWeightControlHistory(), called at
            // injection time.
            FragmentWeightControlHistory_MembersInjector.injectPresenter(instance, presenterWeightControlHistory());
            return instance;
        }
    }

    private final class FragmentWeightControlGraphSubcomponentFactory implements FragmentBuilder_BindFragmentWeightControlGraph.FragmentWeightControlGraphSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentWeightControlGraph.FragmentWeightControlGraphSubcomponent create(FragmentWeightControlGraph arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentWeightControlGraphSubcomponentImpl(arg0);
        }
    }

    private final class FragmentWeightControlGraphSubcomponentImpl implements FragmentBuilder_BindFragmentWeightControlGraph.FragmentWeightControlGraphSubcomponent {
        private FragmentWeightControlGraphSubcomponentImpl(FragmentWeightControlGraph arg0) {
        }

        @Override
        public void inject(FragmentWeightControlGraph arg0) {
            injectFragmentWeightControlGraph(arg0);
        }

        private FragmentWeightControlGraph injectFragmentWeightControlGraph(FragmentWeightControlGraph instance) {
            // The graph screen's presenter comes from presenterWeightControlGraph(), called at
            // injection time.
            FragmentWeightControlGraph_MembersInjector.injectPresenter(instance, presenterWeightControlGraph());
            return instance;
        }
    }

    private final class FragmentWeightControlSubcomponentFactory implements FragmentBuilder_BindFragmentWeightControl.FragmentWeightControlSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentWeightControl.FragmentWeightControlSubcomponent create(FragmentWeightControl arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentWeightControlSubcomponentImpl(arg0);
        }
    }

    private final class FragmentWeightControlSubcomponentImpl implements FragmentBuilder_BindFragmentWeightControl.FragmentWeightControlSubcomponent {
        private FragmentWeightControlSubcomponentImpl(FragmentWeightControl arg0) {
        }

        @Override
        public void inject(FragmentWeightControl arg0) {
            injectFragmentWeightControl(arg0);
        }

        private FragmentWeightControl injectFragmentWeightControl(FragmentWeightControl instance) {
            // The weight control screen's presenter comes from presenterWeightControl(), called on
            // each inject.
            FragmentWeightControl_MembersInjector.injectPresenter(instance, presenterWeightControl());
            return instance;
        }
    }

    private final class FragmentWeightControlSettingsSubcomponentFactory implements FragmentBuilder_BindFragmentWeightControlSettings.FragmentWeightControlSettingsSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentWeightControlSettings.FragmentWeightControlSettingsSubcomponent create(FragmentWeightControlSettings arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentWeightControlSettingsSubcomponentImpl(arg0);
        }
    }

    private final class FragmentWeightControlSettingsSubcomponentImpl implements FragmentBuilder_BindFragmentWeightControlSettings.FragmentWeightControlSettingsSubcomponent {
        private FragmentWeightControlSettingsSubcomponentImpl(FragmentWeightControlSettings arg0) {
        }

        @Override
        public void inject(FragmentWeightControlSettings arg0) {
            injectFragmentWeightControlSettings(arg0);
        }

        private FragmentWeightControlSettings injectFragmentWeightControlSettings(FragmentWeightControlSettings instance) {
            // The settings screen's presenter comes from presenterWeightControlSettings(), called
            // on each inject.
            FragmentWeightControlSettings_MembersInjector.injectPresenter(instance, presenterWeightControlSettings());
            return instance;
        }
    }

    private final class FragmentKegelInfoSubcomponentFactory implements FragmentBuilder_BindFragmentKegelInfo.FragmentKegelInfoSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentKegelInfo.FragmentKegelInfoSubcomponent create(FragmentKegelInfo arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentKegelInfoSubcomponentImpl(arg0);
        }
    }

    private final class FragmentKegelInfoSubcomponentImpl implements FragmentBuilder_BindFragmentKegelInfo.FragmentKegelInfoSubcomponent {
        private FragmentKegelInfoSubcomponentImpl(FragmentKegelInfo arg0) {
        }

        @Override
        public void inject(FragmentKegelInfo arg0) {
            injectFragmentKegelInfo(arg0);
        }

        private FragmentKegelInfo injectFragmentKegelInfo(FragmentKegelInfo instance) {
            // FragmentKegelInfo receives the preferences repository itself rather than a
            // presenter. The provider is read again on each injection.
            FragmentKegelInfo_MembersInjector.injectRepositoryPreferences(instance, getCacheStorageProvider.get());
            return instance;
        }
    }

    private final class FragmentKegelTrainingSubcomponentFactory implements FragmentBuilder_BindFragmentKegelTraining.FragmentKegelTrainingSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentKegelTraining.FragmentKegelTrainingSubcomponent create(FragmentKegelTraining arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentKegelTrainingSubcomponentImpl(arg0);
        }
    }

    private final class FragmentKegelTrainingSubcomponentImpl implements FragmentBuilder_BindFragmentKegelTraining.FragmentKegelTrainingSubcomponent {
        private FragmentKegelTrainingSubcomponentImpl(FragmentKegelTraining arg0) {
        }

        @Override
        public void inject(FragmentKegelTraining arg0) {
            injectFragmentKegelTraining(arg0);
        }

        private FragmentKegelTraining injectFragmentKegelTraining(FragmentKegelTraining instance) {
            // Kegel screens take their presenters from the outer iPresenter methods, one call per
            // inject, so a re-injected fragment asks for a presenter again.
            FragmentKegelTraining_MembersInjector.injectPresenterKegelTraining(instance, iPresenterKegelTraining());
            return instance;
        }
    }

    private final class FragmentKegelProgressSubcomponentFactory implements FragmentBuilder_BindFragmentKegelProgress.FragmentKegelProgressSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentKegelProgress.FragmentKegelProgressSubcomponent create(FragmentKegelProgress arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentKegelProgressSubcomponentImpl(arg0);
        }
    }

    private final class FragmentKegelProgressSubcomponentImpl implements FragmentBuilder_BindFragmentKegelProgress.FragmentKegelProgressSubcomponent {
        private FragmentKegelProgressSubcomponentImpl(FragmentKegelProgress arg0) {
        }

        @Override
        public void inject(FragmentKegelProgress arg0) {
            injectFragmentKegelProgress(arg0);
        }

        private FragmentKegelProgress injectFragmentKegelProgress(FragmentKegelProgress instance) {
            // The progress screen uses iPresenterKegelProgress(), following the same rule of one
            // call per inject.
            FragmentKegelProgress_MembersInjector.injectPresenterKegelProgress(instance, iPresenterKegelProgress());
            return instance;
        }
    }

    private final class FragmentKegelTodaySubcomponentFactory implements FragmentBuilder_BindFragmentKegelToday.FragmentKegelTodaySubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentKegelToday.FragmentKegelTodaySubcomponent create(FragmentKegelToday arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentKegelTodaySubcomponentImpl(arg0);
        }
    }

    private final class FragmentKegelTodaySubcomponentImpl implements FragmentBuilder_BindFragmentKegelToday.FragmentKegelTodaySubcomponent {
        private FragmentKegelTodaySubcomponentImpl(FragmentKegelToday arg0) {
        }

        @Override
        public void inject(FragmentKegelToday arg0) {
            injectFragmentKegelToday(arg0);
        }

        private FragmentKegelToday injectFragmentKegelToday(FragmentKegelToday instance) {
            // The today screen uses iPresenterKegelToday(), requested when inject runs.
            FragmentKegelToday_MembersInjector.injectPresenterKegelToday(instance, iPresenterKegelToday());
            return instance;
        }
    }

    private final class FragmentKegelExerciseSubcomponentFactory implements FragmentBuilder_BindFragmentKegelExercise.FragmentKegelExerciseSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentKegelExercise.FragmentKegelExerciseSubcomponent create(FragmentKegelExercise arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentKegelExerciseSubcomponentImpl(arg0);
        }
    }

    private final class FragmentKegelExerciseSubcomponentImpl implements FragmentBuilder_BindFragmentKegelExercise.FragmentKegelExerciseSubcomponent {
        private FragmentKegelExerciseSubcomponentImpl(FragmentKegelExercise arg0) {
        }

        @Override
        public void inject(FragmentKegelExercise arg0) {
            injectFragmentKegelExercise(arg0);
        }

        private FragmentKegelExercise injectFragmentKegelExercise(FragmentKegelExercise instance) {
            // The exercise screen uses iPresenterKegelExercise(), requested when inject runs.
            FragmentKegelExercise_MembersInjector.injectPresenterKegelExercise(instance, iPresenterKegelExercise());
            return instance;
        }
    }

    private final class FragmentWeekInfoSubcomponentFactory implements FragmentBuilder_BindFragmentWeekInfo.FragmentWeekInfoSubcomponent.Factory {
        @Override
        public FragmentBuilder_BindFragmentWeekInfo.FragmentWeekInfoSubcomponent create(FragmentWeekInfo arg0) {
            Preconditions.checkNotNull(arg0);
            return new FragmentWeekInfoSubcomponentImpl(arg0);
        }
    }

    private final class FragmentWeekInfoSubcomponentImpl implements FragmentBuilder_BindFragmentWeekInfo.FragmentWeekInfoSubcomponent {
        private FragmentWeekInfoSubcomponentImpl(FragmentWeekInfo arg0) {
        }

        @Override
        public void inject(FragmentWeekInfo arg0) {
            injectFragmentWeekInfo(arg0);
        }

        private FragmentWeekInfo injectFragmentWeekInfo(FragmentWeekInfo instance) {
            // FragmentWeekInfo gets its presenter from iPresenterWeekInfo() at injection time,
            // through a setter named injectPresenter.
            FragmentWeekInfo_MembersInjector.injectPresenter(instance, iPresenterWeekInfo());
            return instance;
        }
    }

    private final class FragmentEveryDayArticleSubcomponentImpl implements FragmentBuilder_BindFragmentEveryDayArticle.FragmentEveryDayArticleSubcomponent {
        private FragmentEveryDayArticleSubcomponentImpl(FragmentEveryDayArticle arg0) {
        }

        @Override
        public void inject(FragmentEveryDayArticle arg0) {
            injectFragmentEveryDayArticle(arg0);
        }
    }
}
