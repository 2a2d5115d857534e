/*
 * Video page, built through newInstance with a URL in its arguments. It loads that URL into an
 * ExoMedia VideoView, starts playback once the player is prepared, and pauses it on stop. While
 * its view exists, the status bar is black: the earlier color is captured in onViewCreated and put
 * back in onDestroyView.
 */
package com.ralvidor.babyinside.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.devbrackets.android.exomedia.ui.widget.VideoView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.ui.util.ToolbarUtil

class FragmentVideoPlayer : FragmentBase() {

    private val videoUrl: String
        get() = requireArguments().getString(VIDEO_URL_EXTRA, "")

    lateinit var videoPlayer: VideoView
    lateinit var tbPlayer: Toolbar

    /**
     * -1 means no color has been captured yet, and onDestroyView skips the restore while it holds
     * that value.
     */
    private var previousStatusBarColor: Int = -1

    companion object {

        private const val VIDEO_URL_EXTRA = "url"

        @JvmStatic
        fun newInstance(url: String): FragmentVideoPlayer {

            val args = Bundle().apply {
                putString(VIDEO_URL_EXTRA, url)
            }

            return FragmentVideoPlayer().apply { arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_video_player, container, false)
        videoPlayer = rootView.findViewById(R.id.video_player)
        tbPlayer = rootView.findViewById(R.id.tb_player)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        previousStatusBarColor = ToolbarUtil.getStatusBarColor(lifecycleActivity as Activity)

        // Playback begins only after the player reports it is prepared, and this listener is
        // attached before the path is set.
        videoPlayer.setOnPreparedListener {
            videoPlayer.start()
        }
        videoPlayer.setVideoPath(videoUrl)
        tbPlayer.title = "Video about week"

        ToolbarUtil.setStatusBarColor(
            lifecycleActivity as Activity,
            resources.getColor(android.R.color.black))
    }

    override fun onStop() {
        super.onStop()
        // Pausing keeps the current position rather than releasing the player.
        videoPlayer.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The restore only runs when onViewCreated recorded a color.
        if (previousStatusBarColor != -1) {
            ToolbarUtil.setStatusBarColor (
                lifecycleActivity as Activity,
                previousStatusBarColor
            )
        }
    }
}
