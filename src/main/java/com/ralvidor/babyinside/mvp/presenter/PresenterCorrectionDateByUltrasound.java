/*
 * Presenter that derives a last-period date from an ultrasound date and a CRL value. The view
 * attaches in onCreateView and is held weakly, then feeds input through setUltrasoundDate and
 * setCRL. Once both inputs are set, calculateDateLastPeriod looks up the CRL's week and day in
 * RepositoryCrlData and shows the resulting week/day. onClickDone validates the inputs and saves
 * the date through RepositoryConfirm, running the lookup itself if no date exists yet, then sends
 * the view back. Long.MAX_VALUE marks an input as not yet set.
 */
package com.ralvidor.babyinside.mvp.presenter;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.repository.RepositoryCrlData;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm;
import com.ralvidor.babyinside.mvp.view.IPresenterCorrectionDateByUltrasoundCallback;
import com.ralvidor.babyinside.platform.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

public class PresenterCorrectionDateByUltrasound implements IPresenterCorrectionDateByUltrasound {
    private final RepositoryCrlData repositoryCrlData;
    private final RepositoryUser repositoryUser;
    private final RepositoryConfirm repositoryConfirm;
    /**
     * Weak so the presenter does not keep the view alive; every use checks for null and a cleared
     * referent, so view calls are skipped after onDestroyView.
     */
    private WeakReference<IPresenterCorrectionDateByUltrasoundCallback> refCallback;
    /**
     * Stays null until a CRL lookup completes, then keeps the last computed value until a newer
     * lookup replaces it.
     */
    private LocalDateTime dateLastPeriod;
    /**
     * Long.MAX_VALUE means "not entered yet"; onClickDone and calculateDateLastPeriod test for
     * this sentinel.
     */
    private long ultrasoundDate = Long.MAX_VALUE;
    private long crl = Long.MAX_VALUE;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PresenterCorrectionDateByUltrasound(RepositoryUser repositoryUser, RepositoryConfirm repositoryConfirm, RepositoryCrlData repositoryCrlData) {
        this.repositoryCrlData = repositoryCrlData;
        this.repositoryUser = repositoryUser;
        this.repositoryConfirm = repositoryConfirm;
    }

    @Override
    public void onCreateView(IPresenterCorrectionDateByUltrasoundCallback callback) {
        refCallback = new WeakReference<>(callback);
    }

    @Override
    public void onDestroyView() {
        if (refCallback != null) {
            refCallback.clear();
            refCallback = null;
        }
    }

    @Override
    public void onClickCorrectUltrasound() {
        if (refCallback != null && refCallback.get() != null) {
            // Hands the last-period date currently stored in RepositoryUser to the date picker
            // dialog.
            refCallback.get().showPickUltrasoundDateDialog(repositoryUser.getDateLastPeriod());
        }
    }

    @Override
    public void onClickDone() {
        // Once the inputs pass validation, a date already computed by calculateDateLastPeriod is
        // saved directly, so the lookup is skipped.
        if (ultrasoundDate == Long.MAX_VALUE) {
            // Validation runs in a fixed order, so a missing date is reported before any CRL
            // problem.
            showToast(R.string.calendar_correction_week_empty_date_toast);
        } else if (crl == Long.MAX_VALUE) {
            showToast(R.string.calendar_correction_week_empty_crl_toast);
        } else if (crl < 2 || crl > 175) {
            // Accepted CRL range is 2 to 175 inclusive; for example 1 or 176 shows the invalid
            // toast, and no lookup or save happens.
            showToast(R.string.calendar_correction_week_invalid_crl_toast);
        } else if (dateLastPeriod != null) {
            // Saves whatever date the latest completed lookup produced.
            saveDateAndExit();
        } else {
            // Reached only when inputs are valid but no lookup has finished yet; the save waits
            // for the result on the main thread.
            compositeDisposable.add(repositoryCrlData.getCrlModelByData(crl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        // Counts back from the ultrasound day in the system time zone: a lookup
                        // giving week 12, day 3 subtracts 11 weeks and 3 days, so 80 days earlier.
                        dateLastPeriod = LocalDateTime.ofInstant(Instant.ofEpochMilli(ultrasoundDate), ZoneId.systemDefault()).minusWeeks(data.getWeek() - 1).minusDays(data.getDay());
                        saveDateAndExit();
                    }, Throwable::printStackTrace));
        }
    }

    @Override
    public void setUltrasoundDate(long ultrasoundDate) {
        this.ultrasoundDate = ultrasoundDate;
        // The date is stored even with no view attached, but it is shown and the recalculation
        // runs only while the view is present.
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().setDateUltrasound(ultrasoundDate);
            calculateDateLastPeriod();
        }
    }

    @Override
    public void setCRL(String crl) {
        // An empty or non-numeric string resets the CRL to the sentinel, so onClickDone shows the
        // empty-CRL toast. A parsable value such as 0 is stored and triggers a lookup, and
        // onClickDone rejects it later.
        if (!crl.isEmpty()) {
            try {
                this.crl = Long.parseLong(crl);
                calculateDateLastPeriod();
            } catch (NumberFormatException e) {
                this.crl = Long.MAX_VALUE;
            }
        } else {
            this.crl = Long.MAX_VALUE;
        }
    }

    private void calculateDateLastPeriod() {
        // Runs only when both inputs are set, so it can be triggered from either setter in any
        // order.
        if (ultrasoundDate != Long.MAX_VALUE && crl != Long.MAX_VALUE) {
            compositeDisposable.add(repositoryCrlData.getCrlModelByData(crl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        dateLastPeriod = LocalDateTime.ofInstant(Instant.ofEpochMilli(ultrasoundDate), ZoneId.systemDefault()).minusWeeks(data.getWeek() - 1).minusDays(data.getDay());
                        long dateLastPeriodMillis = getDateLastPeriodMillis();
                        // Week and day are measured from the new last-period date to the current
                        // moment, not to the ultrasound date.
                        updateWeekDay(getWeek(dateLastPeriodMillis), getDay(dateLastPeriodMillis));
                    }, Throwable::printStackTrace));
        }
    }

    private int getWeek(long dateLastPeriod) {
        // Capped at 39, so 41 elapsed weeks displays as 39.
        return Math.min(DateUtil.getWeeksCountBetween(new Date(dateLastPeriod), new Date()), 39);
    }

    private int getDay(long dateLastPeriod) {
        // Remainder of the day count within the week: 80 elapsed days gives 3.
        return DateUtil.getDaysCountBetween(new Date(dateLastPeriod), new Date()) % 7;
    }

    private void saveDateAndExit() {
        // The date is written before back() is called, so it is saved even when the view is
        // already gone.
        repositoryConfirm.setDateLastPeriod(getDateLastPeriodMillis());
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().back();
        }
    }

    private long getDateLastPeriodMillis() {
        // The 0 fallback is not reached from the shown callers, since both set dateLastPeriod
        // beforehand.
        return dateLastPeriod != null ? dateLastPeriod.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() : 0;
    }

    private void showToast(int message) {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().showToast(message);
        }
    }

    private void updateWeekDay(int week, int day) {
        if (refCallback != null && refCallback.get() != null) {
            refCallback.get().setWeekDay(week, day);
        }
    }
}
