/*
 * Supplies the sections screen with pregnancy period data and actions. It reads progress counters
 * from the user repository, picks period info streams by card type, maps obstetric weeks to
 * trimester and month numbers, and passes user actions on to the navigator, tracker and
 * preferences. All collaborators arrive through the constructor and are final, and the class keeps
 * no mutable state of its own, so its methods can be called in any order.
 */
package com.ralvidor.babyinside.mvp.presenter;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.CardInfoType;
import com.ralvidor.babyinside.data.model.PeriodInfo;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo;
import com.ralvidor.babyinside.platform.WeekEndingsConverter;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Pair;

public class PresenterSections implements IPresenterSections {

    /**
     * Format template with one %d slot that openVideo fills with a week number to build the video
     * address.
     */
    private final static String VIDEO_WEEK_INFO_PLACEHOLDER = "https://api-prod.media-host.example/media/weeks/child/%d.mp4";
    final private RepositoryCalendarPeriodInfo repositoryCalendarPeriodInfo;
    final private RepositoryUser repositoryUser;
    final private RepositoryPreferences repositoryPreferences;
    final private HttpProxyCacheServer proxyCacheServer;
    final private WeekEndingsConverter weekEndingsConverter;
    final private MainNavigator mainNavigator;
    final private TrackerHelper trackerHelper;

    public PresenterSections(RepositoryCalendarPeriodInfo repositoryCalendarPeriodInfo, RepositoryUser repositoryUser,
                             RepositoryPreferences repositoryPreferences, HttpProxyCacheServer proxyCacheServer,
                             WeekEndingsConverter weekEndingsConverter, MainNavigator mainNavigator,
                             TrackerHelper trackerHelper) {
        this.repositoryCalendarPeriodInfo = repositoryCalendarPeriodInfo;
        this.repositoryUser = repositoryUser;
        this.repositoryPreferences = repositoryPreferences;
        this.proxyCacheServer = proxyCacheServer;
        this.weekEndingsConverter = weekEndingsConverter;
        this.mainNavigator = mainNavigator;
        this.trackerHelper = trackerHelper;
    }

    @Override
    public Observable<PeriodInfo> getPeriodInfo(CardInfoType cardInfoType) {
        // Only the two card types below have a period info stream; any other type gets an empty
        // Observable, which completes at once without emitting.
        if (cardInfoType == CardInfoType.Metrics) {
            return repositoryCalendarPeriodInfo.getMetricsPeriodInfo();
        } else if (cardInfoType == CardInfoType.Proportions) {
            return repositoryCalendarPeriodInfo.getProportionsPeriodInfo();
        } else {
            return Observable.empty();
        }
    }

    @Override
    public String getDateBirth() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe;
        // "MMMM" gives the full month name in the device's default locale.
        final SimpleDateFormat sdf = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
        // The Date constructor takes the repository value as epoch milliseconds.
        return sdf.format(new Date(repositoryUser.getDateBirth()));
    }

    @Override
    public Pair<Integer, Integer> periodInfo() {
        final int weeks = repositoryUser.getCurrentObstetricWeek();
        final int days = repositoryUser.getCurrentObstetricDaysCount();

        return new Pair<>(weeks, days);
    }

    @Override
    public int totalDays() {
        return repositoryUser.getFullDaysCount();
    }

    @Override
    public int currentDay() {
        return repositoryUser.getDaysCount();
    }

    @Override
    public int daysLeftCount() {
        return repositoryUser.getDaysLeftCount();
    }

    @Override
    public int getTrimester() {
        return resolveTrimester(repositoryUser.getCurrentObstetricWeek());
    }

    /**
     * Maps an obstetric week to a trimester by fixed ranges: 0..13 gives 1, 14..27 gives 2 and
     * 28..42 gives 3, so week 20 gives 2. A week outside 0..42, such as a negative value, falls
     * back to the trimester stored in the repository.
     */
    public int resolveTrimester(int week) {
        if (week >= 0 && week <= 13) {
            return 1;
        } else if(week >= 14 && week <= 27) {
            return 2;
        } else if(week >= 28 && week <= 42) {
            return 3;
        } else {
            return repositoryUser.getCurrentTrimester();
        }
    }

    @Override
    public int getMonth() {
        final int week = repositoryUser.getCurrentObstetricWeek();
        if (week >= 0 && week <= 5) {
            return 1;
        }
        if (week >= 6 && week <= 9) {
            return 2;
        }
        if (week >= 10 && week <= 13) {
            return 3;
        }
        if (week >= 14 && week <= 18) {
            return 4;
        }
        if (week >= 19 && week <= 22) {
            return 5;
        }
        if (week >= 23 && week <= 26) {
            return 6;
        }
        if (week >= 27 && week <= 31) {
            return 7;
        }
        if (week >= 32 && week <= 36) {
            return 8;
        }
        if (week >= 37 && week <= 40) {
            return 9;
        }

        // Reached for weeks outside 0..40, such as 41 or a negative week, where the stored month
        // is used instead.
        return repositoryUser.getCurrentMonth();
    }

    @Override
    public int getWeek() {
        return repositoryUser.getCurrentWeek();
    }

    @Override
    public int getCurrentObstetricWeek() {
        return repositoryUser.getCurrentObstetricWeek();
    }

    @Override
    public boolean isLastPeriod() {
        return repositoryCalendarPeriodInfo.isLast();
    }

    @Override
    public void openVideo(int week) {
        // When the repository reports the last period, nothing is opened, tracked or recorded.
        if(repositoryCalendarPeriodInfo.isLast()) {
            return;
        }

        // Weeks 0 through 4 all use the week 4 video, so week 2 builds the same URL as week 4;
        // weeks above 4 and negative weeks pass through unchanged.
        if (week >= 0 && week <= 4) {
            week = 4;
        }

        // Locale.US keeps the formatted digits ASCII whatever the device locale is, so the URL
        // stays valid.
        final String url = String.format(Locale.US, VIDEO_WEEK_INFO_PLACEHOLDER, week);
        // The player gets the cache server's proxy address instead of the remote one, so the video
        // is served through the local cache.
        mainNavigator.showVideoPlayer(proxyCacheServer.getProxyUrl(url));

        trackerHelper.trackEvent(R.string.today_screen, R.string.today_screen_video_show);
        // Records that the week video has been opened; this happens only after the event has been
        // tracked.
        repositoryPreferences.setAboutWeekVideoOpen(true);
    }

    @Override
    public void openFullImage(String imageUri) {
        // Builds a one-element list holding the image and passes the same URI as the item to show
        // first.
        mainNavigator.navigateToImages(
                new ArrayList<String>() {{
                    add(imageUri);
                }}, imageUri);
    }

    @Override
    public void openTrimesterCalendarScreen() {
        mainNavigator.showBugabooLandingDialog();
    }

    @Override
    public String getWeekWithEnding(int week) {
        return weekEndingsConverter.convert(week, false);
    }

    @Override
    public void trackImageOpen(String screenName) {
        // Tracks the image view with a single "Screen" attribute that holds the given screen name.
        trackerHelper.trackEvent(R.string.today_screen, R.string.today_screen_image_view, new HashMap<String, String>() {{
            put("Screen", screenName);
        }});
    }
}
