/*
 * Shows a bottom sheet with a button that plays a rewarded ad and then, if the ad reports Opened,
 * opens the video player for the stored week. A tap shows a progress dialog, logs a tracker event
 * and subscribes on the main thread to the helper's state stream, which drives the rest of the
 * flow. Dependencies are injected in onCreate, before any view or click code runs. Subscriptions
 * sit in a CompositeDisposable that onDestroyView clears, which stops state handling once the
 * sheet's view is gone.
 */
package com.ralvidor.babyinside.ui.view

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

/**
 * The week is kept in the fragment arguments, so a sheet that the system rebuilds still has it.
 */
class ShowWeekInfoVideoDialogFragment() : BottomSheetDialogFragment(), View.OnClickListener {

    constructor(week: Int) : this() {
        // Only this constructor sets arguments, so a fragment built with the empty constructor
        // alone has none, and reading week then throws from requireArguments.
        arguments = bundleOf(WEEK_EXTRA to week)
    }

    /**
     * This is read again on each access, and getInt returns 0 if the bundle lacks the key.
     */
    private val week: Int
        get() = requireArguments().getInt(WEEK_EXTRA)

    // Week video URL routed through the local caching proxy
    private val videoUrl: String
        get() {
            // Locale.US keeps the digits ASCII when the week fills the %d, so week 12 gives a path
            // ending in /12.mp4. The proxy then returns the URL to play through its cache.
            return proxyCacheServer.getProxyUrl(
                java.lang.String.format(
                    Locale.US,
                    VIDEO_WEEK_INFO_PLACEHOLDER,
                    week
                )
            )
        }

    companion object {
        private const val WEEK_EXTRA = "week"
        private const val VIDEO_WEEK_INFO_PLACEHOLDER =
            "https://media-host.example/media/weeks/ru/%d.mp4"
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var rewardedVideoLoaderHelper: com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    @Inject
    lateinit var proxyCacheServer: HttpProxyCacheServer

    @Inject
    lateinit var trackerHelper: TrackerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView or any click, because the lateinit fields throw if
        // they are read unset.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.dialog_fragment_show_week_info_video,
            container,
            false
        )
        (view.findViewById(R.id.btnShowRewarded) as View).setOnClickListener(
            this
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the current subscriptions but leaves the container usable for later
        // additions.
        compositeDisposable.clear()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnShowRewarded -> {
                showRewardedVideo()
            }
        }
    }

    private fun showRewardedVideo() {
        val progressDialog = ProgressDialog(context)
        progressDialog.setTitle(getString(R.string.need_premium_dialog_downloading))
        progressDialog.setMessage(getString(R.string.need_premium_dialog_please_wait))
        progressDialog.show()

        trackerHelper.trackEvent(
            R.string.article_video,
            R.string.article_video_ads_show
        )

        compositeDisposable.addAll(rewardedVideoLoaderHelper.stateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper.State.Loaded -> {
                        // Loaded shows the ad over the host activity, and the progress dialog
                        // stays up until Opened or Closed arrives.
                        rewardedVideoLoaderHelper.showInterstitial(requireActivity())
                    }
                    com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper.State.Opened, com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper.State.Closed -> {
                        progressDialog.dismiss()
                        dismiss()
                        // Both Opened and Closed close the progress dialog and the sheet and then
                        // call reloadVideo.
                        rewardedVideoLoaderHelper.reloadVideo()

                        // Only Opened goes on to the player; Closed ends the flow there.
                        if (it == com.ralvidor.babyinside.platform.RewardedVideoLoaderHelper.State.Opened) {
                            calendarNavigator.navigateToVideoPlayer(videoUrl)
                        }
                    }
                }
            }, {
                // On a stream error both the progress dialog and the sheet close without any
                // navigation.
                progressDialog.dismiss()
                dismiss()
            }))
    }
}
