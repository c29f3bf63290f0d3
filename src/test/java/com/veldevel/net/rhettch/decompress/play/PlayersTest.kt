/*
 * Robolectric tests for the audio and video player activities. media() writes a 64-byte file into
 * the app directory and registers it with ShadowMediaPlayer as a 30,000 ms clip with no
 * preparation delay, so both players show 00:30 without decoding anything. intent() passes the
 * file's name and full path as the extras docName and docPath. Time only moves when a test idles
 * the main looper, so progress and icons are read after an explicit idle. The audio test installs
 * PlaybackParamsShadow through @Config, which lets it read back the speed the activity set.
 */
package com.veldevel.net.rhettch.decompress.play

import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import android.view.View
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.veldevel.net.rhettch.decompress.forgetFileProviderRoots
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun freshRoots() = forgetFileProviderRoots()

    private fun media(name: String): String {
        // The bytes are all zero, because the shadow takes the length from the registered media
        // info, not from the file.
        val file = File(FileScanUtils.getAppDirectory().apply { mkdirs() }, name).apply { writeBytes(ByteArray(64)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(30_000, 0))
        return file.absolutePath
    }

    private fun intent(cls: Class<*>, path: String) =
        Intent(context, cls).putExtra("docName", File(path).name).putExtra("docPath", path)

    /**
     * Compares icons by the resource id the drawable was created from.
     */
    private fun ImageView.icon() = shadowOf(drawable).createdFromResId

    /**
     * Advances the paused main-looper clock by ms and runs every task due by then; with 0 it only
     * runs tasks already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** MediaPlayer's playback parameters, which the host's player leaves unimplemented. */
    @Implements(MediaPlayer::class)
    class PlaybackParamsShadow : ShadowMediaPlayer() {
        // Starts as a default PlaybackParams, and the setter replaces it with whatever object the
        // activity passes.
        var params = PlaybackParams()

        @Implementation
        fun getPlaybackParams() = params

        @Implementation
        fun setPlaybackParams(p: PlaybackParams) {
            params = p
        }
    }

    @Test
    @Config(shadows = [PlaybackParamsShadow::class])
    fun audioPlaysPausesSkipsFiveSecondsChangesSpeedAndShares() {
        val path = media("song.mp3")
        val activity = Robolectric.buildActivity(AudioPlayerActivity::class.java, intent(AudioPlayerActivity::class.java, path)).setup().get()
        val b = activity.bindingView
        idle(0)
        assertEquals("song.mp3", b.tvTitle.text.toString())
        assertEquals("00:30", b.tvTotalTime.text.toString())
        // The stop icon is shown while playing, and the play icon appears after the pause click
        // below.
        assertEquals(R.mipmap.ic_audio_stop_icon, b.ivPlayBtn.icon())

        idle(2_000)
        val before = b.seekBar.progress
        b.ivForwardBtn.performClick()
        idle(1_000)
        // Forward adds 5,000 ms and the idle adds 1,000, so progress is about before + 6,000,
        // within 100 ms.
        assertEquals(before + 6_000.0, b.seekBar.progress.toDouble(), 100.0)
        b.ivRewindBtn.performClick()
        idle(1_000)
        // Rewind takes 5,000 ms off and the idle adds 1,000 again: before + 6,000 − 5,000 + 1,000
        // = before + 2,000.
        assertEquals(before + 2_000.0, b.seekBar.progress.toDouble(), 100.0)
        // The label shows whole seconds of progress; for example 4,000 ms gives "00:04". The fixed
        // minute only fits because the clip is 30 s long.
        assertEquals(activity.bindingView.tvCurrentTime.text.toString(), "00:%02d".format(b.seekBar.progress / 1000))

        b.ivPlayBtn.performClick()
        assertEquals(R.mipmap.ic_audio_play_icon, b.ivPlayBtn.icon())
        idle(1_000)
        // After the pause click, progress stays the same across 3 s of idling.
        val paused = b.seekBar.progress
        idle(3_000)
        assertEquals(paused, b.seekBar.progress)

        b.tvChooseSpeed.performClick()
        idle(0)
        val sheet = activity.supportFragmentManager.findFragmentByTag("SELECT_AUDIO_PLAY_SPEED_DIALOG")!!
        // The ll_speed_five row sets 1.5x, both in the label and on the player.
        sheet.requireView().findViewById<View>(R.id.ll_speed_five).performClick()
        assertEquals("1.5x", b.tvChooseSpeed.text.toString())
        // mediaPlayer is a private field read through reflection. Shadow.extract returns the
        // PlaybackParamsShadow because @Config installed it for this test.
        val player = AudioPlayerActivity::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(activity)
        assertEquals(1.5f, (Shadow.extract(player) as PlaybackParamsShadow).params.speed)
        b.ivShareBtn.performClick()
        // Sharing starts a chooser intent rather than a direct share target.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun videoStartsWhenPreparedAndToggles() {
        val path = media("clip.mp4")
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent(VideoPlayerActivity::class.java, path)).setup().get()
        val b = activity.bindingView
        val video = shadowOf(b.videoView)
        // The VideoView gets a content URI from the app's FileProvider that ends with the file
        // name, not the raw file path.
        assertTrue(video.videoURIString.startsWith("content://com.veldevel.net.rhettch.decompress.fileprovider/"))
        assertTrue(video.videoURIString.endsWith("/clip.mp4"))

        // A separate player prepared on the registered path stands in for the ready video. The
        // test calls the prepared listener itself, and the activity then sets the total time and
        // starts playback.
        val player = MediaPlayer().apply { setDataSource(path); prepare() }
        video.onPreparedListener.onPrepared(player)
        assertEquals("00:30", b.tvTotalTime.text.toString())
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        b.ivPlayBtn.performClick()
        // A click while playing pauses the view and switches the icon to the play image.
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        assertEquals(R.mipmap.ic_audio_play_icon, b.ivPlayBtn.drawable.let { shadowOf(it).createdFromResId })
    }
}
