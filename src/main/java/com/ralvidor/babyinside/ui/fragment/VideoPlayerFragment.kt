/*
 * Plays one video whose URL arrives in the arguments bundle built by newInstance, starting it
 * automatically once it is prepared. onCreateView looks up the player and toolbar views, and
 * onViewCreated saves the current status bar colour, sets the player up and turns the bar black.
 * Playback is paused in onStop, and onDestroyView restores the saved colour only if one was
 * recorded.
 */
package com.ralvidor.babyinside.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.ui.fragment.base.BaseFragment
import com.ralvidor.babyinside.ui.util.ToolbarUtil

class VideoPlayerFragment : BaseFragment() {

    lateinit var videoPlayer: VideoView
    lateinit var tbPlayer: Toolbar

    /**
     * -1 marks that no colour has been saved yet, so onDestroyView skips restoring.
     */
    private var previousStatusBarColor = -1


    /**
     * requireArguments throws if no bundle was set; newInstance always sets one, and a missing key
     * yields an empty string.
     */
    private val videoUrl: String
        get() = requireArguments().getString(VIDEO_URL_EXTRA, "")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_video_player, container, false)
        videoPlayer = view.findViewById(R.id.video_player)
        tbPlayer = view.findViewById(R.id.tb_player)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured before the bar is turned black below, so the original colour is what gets
        // restored.
        previousStatusBarColor = ToolbarUtil.getStatusBarColor(activity)

        // The listener is registered before setVideoPath so that playback starts as soon as
        // preparation completes.
        videoPlayer.setOnPreparedListener {
            videoPlayer.start()
        }
        videoPlayer.setVideoPath(videoUrl)
        tbPlayer.title = "Video about week"
        ToolbarUtil.setStatusBarColor(
            activity,
            requireContext().resources.getColor(android.R.color.black)
        )
    }


    override fun onStop() {
        super.onStop()
        // Pauses the video when the fragment is no longer visible; nothing in this class starts it
        // again on return.
        videoPlayer.pause()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Restores only when onViewCreated ran and replaced the -1 marker.
        if (previousStatusBarColor != -1) {
            ToolbarUtil.setStatusBarColor(activity, previousStatusBarColor)
        }
    }


    companion object {
        /**
         * Shared key between newInstance, which writes the URL, and videoUrl, which reads it.
         */
        private const val VIDEO_URL_EXTRA = "url"

        @JvmStatic
        fun newInstance(url: String): VideoPlayerFragment {
            val bundle = Bundle()
            bundle.putString(VIDEO_URL_EXTRA, url)
            val fragment = VideoPlayerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
