/*
 * Registers the app's broadcast receivers with dagger-android so each one can be field-injected
 * when it runs. Each abstract method annotated with ContributesAndroidInjector makes Dagger
 * generate a subcomponent and an injector factory for the receiver type it returns. App code never
 * calls these methods. The module takes effect only once some component includes it, and the
 * generated injectors draw on whatever bindings that parent graph holds.
 */
package com.ralvidor.babyinside.di.module

import com.ralvidor.babyinside.platform.broadcast.baby.NewMonthChildNotificationReceiver
import com.ralvidor.babyinside.platform.broadcast.baby.OpenMyBabyNotificationReceiver
import com.ralvidor.babyinside.platform.broadcast.base.BootCompleteReceiver
import com.ralvidor.babyinside.platform.broadcast.base.TimeChangedReceiver
import com.ralvidor.babyinside.platform.broadcast.pregnancy.AddNewWeightBroadcastReceiver
import com.ralvidor.babyinside.platform.broadcast.pregnancy.NewWeekNotificationReceiver
import com.ralvidor.babyinside.platform.broadcast.pregnancy.OpenKegelTrainingNotificationReceiver
import com.ralvidor.babyinside.platform.broadcast.pregnancy.OpenMyBabyPregnancyNotificationReceiver
import com.ralvidor.babyinside.platform.broadcast.pregnancy.OpenServicesNotificationReceiver
import com.ralvidor.babyinside.platform.broadcast.pregnancy.RemindShowArticleBroadcastReceiver
import com.ralvidor.babyinside.platform.broadcast.pregnancy.ReturnToWelcomeBroadcastReceiver
import com.ralvidor.babyinside.platform.broadcast.pregnancy.UpdateNewDayKegelBroadcastReceiver

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Declared as an interface because it holds only abstract contribution methods, with no provider
 * bodies and no state.
 */
@Module
internal interface BroadcastModule {

    /**
     * To add a receiver, add one more method of this shape. A receiver with no entry here has no
     * injector, so injecting it through dagger-android fails at run time.
     */
    @ContributesAndroidInjector
    fun provideUpdateNewDayKegelBroadcastReceiver(): UpdateNewDayKegelBroadcastReceiver

    @ContributesAndroidInjector
    fun provideNewWeekNotificationReceiver(): NewWeekNotificationReceiver

    @ContributesAndroidInjector
    fun provideRemindShowArticleBroadcastReceiver(): RemindShowArticleBroadcastReceiver

    @ContributesAndroidInjector
    fun provideOpenMyBabyPregnancyNotificationReceiver(): OpenMyBabyPregnancyNotificationReceiver

    @ContributesAndroidInjector
    fun provideOpenKegelTrainingNotificationReceiver(): OpenKegelTrainingNotificationReceiver

    @ContributesAndroidInjector
    fun provideOpenServicesNotificationReceiver(): OpenServicesNotificationReceiver

    @ContributesAndroidInjector
    fun provideNewMonthChildNotificationReceiver(): NewMonthChildNotificationReceiver

    @ContributesAndroidInjector
    fun provideOpenMyBabyNotificationReceiver(): OpenMyBabyNotificationReceiver

    @ContributesAndroidInjector
    fun provideTimeChangedReceiver(): TimeChangedReceiver

    @ContributesAndroidInjector
    fun provideBootCompleteReceiver(): BootCompleteReceiver

    @ContributesAndroidInjector
    fun provideReturnToWelcomeBroadcastReceiver(): ReturnToWelcomeBroadcastReceiver

    @ContributesAndroidInjector
    fun provideAddNewWeightBroadcastReceiver(): AddNewWeightBroadcastReceiver
}
