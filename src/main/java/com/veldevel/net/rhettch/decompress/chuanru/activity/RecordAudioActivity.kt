/*
 * Records one audio file from a single toggle button, checking permissions first and saving the
 * result to the app's file list. A tap goes through permissionSettingsDialog. On Android 11 and
 * above it checks MANAGE_EXTERNAL_STORAGE and RECORD_AUDIO; below that it checks the legacy
 * storage permissions and RECORD_AUDIO. If any are missing, it shows a tip dialog and then a
 * system request. Once granted, startRecordAudio starts or stops the AudioRecorder. While
 * recording, two main-thread handlers update an elapsed-time label every second and the wave view
 * every 600 ms. Stopping clears both loops, adds the file path to Realm under a new main id, shows
 * a toast, sets a result code and finishes.
 */
package com.veldevel.net.rhettch.decompress.chuanru.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.permission.getPermissionMultiple
import com.veldevel.net.rhettch.decompress.base_lib.tool.permission.isPermissionsGranted
import com.veldevel.net.rhettch.decompress.base_lib.tool.permission.setPermissionCallBacks
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.databinding.ActivityRecordAudioLayoutBinding
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.tools.AudioRecorder
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import kotlin.math.ceil

class RecordAudioActivity : BaseActivity<ActivityRecordAudioLayoutBinding>() {
    /**
     * Created in initView; reading it before that (including in onDestroy or the amplitude task)
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var audioRecorder: AudioRecorder
    /**
     * Incremented once per tick by updateTimeTask and reset to 0 by stopTime, so the label always
     * counts from zero for a new recording.
     */
    private var secondsElapsed = 0
    /**
     * Both handlers use the main looper, so the posted tasks run on the UI thread and can update
     * views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    val amplitudeHandler: Handler = Handler(Looper.getMainLooper())

    // 振幅更新的周期任务
    val updateAmplitudeTask = object : Runnable {
        override fun run() {
            // 根据录音音量计算振幅，并按档位取值
            var amplitude = (ceil(audioRecorder.getVolumeAmplitude() * 100.0).toFloat()).toInt()
            if(amplitude > 260){
                amplitude = 260
            }else if(amplitude > 240){
                amplitude = 240
            }else if(amplitude > 210){
                amplitude = 210
            }else if(amplitude > 190){
                amplitude = 190
            }else if(amplitude > 160){
                amplitude = 160
            }else if(amplitude > 120){
                amplitude = 120
            }

            // 更新波纹
            bindingView.voiceWaveView?.setVoiceSize(amplitude)
            // 每隔一段时间再次更新振幅
            amplitudeHandler.postDelayed(this, 600) // 每600毫秒更新一次振幅
        }
    }


    // 用于更新时间的任务
    private val updateTimeTask = object : Runnable {
        override fun run() {
            // 每秒更新时间
            secondsElapsed++
            bindingView.tvRecordTime.setText(formatTime(secondsElapsed))
            handler.postDelayed(this, 1000)
        }
    }
    /**
     * Checked below Android 11 and passed to the legacy request together with a list holding only
     * WRITE_EXTERNAL_STORAGE.
     */
    private val folderPermissionList: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE ,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )
    /**
     * Checked and requested on Android 11 and above, where all-files access replaces the legacy
     * storage pair.
     */
    private val audioPermissionList = arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE ,
        Manifest.permission.RECORD_AUDIO)

    override fun getLayoutId(): Int {
        return R.layout.activity_record_audio_layout
    }

    override fun getShowToolBar(): Boolean {
        return true
    }

    override fun initView() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme)
            .fullScreen(true)
            .init()
        // Exposes this activity to the layout's data-binding expressions as presenter, with the
        // activity as lifecycle owner.
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        setTitleContent(title = getString(R.string.record_audio_text))
        audioRecorder = AudioRecorder()
        // Prepares the MP3 recorder once, so later taps only start or stop it.
        audioRecorder.initMP3Recorder()
    }


    override fun loadData(isRefresh: Boolean) {
    }

    override fun onDestroy() {
        // Runs whether or not a recording is active: it resets the button icon, stops the recorder
        // and clears both handler loops before the base teardown.
        bindingView.ivRecordBtn.setImageResource(R.mipmap.ic_record_audio_start_btn)
        stopVoiceWaveAnimation()
        super.onDestroy()
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null) {
            // Clicks pass through AppTool.singleClick; only the record button is handled, and it
            // always goes through the permission check first.
            AppTool.singleClick(v) {
                when (v.id) {
                    R.id.iv_record_btn -> {
                        permissionSettingsDialog()
                    }
                }
            }
        }
    }


    private fun startVoiceWaveAnimation() {
        audioRecorder.startRecordAudio()
        startTime()
    }

    private fun stopVoiceWaveAnimation() {
        audioRecorder.stopRecordAudio()
        stopTime()
    }


    // 启动时间更新任务
    fun startTime() {
        // The time tick waits one second, while the first amplitude update runs on the next
        // main-loop pass.
        handler.postDelayed(updateTimeTask, 1000)
        amplitudeHandler.post(updateAmplitudeTask)
    }

    // 停止时间更新任务
    fun stopTime() {
        handler.removeCallbacks(updateTimeTask)
        amplitudeHandler.removeCallbacks(updateAmplitudeTask)
        // Also stops the wave view and resets the label to 00:00:00.
        bindingView.voiceWaveView.quit()
        secondsElapsed = 0
        bindingView.tvRecordTime.setText(formatTime(secondsElapsed))
    }

    // 暂停计时
    fun pauseTime() {
        // Unlike stopTime, this keeps secondsElapsed and the wave view, so a later startTime
        // resumes counting from the same value.
        handler.removeCallbacks(updateTimeTask)
        amplitudeHandler.removeCallbacks(updateAmplitudeTask)
    }

    // 格式化时间为 00:00:00 格式
    private fun formatTime(seconds: Int): String {
        // Example: 3725 seconds gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 5 seconds, so the
        // result is "01:02:05".
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    /**
     * 点击开始或停止录制音频文件
     *
     */
    internal fun startRecordAudio(){
        // The recorder's state decides the action: a tap while recording stops and saves, and a
        // tap otherwise starts.
        if(audioRecorder.isRecording()){
            bindingView.ivRecordBtn.setImageResource(R.mipmap.ic_record_audio_start_btn)
            stopVoiceWaveAnimation()

            // If the table has rows, the new id is the current max main id plus 1. If it is empty,
            // the size 0 is used, so the first record gets id 1. The !! throws if the size query
            // returns null.
            val key = AppInDataRealmUtils.queryAllRealmDataSize()!!
            var maxMainId = 0
            if(key > 0){
                maxMainId = AppInDataRealmUtils.getMaxMainKeyIDId()
            }else{
                maxMainId = AppInDataRealmUtils.queryAllRealmDataSize()!!
            }
            //操作数据库
            val realmData = AppInDataRealmUtils.queryAppInDataByFilePath(audioRecorder.getAudioFilePath())
            if(realmData == null){
                AppInDataRealmUtils.appInDataAdd(maxMainId + 1,
                    audioRecorder.getAudioFilePath())
                FileManagerUtils.getAppInFileDatas()
            }

            // The toast is posted 50 ms later with the app-wide context, so it is shown after
            // finish() has been called on this activity.
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable {
                    ToastTool.showToast(getString(R.string.audio_file_create_success),
                        ActivityMgr.context, Toast.LENGTH_SHORT)
                }, 50)
            // Tells the caller that a file was created; finish() then closes the screen.
            setResult(AppContanst.ACTIVITY_RESULT_FILE_CREATE_SUCCESS_CODE, Intent())
            finish()
        }else{
            // Switches the icon to the stop state and starts both the recorder and the timers.
            bindingView.ivRecordBtn.setImageResource(R.mipmap.ic_record_audio_stop_btn)
            startVoiceWaveAnimation()
        }
    }

    /**
     * 请求存储空间权限
     *
     */
    fun requestStoragePermissions() {
        // Every callback leads somewhere: full grant toggles recording, and either kind of denial
        // opens the settings screen with isManageStorage false.
        val requestList = mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        getPermissionMultiple(this, requestList, folderPermissionList, setPermissionCallBacks {
            onGrantedAllSuccess = {
                startRecordAudio()
            }
            onDeniedNever = {
                AppTool.goIntentSetting(this@RecordAudioActivity, isManageStorage = false)
            }
            onDenied = {
                AppTool.goIntentSetting(this@RecordAudioActivity, isManageStorage = false)
            }
        }, false)
    }


    /**
     * 请求存储空间权限
     *
     */
    fun requestStorageSinglePermissions() {
        // Does nothing below Android 11; on 11 and above, a denial opens settings with
        // isManageStorage true.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            val requestList = mutableListOf(
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
            getPermissionMultiple(this, requestList, audioPermissionList, setPermissionCallBacks {
                onGrantedAllSuccess = {
                    startRecordAudio()
                }
                onDeniedNever = {
                    AppTool.goIntentSetting(this@RecordAudioActivity, isManageStorage = true)
                }
                onDenied = {
                    AppTool.goIntentSetting(this@RecordAudioActivity, isManageStorage = true)
                }
            }, false)
        }
    }

    internal fun permissionSettingsDialog(){
        var isGranted = false
        // Each branch checks its version's list and toggles recording right away when everything
        // is granted; otherwise a non-cancelable tip dialog is shown.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            isGranted = isPermissionsGranted(ActivityMgr.context, audioPermissionList)
            if(isGranted){
                startRecordAudio()
            }else{
                //请求权限
                showCustomDialog(false, false,
                    "AUDIO_PERMISSION_TIP_DIALOG",
                    object : DialogInterface {
                        // OK starts the system request and closes the dialog; Cancel only closes
                        // it, so recording does not start.
                        override fun okClickLogic() {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                requestStorageSinglePermissions()
                            }else{
                                requestStoragePermissions()
                            }
                            dismissCustomDialog()
                        }

                        override fun cancelClickLogic() {
                            dismissCustomDialog()
                        }

                        override fun callBack(content: String) {

                        }
                    })
            }
        }else{
            // Below Android 11, the check covers legacy read/write storage plus RECORD_AUDIO.
            isGranted = isPermissionsGranted(ActivityMgr.context, folderPermissionList)
            if(isGranted){
                startRecordAudio()
            }else{
                //请求权限
                showCustomDialog(false, false,
                    "AUDIO_PERMISSION_TIP_DIALOG",
                    object : DialogInterface {
                        override fun okClickLogic() {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                requestStorageSinglePermissions()
                            }else{
                                requestStoragePermissions()
                            }
                            dismissCustomDialog()
                        }

                        override fun cancelClickLogic() {
                            dismissCustomDialog()
                        }

                        override fun callBack(content: String) {

                        }
                    })
            }
        }
    }
}
