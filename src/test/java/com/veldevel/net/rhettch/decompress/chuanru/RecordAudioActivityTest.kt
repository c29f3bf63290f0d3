/*
 * Checks RecordAudioActivity in two cases. With microphone and file access granted, a fake audio
 * source feeds samples until the second tap on the record button saves a WAV file, records it in
 * the database and finishes the activity with the create-success result. Without permissions,
 * tapping record first shows a tip dialog. Confirming the tip and then denying the runtime request
 * leads to the system screen for all-files access. Recording runs on real threads, so the first
 * test mixes wall-clock sleeps with idling of the main looper.
 */
package com.veldevel.net.rhettch.decompress.chuanru

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.addPrimaryVolume
import com.veldevel.net.rhettch.decompress.grantAllFilesAccess
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.CustomDialogFragment
import com.veldevel.net.rhettch.decompress.chuanru.activity.RecordAudioActivity
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.time.Duration
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class RecordAudioActivityTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun recordingFromTheMicrophoneIsSavedAsWavAndRecorded() {
        grantAllFilesAccess(app)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The fake source fills every requested slot with a sine wave of amplitude 12000 and
        // sleeps 10 ms per read. The recorder therefore gets steady non-silent data at a bounded
        // pace rather than spinning.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(10)
                // i / 8.0 gives a period of about 50 samples (2π × 8). The amplitude of 12000
                // stays inside the 16-bit range of ±32767.
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (12000 * sin(i / 8.0)).toInt().toShort()
                return sizeInShorts
            }
        })
        val activity = Robolectric.buildActivity(RecordAudioActivity::class.java).setup().get()
        val binding = activity.bindingView

        binding.ivRecordBtn.performClick()
        // The real sleep lets the recording thread collect data. Idling the looper for 1100 ms
        // then advances the on-screen timer past one second, so it reads 00:00:01.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("00:00:01", binding.tvRecordTime.text.toString())
        binding.ivRecordBtn.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(AppContanst.ACTIVITY_RESULT_FILE_CREATE_SUCCESS_CODE, shadowOf(activity).resultCode)
        // last picks the newest matching .wav file, so WAV files left in the same directory by
        // earlier runs do not break the lookup.
        val wav = FileScanUtils.scanFilesMap["appInFiles"]!!.map(::File)
            .last { it.parentFile == FileScanUtils.getAppDirectory() && it.name.endsWith(".wav") && it.exists() }
        val bytes = wav.readBytes()
        assertEquals("RIFF", String(bytes, 0, 4))
        // A WAV file has a 44-byte header. Requiring more than 1044 bytes proves that at least
        // 1000 bytes of audio followed it.
        assertTrue(bytes.size > 44 + 1000)
        assertNotNull(AppInDataRealmUtils.queryAppInDataByFilePath(wav.absolutePath))
    }

    @Test
    fun withoutPermissionTheTipLeadsToTheSettingsWhenRefused() {
        // Only a storage volume is added. Neither all-files access nor RECORD_AUDIO is granted, so
        // the click must go through the permission tip.
        addPrimaryVolume()
        val activity = Robolectric.buildActivity(RecordAudioActivity::class.java).setup().get()
        activity.bindingView.ivRecordBtn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the tip takes its callbacks 500 ms after showing
        val tip = activity.supportFragmentManager.findFragmentByTag("AUDIO_PERMISSION_TIP_DIALOG") as CustomDialogFragment
        // tv_cancel_btn is the button that confirms this tip, and confirming it issues the runtime
        // permission request.
        tip.requireDialog().findViewById<android.view.View>(R.id.tv_cancel_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The recorded request is answered by hand, with every permission denied, to drive the
        // refusal branch.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()

        // After the denial, the next activity started must be the system screen for all-files
        // access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
    }
}
