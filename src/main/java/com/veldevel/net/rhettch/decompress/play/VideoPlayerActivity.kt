/*
 * Plays a local video file named by the launching intent, with a seek bar, elapsed and total time
 * labels, and a play/pause toggle. initView reads the intent extras and calls initVideoPlayer,
 * which wraps the file in a content URI and wires the listeners; playback starts only once the
 * video is prepared. The isVideoPlaying flag is shared by the toggle, completion, pause and resume
 * callbacks, and it decides the button icon. A main-looper handler refreshes the progress once per
 * second after preparation, and onDestroy clears its messages before stopping playback.
 */
package com.veldevel.net.rhettch.decompress.play

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.SeekBar
import androidx.core.content.FileProvider
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityVideoPlayerLayoutBinding
import java.io.File
import java.util.concurrent.TimeUnit

class VideoPlayerActivity : BaseActivity<ActivityVideoPlayerLayoutBinding>() {

    /**
     * Drives the once-per-second progress refresh; it is bound to the main looper, so its UI
     * updates run on the UI thread.
     */
    private val mHandler = MyHandler()

    private var filePath: String? = ""

    /**
     * Kept in step with the play button icon: the stop icon shows when true and the play icon when
     * false.
     */
    private var isVideoPlaying = false

    override fun getLayoutId() = R.layout.activity_video_player_layout

    override fun initView() {
        with(ImmersionBar.with(this)) {
            navigationBarColor(com.veldevel.net.rhettch.decompress.base_lib.R.color.black)
            statusBarColor(com.veldevel.net.rhettch.decompress.base_lib.R.color.black)
            transparentNavigationBar()
            statusBarDarkFont(false) //统一以白色字体来显示
            fullScreen(true)
            init()
        }
            bindingView.presenter = this@VideoPlayerActivity
            val docName = intent.getStringExtra("docName")
            filePath = intent.getStringExtra("docPath")
            bindingView.tvTitle.text = docName
            // The intent must carry a docPath extra, because the non-null assertion throws when it
            // is missing.
            initVideoPlayer(filePath!!)
    }

    private fun initVideoPlayer(videoPath: String) {
        val file = File(videoPath)
        // getUriForFile throws if the file lies outside the directories this provider authority is
        // configured to share.
        val fileUri = FileProvider.getUriForFile(
            this@VideoPlayerActivity,
            "com.veldevel.net.rhettch.decompress.fileprovider",
            file
        )
        bindingView.videoView.setVideoURI(fileUri)
        // Duration is known only after preparation. The seek bar max is set in milliseconds, so
        // its progress maps directly onto seekTo positions. The first progress tick is scheduled
        // one second later.
        bindingView.videoView.setOnPreparedListener { mediaPlayer ->
            bindingView.seekBar.max = mediaPlayer.duration
            bindingView.tvTotalTime.text = formatTime(mediaPlayer.duration)
            bindingView.videoView.start()
            bindingView.ivPlayBtn.setImageResource(R.mipmap.ic_audio_stop_icon)
            isVideoPlaying = true
            mHandler.sendEmptyMessageDelayed(1, 1000)
        }
        // At the end of the video the toggle returns to its play state, so the next tap calls
        // start again.
        bindingView.videoView.setOnCompletionListener {
            bindingView.ivPlayBtn.setImageResource(R.mipmap.ic_audio_play_icon)
            isVideoPlaying = false
        }
        bindingView.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress in updateCurrentTime also fires this callback, and the fromUser
                // check keeps those updates from seeking the video.
                if (fromUser) {
                    bindingView.videoView.seekTo(progress)
                    updateCurrentTime()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Reads the player position in milliseconds and mirrors it into both the seek bar and the
     * current-time label.
     */
    private fun updateCurrentTime() {
        val currentPosition = bindingView.videoView.currentPosition
        bindingView.seekBar.progress = currentPosition
        bindingView.tvCurrentTime.text = formatTime(currentPosition)
    }

    /**
     * Gives minutes:seconds, each padded to two digits. For example, 125000 ms is 2 minutes and
     * 125 % 60 = 5 seconds, which gives "02:05". Minutes do not wrap at 60, so 3725000 ms gives
     * "62:05".
     */
    private fun formatTime(milliseconds: Int): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds.toLong())
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds.toLong()) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    override fun onPause() {
        super.onPause()
        bindingView.videoView.pause()
        bindingView.ivPlayBtn.setImageResource(R.mipmap.ic_audio_play_icon)
        // Clearing the flag keeps the icon and the next toggle consistent with the paused player.
        isVideoPlaying = false
    }

    override fun onResume() {
        super.onResume()
        if (isVideoPlaying) {
            bindingView.videoView.start()
            bindingView.ivPlayBtn.setImageResource(R.mipmap.ic_audio_stop_icon)
            updateCurrentTime()
        }
    }

    override fun loadData(isRefresh: Boolean) {}

    override fun getShowToolBar() = false

    override fun onDestroy() {
        super.onDestroy()
        // Pending ticks are removed first, so none reach the video view after playback stops.
        mHandler.removeCallbacksAndMessages(null)
        bindingView.videoView.stopPlayback()
    }

    override fun onClick(v: View?) {
        v?.let { view ->
            AppTool.singleClick(view) {
                when (view.id) {
                    R.id.iv_play_btn -> {
                        playAudio()
                    }

                    R.id.iv_back_btn -> finish()
                }
            }
        }
    }

    /**
     * Pauses or starts the video according to isVideoPlaying and swaps the icon, then flips the
     * flag. Starting also refreshes the time display right away instead of waiting for the next
     * tick.
     */
    fun playAudio() {
        if (isVideoPlaying) {
            bindingView.videoView.pause()
            bindingView.ivPlayBtn.setImageResource(R.mipmap.ic_audio_play_icon)
        } else {
            bindingView.videoView.start()
            bindingView.ivPlayBtn.setImageResource(R.mipmap.ic_audio_stop_icon)
            updateCurrentTime()
        }
        isVideoPlaying = !isVideoPlaying
    }

    inner class MyHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 1 is the only one handled. Each handling schedules the next one, which forms
            // a one-second loop until onDestroy removes it.
            if (msg.what == 1) {
                updateCurrentTime()
                mHandler.sendEmptyMessageDelayed(1, 1000)
            }
        }
    }
}
