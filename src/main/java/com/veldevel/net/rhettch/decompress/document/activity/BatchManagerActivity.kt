/*
 * Lets the user pick several files from one folder list and run a batch action on them: delete
 * (or, for the recent list, drop them from it), move, compress into one archive, or extract each
 * archive. The picks live in FileScanUtils.selectList, which row taps, the select-all button and
 * every action read and write, so every exit path clears it. setMenuStatus turns that list into
 * menu alpha values, and the click handler treats an alpha of exactly 1.0 as enabled. Compression
 * and extraction run on the IO dispatcher after a 1.5 s delay and report back through
 * runOnUiThread, where the list is reloaded. A counter tracks a batch of extractions, so only the
 * last one to finish ends the loading state.
 */
package com.veldevel.net.rhettch.decompress.document.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.gyf.immersionbar.ImmersionBar
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.activity.BaseActivity
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.base_lib.adapter.interface_.ItemConvert
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppTool
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.database.data.FileSaveUtil
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.databinding.ActivityBatchManagerLayoutBinding
import com.veldevel.net.rhettch.decompress.databinding.FileTabCellBinding
import com.veldevel.net.rhettch.decompress.document.viewmodel.BatchManagerViewModel
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileZipUtils
import com.veldevel.net.rhettch.decompress.main.dialog.BottomCompressDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.MoreBtnBottomSheetDialog
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File

class BatchManagerActivity : BaseActivity<ActivityBatchManagerLayoutBinding>() {

    /**
     * Values for selectAllStatus, which tells the adapter how to draw each row's check mark on the
     * next bind.
     */
    companion object {
        const val NONE = 0
        const val SELECT_ALL = 1
        const val CANCEL_ALL = 2
    }

    private val batchViewModel by viewModel<BatchManagerViewModel>()

    /**
     * Tracks whether every listed item is selected. It picks the select-all button label and the
     * next value passed to clickSelectAllBtn.
     */
    private var isSelectAll = false
    /**
     * Registered in initView, before the activity starts, as the result API requires; it opens the
     * move screen.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId() = R.layout.activity_batch_manager_layout

    override fun getShowToolBar(): Boolean {
        return false
    }

    override fun initView() {
        // The status and navigation bars take the theme color, with the layout drawn full screen.
        ImmersionBar.with(this).navigationBarColor(R.color.color_theme)
            .statusBarColor(R.color.color_theme).fullScreen(true).init()
        bindingView.lifecycleOwner = this
        bindingView.presenter = this
        // The folder to list comes from the "file_folder_dir" extra; the !! throws if the caller
        // left it out.
        batchViewModel.fileDir = intent.getStringExtra("file_folder_dir")!!
        bindingView.rvList.apply {
            layoutManager = LinearLayoutManager(ActivityMgr.getContext())
            // First access here builds the lazy adapter over batchViewModel.fragmentList.
            adapter = mAdapter
        }

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A plain RESULT_OK or code 1000 from the move screen both count as success. Only then
            // are the selection, menu state and title reset and the list reloaded; any other
            // result keeps the current picks.
            if (it.resultCode == Activity.RESULT_OK || it.resultCode == 1000) {
                FileScanUtils.selectList.clear()
                setMenuStatus()
                bindingView.tvTitle.text =
                    getString(R.string.select_file_num_text, "0")
                batchViewModel.getListData()
            }
        }
    }

    /**
     * Resets the title count to zero and asks the view model to reload the list for fileDir,
     * whatever isRefresh says.
     */
    override fun loadData(isRefresh: Boolean) {
        batchViewModel.launchUI {
            bindingView.tvTitle.text = getString(R.string.select_file_num_text, "0")
            batchViewModel.getListData()
        }
    }

    /**
     * Clears the selection before leaving, so the next batch screen starts with no picks, and
     * returns code 1000 to the caller.
     */
    override fun back() {
        FileScanUtils.selectList.clear()
        setResult(1000, Intent())
        super.back()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            // AppTool.singleClick wraps the handling, so every branch below runs through it.
            AppTool.singleClick(v) {
                when (v.id) {
                    // The close button ends the screen the same way back does: clear the
                    // selection, return 1000, finish.
                    R.id.iv_close -> {
                        FileScanUtils.selectList.clear()
                        setResult(1000, Intent())
                        finish()
                    }

                    R.id.tv_select_all -> {
                        // Toggles: a full selection is cancelled, anything less becomes a full
                        // selection.
                        clickSelectAllBtn(!isSelectAll)
                    }

                    R.id.tv_menu_delete -> {
                        // Alpha 1.0 is the enabled state set by setMenuStatus. The size check also
                        // guards against an empty selection.
                        if (bindingView.tvMenuDelete.alpha == 1.0f && FileScanUtils.selectList.size > 0) {
                            // For the recent-files list, nothing is deleted from disk. Each
                            // selected path only gets a new visit time through
                            // AppInDataRealmUtils, and the screen closes with code 1000.
                            if (batchViewModel.fileDir == "recently_file") {
                                for (docs in FileScanUtils.selectList) {
                                    AppInDataRealmUtils.updateLatesVisitTimeFormPath(
                                        docs.filePath, -1000L
                                    )
                                }
                                ToastTool.showToast(
                                    getString(R.string.remove_success_text), this, 1
                                )
                                FileScanUtils.selectList.clear()
                                setResult(1000, Intent())
                                finish()
                            } else {
                                // In any other folder, deleting waits for the user to confirm in
                                // deleteFileDialog.
                                deleteFileDialog()
                            }
                        }
                    }

                    R.id.tv_menu_move -> {
                        if (bindingView.tvMenuMove.alpha == 1.0f && FileScanUtils.selectList.size > 0) {// 点击移动
                            // The selection is kept while the move screen is open and is cleared
                            // only in the result callback from initView.
                            resultLauncher.launch(
                                Intent(
                                    ActivityMgr.getContext(), DocumentMoveActivity::class.java
                                )
                            )
                        }
                    }

                    R.id.tv_menu_compress -> {
                        if (bindingView.tvMenuCompress.alpha == 1.0f && FileScanUtils.selectList.size > 0) {// 点击压缩
                            // Compress needs at least one pick. Decompress is enabled only when
                            // every pick is an archive, as set in setMenuStatus.
                            compressPopDialog()
                        }
                    }

                    R.id.tv_menu_decompress -> {
                        if (bindingView.tvMenuDecompress.alpha == 1.0f && FileScanUtils.selectList.size > 0) {// 点击解压
                            deCompressPopDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * One of NONE, SELECT_ALL or CANCEL_ALL. It stays at SELECT_ALL or CANCEL_ALL until a row is
     * tapped, so rows bound later, such as on scrolling, follow the last select-all choice.
     */
    private var selectAllStatus = 0

    private val mAdapter by lazy {
        // 21 / 15: data binding variable ids for the item layout
        val adapter =
            MultiAdapter(
                batchViewModel.fragmentList, 21, 15
            )
        // Each row uses the file_tab_cell layout under view type 0.
        adapter.addTypeToLayout(0, R.layout.file_tab_cell)
        adapter.setItemConvert(object : ItemConvert {
            override fun onBindViewHolder(holder: BaseDataBindingHolder<ViewDataBinding>, position: Int) {
                holder.dataBinding
            }

            override fun multiConvert(
                holder: BaseDataBindingHolder<ViewDataBinding>?, item: MultiItemEntity, position: Int
            ) {
                // Only FileTabCellBinding rows holding a DocsListBean get a check mark and a click
                // handler; other bindings are left as they are.
                when (val binding = holder?.dataBinding) {
                    is FileTabCellBinding -> {
                        if (item is DocsListBean) {
                            // Under SELECT_ALL or CANCEL_ALL, the binding overwrites
                            // item.isSelected. Under NONE, the row shows the flag the item already
                            // holds.
                            if (selectAllStatus == SELECT_ALL) {// 全选
                                binding.ivItemSelect.isSelected = true
                                item.isSelected = true
                            } else if (selectAllStatus == CANCEL_ALL) {// 取消全选
                                binding.ivItemSelect.isSelected = false
                                item.isSelected = false
                            } else {
                                binding.ivItemSelect.isSelected = item.isSelected
                            }
                            // The listener is set again on each bind, so it always acts on the
                            // item now shown in this row.
                            binding.clItemLayout.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // Any single tap leaves select-all mode, so later binds show
                                    // each item's own flag.
                                    selectAllStatus = NONE
                                    binding.ivItemSelect.isSelected = !binding.ivItemSelect.isSelected
                                    item.isSelected = binding.ivItemSelect.isSelected
                                    if (binding.ivItemSelect.isSelected) {
                                        FileScanUtils.selectList.add(item)
                                    } else {
                                        FileScanUtils.selectList.remove(item)
                                    }
                                    // Compares counts. For example, with 3 listed items, picking
                                    // the third brings selectList to 3 and sets isSelectAll, and
                                    // the button then offers to cancel the full selection.
                                    isSelectAll = FileScanUtils.selectList.size == batchViewModel.fragmentList.size
                                    setMenuStatus()
                                    bindingView.tvSelectAll.text =
                                        if (isSelectAll) getString(R.string.cancel_select_all_text)
                                        else getString(R.string.select_all_text)
                                    bindingView.tvTitle.text = getString(
                                        R.string.select_file_num_text,
                                        FileScanUtils.selectList.size.toString()
                                    )
                                }
                            })
                        }
                    }
                }
            }
        })
        adapter
    }

    /**
     * Rebuilds the selection from scratch: it is cleared, then refilled with the whole list when
     * selecting. Then the menu, title and every row are updated through notifyDataSetChanged,
     * which rebinds rows under the new selectAllStatus.
     */
    private fun clickSelectAllBtn(isSelectedAll: Boolean) {
        isSelectAll = isSelectedAll
        selectAllStatus = if (isSelectedAll) SELECT_ALL
        else CANCEL_ALL
        bindingView.tvSelectAll.text = if (isSelectAll) getString(R.string.cancel_select_all_text)
        else getString(R.string.select_all_text)
        FileScanUtils.selectList.clear()
        if (isSelectAll) {
            FileScanUtils.selectList.addAll(batchViewModel.fragmentList)
        }
        setMenuStatus()
        bindingView.tvTitle.text = getString(
            R.string.select_file_num_text, FileScanUtils.selectList.size.toString()
        )
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Derives each menu button's alpha from the current selection.
     */
    private fun setMenuStatus() {
        if (FileScanUtils.selectList.size > 0) {
            bindingView.tvMenuCompress.alpha = 1.0f

            bindingView.tvMenuDelete.alpha = 1.0f

            // Decompress is enabled only if every path ends in .zip, .7z or .rar. For example,
            // picking a.zip and b.txt leaves it at 0.4.
            bindingView.tvMenuDecompress.alpha = if (FileScanUtils.selectList.all {
                    it.filePath.endsWith(".zip") || it.filePath.endsWith(".7z") || it.filePath.endsWith(
                        ".rar"
                    )
                }) 1.0f
            else 0.4f

            // Move is disabled as soon as any pick is a directory. Compress and delete accept
            // folders.
            bindingView.tvMenuMove.alpha = if (FileScanUtils.selectList.any { File(it.filePath).isDirectory }) 0.4f
            else 1.0f
        } else {
            bindingView.tvMenuCompress.alpha = 0.4f
            bindingView.tvMenuDelete.alpha = 0.4f
            bindingView.tvMenuDecompress.alpha = 0.4f
            bindingView.tvMenuMove.alpha = 0.4f
        }
    }

    /**
     * Runs the delete after confirmation. Selected items leave the list, their paths leave the
     * cached "appInFiles" list, and the files or folders are deleted from disk. Their database
     * records are removed on the IO dispatcher.
     */
    private fun deleteFileDialog() {
        showCustomDialog(true, true, "DELETE_FILE_DIALOG", object : DialogInterface {
            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun okClickLogic() {
                // fragmentList drops the selected items before the loop below, but selectList
                // still holds them until the delayed block runs.
                batchViewModel.fragmentList?.removeAll(FileScanUtils.selectList)
                // A copy of the cached "appInFiles" list, trimmed in the loop and stored back 500
                // ms later.
                val appInList =
                    FileScanUtils.scanFilesMap["appInFiles"]?.toMutableList()
                // Collects every selected path, so all matching records can be removed in one
                // background call.
                val appInFiles = ObservableArrayList<String>()
                FileScanUtils.selectList.forEach {
                    appInFiles.add(it.filePath)
                    appInList?.remove(it.filePath)
                    // Selected folders go with their content.
                    FileScanUtils.deleteFolder(File(it.filePath))
                }
                GlobalScope.launch(Dispatchers.IO) {
                    AppInDataRealmUtils.appInRealmDeleteFormPaths(appInFiles.toList())
                }
                // The handler runs on the looper of the thread running this callback. The 500 ms
                // delay comes before the title, the cached list, the selection and the rows are
                // refreshed.
                val handler = Handler(Looper.myLooper()!!)
                handler.postDelayed({
                    bindingView.tvTitle.text =
                        getString(R.string.select_file_num_text, "0")
                    // appInList is null when the map has no "appInFiles" entry; the !! then throws
                    // inside the delayed block.
                    FileScanUtils.scanFilesMap["appInFiles"] = appInList!!.toList()
                    FileScanUtils.selectList.clear()
                    mAdapter.notifyDataSetChanged()
                }, 500L)
                dismissCustomDialog()
            }

            override fun callBack(content: String) {
            }
        })
    }

    /**
     * Collects the selected paths and opens a bottom sheet that asks for an archive name and
     * password. The paths are captured now, so later changes to the selection do not affect this
     * compression.
     */
    private fun compressPopDialog() {
        val filePaths = arrayListOf<String>()
        FileScanUtils.selectList.forEach {
            filePaths.add(it.filePath)
        }
        val dialog = MoreBtnBottomSheetDialog()
        dialog.setSheetDialogData(filePaths)
        dialog.show(supportFragmentManager, "COMPRESS_POP_DIALOG")
        dialog.setDialogInterface(object : BottomCompressDialogInterface {
            override fun onStartCompress(data: Any?, data1: Any?) {
                showLoading(getString(R.string.compress_loading_text))
                // The sheet passes the archive name as data and the password as data1; both are
                // cast to String.
                val zipFileName = data as String
                val password = data1 as String

                val desFile = File(FileScanUtils.appDirectory, zipFileName)

                val fileNam = desFile.nameWithoutExtension
                val extension = desFile.extension

                // The name is split into base and extension. modifyDuplicatesFileName then gets a
                // name for appDirectory from them, so an existing archive is not overwritten.
                val duplicateFileName =
                    FileScanUtils.modifyDuplicatesFileName(FileScanUtils.appDirectory, fileNam, extension)

                val zipFile = File(FileScanUtils.appDirectory, duplicateFileName)

                val handler = Handler(Looper.getMainLooper())
                // Compression starts on a background thread 1.5 s after the loading indicator is
                // shown.
                handler.postDelayed({
                    // compressFiles does blocking file work, so it runs on the IO dispatcher, not
                    // on the main looper that fired the delay.
                    GlobalScope.launch(Dispatchers.IO) {
                        compressFiles(filePaths, zipFile, password)
                    }
                }, 1500)
            }
        })
    }

    /**
     * A destination ending in .zip makes a zip archive, encrypted only when the password is
     * non-empty. Any other extension makes a 7z archive, which gets the password as it is, even
     * when empty.
     */
    private fun compressFiles(filePaths: List<String>, destZipFile: File, zipPwd: String) {
        if (destZipFile.absolutePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(zipPwd)) {
                FileZipUtils.zipWithDeEncryption(filePaths, destZipFile)
            } else {
                FileZipUtils.zipWithEncryption(filePaths, destZipFile, zipPwd)
            }
        } else {
            FileZipUtils.create7ZFile(filePaths, destZipFile, zipPwd)
        }

        // The database save and all UI work return to the main thread. A false save result shows
        // the file-exists toast and leaves the selection and list as they were.
        runOnUiThread {
            val saveResult = FileSaveUtil.saveFileToRealm(destZipFile.absolutePath)
            hideLoading()
            if (saveResult) {
                // On success, the selection is cleared through clickSelectAllBtn(false) before the
                // list reloads, and the usage counter and the rating-prompt check run.
                clickSelectAllBtn(false)
                loadData(true)
                ToastTool.showToast(
                    ActivityMgr.getContext().getString(R.string.compress_success_text), ActivityMgr.getContext(), Toast.LENGTH_SHORT
                )
                AppBean.usageFunctionTimes++
                SentimentFunction.evaluatePopLogic()
            } else {
                ToastTool.showToast(
                    ActivityMgr.getContext().getString(R.string.file_exist_text), ActivityMgr.getContext(), Toast.LENGTH_SHORT
                )
            }
        }
    }

    // 解压弹窗
    private fun deCompressPopDialog() {
        // A copy of the selection, so the loop and the queued prompts keep their items even if
        // selectList is cleared while they wait.
        val compressFilePaths = arrayListOf<DocsListBean>()
        FileScanUtils.selectList.forEach {
            compressFilePaths.add(it)
        }
        // On confirm, each selected archive is either queued for a password or started at once.
        // The extract-all step and the password prompts share the pendingDecompress counter.
        showCustomDialog(false, false, "DECOMPRESS_FILE_DIALOG", object : DialogInterface {
            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun okClickLogic() {
                // 判断是否是需要加密压缩文件
                compressFilePaths.forEachIndexed { index, filePath ->
                    if ((filePath.filePath.endsWith(".zip") && FileZipUtils.isZipEncryption(File(filePath.filePath))) ||
                        (filePath.filePath.endsWith(".7z") && FileZipUtils.is7zFileEncrypted(filePath.filePath))
                    ) {
                        // Encrypted zip and 7z archives only queue their prompt here. The index
                        // and batch size go along to the later extraction. A .rar is never queued
                        // and goes straight to extraction.
                        pwdPrompts.add { inputPwdDialot(filePath, compressFilePaths.size, index) }
                    } else {
                        // Counting up before the delayed start keeps the counter above zero until
                        // every started archive has finished.
                        pendingDecompress++
                        showLoading(getString(R.string.decompress_loading_text))
                        // Each archive extracts into its own folder under appDirectory, named by
                        // getUniqueZipFileName and created here if missing.
                        val zipFile = File(
                            FileScanUtils.appDirectory,
                            FileManagerUtils.getUniqueZipFileName(filePath.filePath)
                        )
                        if (!zipFile.exists()) {
                            zipFile.mkdirs()
                        }
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            GlobalScope.launch(Dispatchers.IO) {
                                deCompressFiles(filePath.filePath, zipFile, "", compressFilePaths.size, index)
                            }
                        }, 1500)
                    }
                }
                dismissCustomDialog()
                // Once all unencrypted archives are scheduled, the first queued password prompt,
                // if any, is shown; each prompt then shows the next.
                pwdPrompts.removeFirstOrNull()?.invoke()
            }

            override fun callBack(content: String) {

            }
        })
    }

    // The encrypted archives of a batch ask for their passwords one after another.
    private val pwdPrompts = ArrayDeque<() -> Unit>()

    // Number of archives whose extraction has started but not finished.
    private var pendingDecompress = 0

    /**
     * Asks for one archive's password in an edit dialog titled with its file name. A non-empty
     * password starts that archive's extraction.
     */
    private fun inputPwdDialot(docsBean: DocsListBean, totalCount: Int, index: Int) {
        showCustomEditDialog(
            false,
            false,
            "DOC_ENTER_PWD_DIALOG",
            object : DialogInterface {
                override fun cancelClickLogic() {
                    dismissCustomEditDialog()
                    // Cancelling skips this archive and moves on to the next queued prompt, so the
                    // archive is never extracted.
                    pwdPrompts.removeFirstOrNull()?.invoke()
                }

                override fun okClickLogic() {
                    dismissCustomEditDialog()
                }

                override fun callBack(password: String) {
                    // An empty password does nothing, and the dialog stays open.
                    if (!TextUtils.isEmpty(password)) {
                        dismissCustomEditDialog()
                        // The next prompt is shown before this archive's extraction starts, so
                        // prompts keep coming while earlier archives extract.
                        pwdPrompts.removeFirstOrNull()?.invoke()
                        // Counted the same way as the unencrypted archives in deCompressPopDialog,
                        // so this extraction joins the same batch count.
                        pendingDecompress++
                        showLoading(getString(R.string.decompress_loading_text))
                        val zipFile = File(
                            FileScanUtils.appDirectory,
                            FileManagerUtils.getUniqueZipFileName(docsBean.filePath)
                        )
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            GlobalScope.launch(Dispatchers.IO) {
                                deCompressFiles(docsBean.filePath, zipFile, password, totalCount, index)
                            }
                        }, 1500)
                    }
                }
            }, File(docsBean.filePath).name
        )
    }

    /**
     * Extracts one archive on a background thread. Zip goes through FileZipUtils' zip methods, 7z
     * through extract7z, and anything else through extractRar. Each result returns to the main
     * thread to lower pendingDecompress.
     */
    private fun deCompressFiles(filePath: String, destDir: File, password: String, totalCount: Int, index: Int) {
        var isExtracted = true
        if (filePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(password)) {
                // This branch leaves isExtracted true whatever the unzip does, so a zip without a
                // password always counts as extracted.
                FileZipUtils.unzipWithUnPassword(File(filePath), destDir)
            } else {
                isExtracted = FileZipUtils.unzipWithPassword(File(filePath), destDir, password)
            }
        } else if (filePath.endsWith(".7z")) {
            // The 7z is checked again here, and the password is passed only if the archive is
            // encrypted.
            val isEncrypted = FileZipUtils.is7zFileEncrypted(filePath)
            isExtracted = FileZipUtils.extract7z(filePath, destDir.absolutePath, if (isEncrypted) password else "")
        } else {// 写死的密码
            isExtracted = FileZipUtils.extractRar(filePath, destDir.absolutePath, "000000")
        }
        // A wrong zip or 7z password, or a failed rar, is reported here.
        if (!isExtracted) {
            runOnUiThread {
                ToastTool.showToast(
                    ActivityMgr.getContext().getString(R.string.password_error_text), ActivityMgr.getContext(), Toast.LENGTH_SHORT
                )
                // Only the last extraction still running hides the loading indicator and
                // reloads the list. Otherwise a wrong password just shows the toast.
                if (--pendingDecompress == 0) {
                    hideLoading()
                    clickSelectAllBtn(false)
                    loadData(true)
                }
            }
            return
        }
        // Only zip output is written to the database, through saveDecompressFileToRealm.
        runOnUiThread {
            if (filePath.endsWith(".zip")) {
                saveDecompressFileToRealm(destDir)
            }
            // The batch counts as done when no started extraction is still running.
            if (--pendingDecompress == 0) {
                hideLoading()
                clickSelectAllBtn(false)
                loadData(true)
                ToastTool.showToast(
                    ActivityMgr.getContext().getString(R.string.decompress_success_text), ActivityMgr.getContext(), Toast.LENGTH_SHORT
                )
                AppBean.usageFunctionTimes++
                SentimentFunction.evaluatePopLogic()
            }
        }
    }

    // 保存解压后的文件列表
    private fun saveDecompressFileToRealm(destDir: File) {
        // Walks the extracted tree depth first. An empty folder is saved as itself, and every
        // subfolder and file is saved and subfolders are walked in turn. A null listFiles result
        // is skipped.
        if (destDir.isDirectory) {
            val files = destDir.listFiles()
            files?.let {
                if (files.isEmpty()) {// 空文件夹
                    FileSaveUtil.saveFileToRealm(destDir.absolutePath)
                } else {// 文件夹下包含文件
                    for (file in files) {
                        if (file.isDirectory) {
                            FileSaveUtil.saveFileToRealm(file.absolutePath)

                            saveDecompressFileToRealm(file)
                        } else {
                            FileSaveUtil.saveFileToRealm(file.absolutePath)
                        }
                    }
                }
            }
        }
    }
}
