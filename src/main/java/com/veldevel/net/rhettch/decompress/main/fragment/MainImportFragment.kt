/*
 * Import tab: a list of grouped rows from the view model, where each cell type starts a different
 * flow. Audio and text open their own screens. Photo and video pass through a camera-permission
 * dialog; the system camera then writes into a file in the app folder, and a successful capture is
 * recorded in Realm. Launchers are registered in onAttach, and captureType and captureFile carry
 * state from the click to the result callback.
 */
package com.veldevel.net.rhettch.decompress.main.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.chuanru.activity.DiskImportGuideActivity
import com.veldevel.net.rhettch.decompress.chuanru.activity.NewTextActivity
import com.veldevel.net.rhettch.decompress.chuanru.activity.RecordAudioActivity
import com.veldevel.net.rhettch.decompress.chuanru.activity.WiFiConveryActivity
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.databinding.FragmentImportLayoutBinding
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.main.dialog.CameraPermissionsDialog
import com.veldevel.net.rhettch.decompress.main.model.ImportListBean
import com.veldevel.net.rhettch.decompress.main.viewmodel.ImportViewModel
import org.koin.android.viewmodel.ext.android.viewModelByClass
import java.io.File

/**
 * 导入页：Wi-Fi 传输、新建（录音、文本、拍照、录像）与微信/QQ 导入说明
 */
class MainImportFragment : BaseFragment<FragmentImportLayoutBinding>(), ItemClickPresenter<ImportListBean> {
    private val importViewModel: ImportViewModel by viewModelByClass(ImportViewModel::class)
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var captureLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    /**
     * 4 for photo, 5 for video; set on click and read by startCapture and by the capture result.
     */
    private var captureType = 0
    /**
     * File handed to the camera app; the result callback either keeps it or deletes it.
     */
    private var captureFile: File? = null

    private val mAdapter: MultiAdapter<ImportListBean> by lazy {
        // The adapter holds the view model's own list, so rows appended by getListData show up in
        // it.
        val adapter = MultiAdapter<ImportListBean>(importViewModel.dataList, 21, 15)
        adapter.addTypeToLayout(0, R.layout.categorize_name_item)
        adapter.addTypeToLayout(1, R.layout.import_cell_item)
        // Row clicks come back to onItemClick.
        adapter.setItemPresenter(this)
        adapter
    }

    override fun getLayoutId() = R.layout.fragment_import_layout

    override fun initView() {
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        bindingView.rvList.layoutManager = LinearLayoutManager(ActivityMgr.context)
        bindingView.rvList.adapter = mAdapter
    }

    /**
     * getListData appends without clearing, so the rows are built only once per view model.
     */
    override fun loadData(isRefresh: Boolean) {
        if (importViewModel.dataList.isEmpty()) {
            importViewModel.getListData()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // NewText and RecordAudio record their file themselves; the Home tab reloads when shown.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        // Success needs RESULT_OK and a non-empty file. A missing file reports length 0, so a
        // cancelled capture leaves an empty or absent file, and that file is deleted.
        captureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val file = captureFile
            if (result.resultCode == Activity.RESULT_OK && file != null && file.length() > 0) {
                addFileToRealm(file)
                val tip = if (captureType == 4) R.string.take_photo_success else R.string.record_video_success
                ToastTool.showToast(getString(tip), ActivityMgr.context, Toast.LENGTH_SHORT)
            } else {
                file?.delete()
            }
        }
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                startCapture()
            } else {
                // On a denial, opens the app's settings screen so the camera can be granted there.
                AppTool.goIntentSetting(requireActivity(), isManageStorage = false)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.cl_wifi_convery) {
            startActivity(Intent(ActivityMgr.context, WiFiConveryActivity::class.java))
        }
    }

    override fun onItemClick(v: View?, item: ImportListBean) {
        when (item.type) {
            2 -> resultLauncher.launch(Intent(ActivityMgr.context, RecordAudioActivity::class.java))
            3 -> resultLauncher.launch(Intent(ActivityMgr.context, NewTextActivity::class.java))
            4, 5 -> {
                // Stored before the permission check because startCapture may run later, from the
                // permission callback.
                captureType = item.type
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startCapture()
                } else {
                    // The explanation dialog comes first; the system prompt is requested only if
                    // the user agrees, and declining does nothing.
                    CameraPermissionsDialog { ok ->
                        if (ok) cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }.show(childFragmentManager, "CAMERA_PERMISSION_DIALOG")
                }
            }
            7, 8 -> {
                val intent = Intent(ActivityMgr.context, DiskImportGuideActivity::class.java)
                // The guide screen learns which row opened it from the row title.
                intent.putExtra("title", item.title)
                startActivity(intent)
            }
        }
    }

    /**
     * The camera app writes straight into the app folder through the file provider.
     */
    private fun startCapture() {
        val isPhoto = captureType == 4
        val dir = FileScanUtils.getAppDirectory().apply { mkdirs() }
        // Names the file after the current millisecond, such as <millis>.jpg for a photo or
        // <millis>.mp4 for a video.
        val file = File(dir, "${System.currentTimeMillis()}" + if (isPhoto) ".jpg" else ".mp4")
        captureFile = file
        // getUriForFile looks up the provider registered under the package name plus .fileprovider
        // and maps the file to a content URI the camera app can open.
        val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", file)
        val intent = Intent(if (isPhoto) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The camera app needs write access to save into the URI; read access is granted with it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        captureLauncher.launch(intent)
    }

    private fun addFileToRealm(file: File) {
        // A path that is already recorded is not added twice.
        if (AppInDataRealmUtils.queryAppInDataByFilePath(file.absolutePath) != null) return
        // The next key is one above the current maximum, so a maximum of 7 gives 8; an empty table
        // gives 1. The !! throws if the size comes back null.
        val key = if (AppInDataRealmUtils.queryAllRealmDataSize()!! > 0) AppInDataRealmUtils.getMaxMainKeyIDId() else 0
        AppInDataRealmUtils.appInDataAdd(key + 1, file.absolutePath)
        FileManagerUtils.getAppInFileDatas()
    }
}
