/*
 * Plays one audio file whose path comes from the launching intent, using a MediaPlayer that is
 * created once and prepared asynchronously. When preparation finishes, the prepared listener sizes
 * the seek bar, starts playback, spins the disc image and schedules a once-per-second handler
 * message that refreshes the seek bar and elapsed time. Clicks go through onClick to play or
 * pause, five-second seeks, a speed dialog and sharing, and each of these paths keeps
 * isAudioPlaying, the play icon and the rotation in step. onDestroy removes pending messages
 * before releasing the player, so queued refreshes do not reach the released player.
 */
package com.veldevel.net.rhettch.decompress.play

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.SeekBar

import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.databinding.ActivityAudioPlayerLayoutBinding
import com.veldevel.net.rhettch.decompress.main.dialog.BottomDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.MoreBtnBottomSheetDialog
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.share.ShareUtils

import java.io.File

class AudioPlayerActivity : BaseActivity<ActivityAudioPlayerLayoutBinding>() {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Runs on the main looper, so progress ticks with message code 1 may touch views directly.
     */
    private val mHandler = MyHandler()
    /**
     * Playing state as the UI shows it; the seek-complete listener reads it to decide whether to
     * resume.
     */
    private var isAudioPlaying = false
    /**
     * Holds the last forward or rewind target, or the last tick's position; inside
     * mediaPlayer.apply the bare name means the player's position, which is why writes go through
     * the activity reference.
     */
    private var currentPosition = 0
    /**
     * Counter read only by chooseSpeed to pick the next speed in its cycle; the prepared listener
     * resets it to 1.
     */
    private var playTimes = 1
    private var playSpeed = 1.0f
    private var animation: Animation? = null
    var filePath = ""
    override fun getLayoutId() = R.layout.activity_audio_player_layout

    override fun getShowToolBar() = false

    override fun initView() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()
        bindingView.presenter = this
        val docName = intent.getStringExtra("docName")
        // The !! throws if the docPath extra is missing, before any player is built.
        filePath = intent.getStringExtra("docPath")!!
        bindingView.tvTitle.text = docName
        initAudioPlayer(filePath)
    }

    override fun loadData(isRefresh: Boolean) {

    }

    private fun initAudioPlayer(audioPath: String) {
        // A player is created only when none exists, so a repeat call reuses it and only
        // re-attaches the seek-bar listener.
        mediaPlayer ?: run {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(audioPath)
                setOnPreparedListener {
                    playTimes = 1
                    playSpeed = 1.0f
                    // The seek bar works in milliseconds, the same unit as seekTo and
                    // currentPosition, so progress values pass through unchanged.
                    bindingView.seekBar.max = it.duration
                    // Milliseconds become whole seconds for display, e.g. 185000 ms gives 185 s,
                    // shown as "03:05".
                    bindingView.tvTotalTime.text = getTimeString(mediaPlayer!!.duration / 1000)
                    it.start()
                    isAudioPlaying = true
                    bindingView.ivPlayBtn.setImageResource(R.mipmap.ic_audio_stop_icon)
                    startRotation()
                    // First refresh comes one second after start; MyHandler then posts each later
                    // tick itself.
                    mHandler.sendEmptyMessageDelayed(1, 1000)
                }
                setOnCompletionListener {
                    isAudioPlaying = false
                    bindingView.ivPlayBtn.setImageResource(R.mipmap.ic_audio_play_icon)
                    stopRotation()
                }
                setOnSeekCompleteListener {
                    // Restarts after a seek only when playback counts as active, so a seek made
                    // while paused stays paused.
                    if (isAudioPlaying) {
                        it.start()
                    }
                }

                // Returns at once; all first-time starting happens in the prepared listener above.
                prepareAsync()
            }
        }
        bindingView.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by updateCurrentTime also fires this callback, but with fromUser
                // false, so it does not seek again.
                if (fromUser) {
                    mediaPlayer?.apply {
                        seekTo(progress)
                    }
                    updateCurrentTime()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    private fun updateCurrentTime() {
        // Reads the player's own position, not the field, and needs the player to be non-null.
        val currentPosition = mediaPlayer!!.currentPosition
        bindingView.seekBar.progress = currentPosition
        bindingView.tvCurrentTime.text = getTimeString(currentPosition / 1000)
    }

    /**
     * Turns seconds into mm:ss with both parts padded to two digits, e.g. 65 gives "01:05" and 7
     * gives "00:07"; minutes of 100 or more print unpadded, e.g. 6005 gives "100:05".
     */
    private fun getTimeString(time: Int): String {
        var temTime = ""
        if (time >= 60) {
            val min = time / 60
            val sec = time % 60
            temTime = if (min >= 0 && min < 10) {
                if (sec >= 0 && sec < 10) {
                    "0$min:0$sec"
                } else {
                    "0$min:$sec"
                }
            } else {
                if (sec >= 0 && sec < 10) {
                    "$min:0$sec"
                } else {
                    "$min:$sec"
                }
            }
        } else if (time < 60) {
            temTime = if (time >= 0 && time < 10) {
                "00:0$time"
            } else {
                "00:$time"
            }
        } else {
            temTime = "00:00"
        }

        return temTime
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending ticks are dropped first so none runs after the player is released below.
        mHandler.removeCallbacksAndMessages(null)
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
                isAudioPlaying = false
                stopRotation()
            }
            // Released whether or not it was playing, so the native player is always freed here.
            release()
        }
        destroyRotation()
    }

    override fun onClick(v: View?) {
        v?.apply {
            AppTool.singleClick(this) {
                when (v.id) {
                    R.id.iv_back_btn -> finish()
                    R.id.iv_play_btn -> playAudio()
                    // Both seek buttons move by 5000 ms.
                    R.id.iv_rewind_btn -> rewindPlay(5000)
                    R.id.iv_forward_btn -> forwardPlay(5000)
                    R.id.tv_choose_speed -> selectPDFHandleMode()
                    R.id.iv_share_btn -> ShareUtils.shareFile(this@AudioPlayerActivity, File(filePath))
                }
            }
        }
    }

    /**
     * Switches on the player's real state rather than isAudioPlaying, then brings the flag, icon
     * and rotation into line.
     */
    internal fun playAudio() {
        mediaPlayer?.apply {
            if (isPlaying) {
                pause()
                isAudioPlaying = false
                bindingView.ivPlayBtn.setImageResource(R.mipmap.ic_audio_play_icon)
                stopRotation()
            } else {
                start()
                isAudioPlaying = true
                bindingView.ivPlayBtn.setImageResource(R.mipmap.ic_audio_stop_icon)
                startRotation()
            }
        }
    }

    private fun resetPlay() {
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
                reset()
                playAudio()
                isAudioPlaying = true
            }
        }
    }

    /**
     * Acts only while playing, and clamps to the end, e.g. position 58000, duration 60000, plus
     * 5000 gives 63000, clamped to 60000.
     */
    internal fun forwardPlay(time: Int) {
        mediaPlayer?.apply {
            if (isPlaying) {
                val activity = this@AudioPlayerActivity
                activity.currentPosition = currentPosition + time
                if (activity.currentPosition > duration) {
                    activity.currentPosition = duration
                }
                seekTo(activity.currentPosition)
            }
        }
    }

    /**
     * Acts only while playing, and clamps at the start, e.g. 3000 minus 5000 gives -2000, clamped
     * to 0.
     */
    internal fun rewindPlay(time: Int) {
        mediaPlayer?.apply {
            if (isPlaying) {
                val activity = this@AudioPlayerActivity
                activity.currentPosition = currentPosition - time
                if (activity.currentPosition < 0) {
                    activity.currentPosition = 0
                }
                seekTo(activity.currentPosition)
            }
        }
    }

    private fun chooseSpeed() {
        // With playTimes at 1, 2, 3 and 4 this picks 1.5, 2.0, 0.5 and 1.0, then the cycle
        // repeats.
        playSpeed = when (playTimes % 4) {
            0 -> 1.0f
            1 -> 1.5f
            2 -> 2.0f
            else -> 0.5f
        }
        if (mediaPlayer != null) {
            println("############## playSpeed: $playSpeed")
            // Takes the player's current parameters, changes only the speed and writes them back.
            val params: PlaybackParams? = mediaPlayer?.playbackParams
            params?.apply {
                speed = playSpeed
            }
            mediaPlayer?.apply {
                playbackParams = params!!
            }
        }
        playTimes++
    }

    private fun startRotation() {
        // Built once and reused across play and pause; only destroyRotation clears it.
        animation ?: kotlin.run {
            // Turns about the view's centre, 2500 ms per full turn, forever, at constant speed.
            animation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 2500
                repeatCount = Animation.INFINITE
                fillAfter = true
                interpolator = LinearInterpolator()
            }
        }
        bindingView.ivMusicImg.startAnimation(animation)
    }

    private fun stopRotation() {
        // The animation object is kept, so MyHandler, which only checks that it exists, keeps
        // ticking while paused.
        animation?.cancel()
        bindingView.ivMusicImg.clearAnimation()
    }

    private fun destroyRotation() {
        animation?.cancel()
        // Clearing the object makes the next MyHandler tick skip its re-post, which ends the
        // refresh chain.
        animation = null
        bindingView.ivMusicImg.clearAnimation()
    }

    internal fun selectPDFHandleMode() {
        val bottomSheetDialog = MoreBtnBottomSheetDialog()
        // The dialog is given the current speed and returns the chosen one through okClickLogic.
        bottomSheetDialog.playSpeed = playSpeed
        bottomSheetDialog.show(supportFragmentManager, "SELECT_AUDIO_PLAY_SPEED_DIALOG")
        bottomSheetDialog.setDialogInterface(object : BottomDialogInterface {
            override fun okClickLogic(bean: Any?, clickType: Int) {
                // The cast throws if the dialog passes anything but a Float.
                playSpeed = bean as Float
                bindingView.tvChooseSpeed.text = "${playSpeed}x"

                mediaPlayer?.apply {
                    val params: PlaybackParams? = mediaPlayer?.playbackParams
                    params?.apply {
                        speed = playSpeed
                    }
                    playbackParams = params!!
                    // If setting the speed leaves the player running while the UI shows it paused,
                    // the flag, icon and rotation are brought back in step.
                    if (isPlaying && !isAudioPlaying) {
                        isAudioPlaying = true
                        bindingView.ivPlayBtn.setImageResource(R.mipmap.ic_audio_stop_icon)
                        startRotation()
                    }
                }
            }

            override fun cancelClickLogic() {

            }

            // The document-bean callback has no role in this screen.
            override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) {

            }

        })
    }

    // Refreshes the playback progress once per second while the rotation animation exists
    inner class MyHandler : Handler(Looper.getMainLooper()) {
        /**
         * Each tick copies the player's position into the field, refreshes the display and posts
         * the next tick, as long as the animation object exists.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                animation?.apply {
                    currentPosition = mediaPlayer?.currentPosition ?: 0
                    updateCurrentTime()
                    mHandler.sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }

}
