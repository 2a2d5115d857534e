package com.ralvidor.babyinside.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.presentation.fragment.base.BaseFragment
import com.ralvidor.babyinside.presentation.util.ToolbarUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VideoPlayerFragment : BaseFragment() {
    companion object {
        private const val VIDEO_URL_EXTRA = "url"
        @JvmStatic
        fun newInstance(url: String): VideoPlayerFragment {
            val bundle = Bundle()
            bundle.putString(VIDEO_URL_EXTRA, url)
            return VideoPlayerFragment().apply {
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var intertitialLoaderProvider: IntertitialLoaderProvider

    lateinit var videoPlayer: VideoView
    lateinit var tbPlayer: Toolbar
    // -1 means the status bar color has not been captured yet
    private var previousStatusBarColor: Int = -1

    /**
     * Falls back to an empty string when no URL argument was given.
     */
    private val videoUrl: String
        get() = requireArguments().getString(VIDEO_URL_EXTRA, "")

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the provider is already set when any base-class
        // attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video_player, container, false)
        videoPlayer = view.findViewById(R.id.video_player)
        tbPlayer = view.findViewById(R.id.tb_player)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Capture the current status bar color before forcing it to black, so onDestroyView can
        // put it back.
        previousStatusBarColor = ToolbarUtil.getStatusBarColor(activity)
        // The listener is registered before the path is set, so playback starts as soon as loading
        // finishes.
        videoPlayer.setOnPreparedListener {
            videoPlayer.start()
        }
        videoPlayer.setVideoPath(videoUrl)
        tbPlayer.title = "Video about week"
        ToolbarUtil.setStatusBarColor(activity, resources.getColor(android.R.color.black))
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused when the screen is no longer visible and is not resumed automatically
        // on return.
        videoPlayer.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (previousStatusBarColor != -1) {
            ToolbarUtil.setStatusBarColor(
                activity,
                previousStatusBarColor
            )
        }
        // An interstitial is shown every time this view is torn down, after the status bar color
        // has been restored.
        intertitialLoaderProvider.getDouble().show(requireActivity())
    }
}
