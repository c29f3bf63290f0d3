/*
 * Lists the documents and folders of one directory, held in DocsFloderViewModel, and lets the user
 * open folders and rename, delete, compress or extract entries through bottom sheets and custom
 * dialogs. The RecyclerView adapter draws the view model's fragmentList. Changes are announced
 * through the activity-scoped SharedDocViewModel, whose isUpdated observer queues a reload and
 * then an adapter refresh on mHandler. Deletes and renames keep four stores in step: fragmentList,
 * the "appInFiles" entry of FileScanUtils' scan map, FileScanUtils.getAppInDatas() and the Realm
 * store. Archive work runs on Dispatchers.IO after a 1.5 s delay, then reports back on the main
 * looper and sets addNewFilePath so the new row is highlighted.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.base_lib.adapter.interface_.ItemConvert
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.database.data.FileSaveUtil
import com.veldevel.net.rhettch.decompress.database.realm.AppInDataRealmUtils
import com.veldevel.net.rhettch.decompress.databinding.DocsFrameCellBinding
import com.veldevel.net.rhettch.decompress.databinding.HomeTabFrameLayoutBinding
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileZipUtils
import com.veldevel.net.rhettch.decompress.main.activity.DocDetailActivity
import com.veldevel.net.rhettch.decompress.main.activity.FolderDetailActivity
import com.veldevel.net.rhettch.decompress.main.dialog.BottomCompressDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.BottomDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.MoreBtnBottomSheetDialog
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsFloderViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.SharedDocViewModel
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The fragment is its own item presenter, so row taps from mAdapter arrive in onItemClick.
 */
class DocsFloderFragment: BaseFragment<HomeTabFrameLayoutBinding>(), ItemClickPresenter<DocsListBean> {

    /**
     * Resolved through Koin and scoped to this fragment; it holds fragmentList, fileFolderDir and
     * the current sort settings.
     */
    private val docsViewModel: DocsFloderViewModel by viewModel()
    /**
     * Taken from the activity's ViewModelProvider in initView, so every path that calls
     * updateState assumes initView has already run.
     */
    internal lateinit var sharedViewModel: SharedDocViewModel
    /**
     * Path of the archive or folder most recently created here, or empty when no row should be
     * highlighted; it is set on the main looper after compression or extraction and cleared 3 s
     * after a matching row is bound.
     */
    internal var addNewFilePath: String = ""
    /**
     * Registered in onAttach, before the fragment is created, which is when
     * registerForActivityResult must be called.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int = R.layout.home_tab_frame_layout

    /**
     * Lazy, so the adapter is built on first use in initView over docsViewModel.fragmentList;
     * later list changes reach the screen only when notifyDataSetChanged runs.
     */
    internal val mAdapter: MultiAdapter<DocsListBean> by lazy {
        MultiAdapter(docsViewModel.fragmentList, 21, 15).apply {
            // Every row uses view type 0 with docs_frame_cell, so multiConvert receives a
            // DocsFrameCellBinding.
            addTypeToLayout(0, R.layout.docs_frame_cell)
            setItemPresenter(this@DocsFloderFragment)
            setItemConvert(object :ItemConvert{
                override fun onBindViewHolder(
                    holder: BaseDataBindingHolder<ViewDataBinding>,
                    position: Int
                ) {
                    holder.dataBinding
                }

                override fun multiConvert(
                    holder: BaseDataBindingHolder<ViewDataBinding>?,
                    item: MultiItemEntity,
                    position: Int
                ) {
                    val dataBinding = holder?.dataBinding
                    // Both type checks guard the later use of the binding; any other item or
                    // binding is left as it is.
                    if (item is DocsListBean && dataBinding is DocsFrameCellBinding) {
                        // Type 1 marks a folder row, which shows how many direct children it has.
                        // For example, a folder holding two files and one subfolder shows 3,
                        // because nested entries are not counted.
                        if (item.type == 1) {
                            dataBinding.ivFolderContentNumTag.visibility = View.VISIBLE
                            dataBinding.tvFolderContentNum.visibility = View.VISIBLE
                            val file = File(item.filePath)
                            dataBinding.tvFolderContentNum.text = "${file.listFiles()?.size}"
                        } else {
                            // Holders are recycled, so file rows must hide the counter explicitly
                            // or a folder's count could stay visible on them.
                            dataBinding.ivFolderContentNumTag.visibility = View.GONE
                            dataBinding.tvFolderContentNum.visibility = View.GONE
                        }

                        // Briefly highlight the newly added item
                        if (addNewFilePath.isNotEmpty() && item.filePath == addNewFilePath) {
                            dataBinding.clItemLayout.setBackgroundColor(Color.parseColor("#FFF6F6"))
                            // The reset runs 3000 ms later on the main looper and clears
                            // addNewFilePath, so later binds of the same row are no longer
                            // highlighted.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                dataBinding.clItemLayout.setBackgroundColor(Color.TRANSPARENT)
                                addNewFilePath = ""
                            }, 3000)
                        }

                        (dataBinding as DocsFrameCellBinding).ivCellMore.setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(v: View?) {
                                val moreDialog = MoreBtnBottomSheetDialog()
                                moreDialog.setSheetDialogData(item)
                                // The tag passed to show comes from
                                // FileScanUtils.getFileMenuDilaogType(item.type), so it depends on
                                // the item's type.
                                moreDialog.show(
                                    requireActivity().supportFragmentManager,
                                    FileScanUtils.getFileMenuDilaogType(item.type)
                                )
                                moreDialog.setDialogInterface(object : BottomDialogInterface {
                                    override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) {
                                        // clickType 28 compresses, 29 extracts, 4 renames, 6
                                        // deletes and 30 opens DocDetailActivity. Cases 28, 29 and
                                        // 30 use the captured item, while 4 and 6 use the bean
                                        // passed back by the sheet and assert it is non-null.
                                        when (clickType) {
                                            28 -> compressPopDialog(item)
                                            29 -> deCompressPopDialog(item)
                                            4 -> {
                                                renameFileDialog(docsBean!!)
                                            }
                                            6 -> {
                                                // Folder rows take the subtree delete, which also
                                                // clears every recorded path under the folder; all
                                                // other rows delete a single file.
                                                if (item.type == 1) {
                                                    deleteFolderDialog(docsBean!!)
                                                } else {
                                                    deleteFileDialog(docsBean!!)
                                                }

                                            }

                                            30 -> {
                                                val intent = Intent(
                                                    ActivityMgr.getContext(),
                                                    DocDetailActivity::class.java
                                                )
                                                intent.putExtra("filePath", item.filePath)
                                                startActivity(intent)
                                            }
                                        }

                                    }

                                    override fun cancelClickLogic() {
                                    }

                                    override fun okClickLogic(bean: Any?, clickType: Int) {
                                    }

                                })
                            }
                        })
                    }
                }

            })
        }
    }

    /**
     * Main-looper handler fed by loadData and the isUpdated observer. Message 0 reloads the list
     * and sets the empty state; message 1 redraws the adapter.
     */
    private val mHandler : Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                0 -> {
                    // The empty-state views follow the size of fragmentList as read just after
                    // getListData returns.
                    docsViewModel.getListData()
                    if (docsViewModel.fragmentList.isEmpty()) {
                        bindingView.ivEmpty.visibility = View.VISIBLE
                        bindingView.tvEmpty.visibility = View.VISIBLE
                    } else {
                        bindingView.ivEmpty.visibility = View.GONE
                        bindingView.tvEmpty.visibility = View.GONE
                    }
                }

                1 -> {
                    // The observer queues this 500 ms after message 0, so the redraw comes after
                    // the reload.
                    mAdapter.notifyDataSetChanged()
                }
            }

        }
    }

    companion object {
        /**
         * The directory is stored under "file_folder_dir", the same key initView reads back.
         */
        fun newInstance(fileDir: String): DocsFloderFragment {
            val fragment = DocsFloderFragment()
            val args = Bundle()
            args.putString("file_folder_dir", fileDir)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        bindingView.lifecycleOwner = this
        // The directory must be in the view model before loadData queues the first reload.
        docsViewModel.fileFolderDir = arguments?.getString("file_folder_dir", "").toString()
        bindingView.rvList.layoutManager = LinearLayoutManager(ActivityMgr.getContext())
        bindingView.rvList.adapter = mAdapter
        // Because it is activity-scoped, an updateState call made anywhere in the same activity
        // also reaches this fragment's observer.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedDocViewModel::class.java)

        // The observer is bound to the view lifecycle. A true value queues a reload at 500 ms and
        // a redraw at 1000 ms; false does nothing.
        sharedViewModel.isUpdated.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated) {
                var message = Message()
                message.what = 0
                mHandler.sendMessageDelayed(message, 500)
                message = Message()
                message.what = 1
                mHandler.sendMessageDelayed(message, 1000)
            }
        }

        // Copies the new sort type and rule into the view model and re-sorts. No adapter notify is
        // sent from here.
        sharedViewModel.updateSortBean.observe(viewLifecycleOwner) { bean ->
            docsViewModel.currentSortType = bean.sortType
            docsViewModel.currentSortRule = bean.sortRule
            docsViewModel.sortDocsListData()
        }
    }

    /**
     * isRefresh is not read. Every call queues one reload message 150 ms later from inside the
     * view model's launchUI block.
     */
    override fun loadData(isRefresh: Boolean) {
        docsViewModel.launchUI {
            val message = Message()
            message.what = 0
            mHandler.sendMessageDelayed(message, 150)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    sharedViewModel.updateState(true)
                }
            }
    }

    /**
     * Each time the fragment is shown, the empty state is recomputed from the current list without
     * reloading it.
     */
    override fun  onFragmentShow(show: Boolean){
        super.onFragmentShow(show)
        if (show) {
            if (docsViewModel.fragmentList.isEmpty()) {
                bindingView.ivEmpty.visibility = View.VISIBLE
                bindingView.tvEmpty.visibility = View.VISIBLE
            } else {
                bindingView.ivEmpty.visibility = View.GONE
                bindingView.tvEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * Only folder rows react to a tap. Launching through resultLauncher lets a change made inside
     * the folder refresh this list when it returns; file actions come from the row's more button.
     */
    override fun onItemClick(v: View?, item: DocsListBean) {
        if (item.type == 1) {
            val intent =
                Intent(ActivityMgr.getContext(), FolderDetailActivity::class.java)
            intent.putExtra("file_folder_dir", item.filePath)
            resultLauncher.launch(intent)
        }
    }

    /**
     * On confirm, the file is removed from fragmentList, from disk, from getAppInDatas() and from
     * Realm, and the cached "appInFiles" list is replaced by an edited copy.
     */
    internal fun deleteFileDialog(docsBean: DocsListBean) {
        showCustomDialog(true, true , "DELETE_FILE_DIALOG",object : DialogInterface{
            override fun okClickLogic() {
                (docsViewModel.fragmentList as ObservableArrayList<DocsListBean>?)?.remove(docsBean)
                // This is a mutable copy, so the scan map keeps the old list until the delayed put
                // writes the copy back.
                val appInList = (FileScanUtils.getScanFilesMap()["appInFiles"] as List<String>?)?.toMutableList()
                appInList?.remove(docsBean.filePath)
                FileScanUtils.deleteFile(docsBean.filePath)
                FileScanUtils.getAppInDatas().removeAll { it.filePath == docsBean.filePath }
                GlobalScope.launch(Dispatchers.IO) {
                    AppInDataRealmUtils.appInRealmDeleteFormPath(docsBean.filePath)
                }
                // The write-back and redraw wait 500 ms on the current thread's looper. The dialog
                // is dismissed right away, before they run.
                Handler(Looper.myLooper()!!).postDelayed({
                    FileScanUtils.getScanFilesMap().put("appInFiles", appInList!!.toList())
                    mAdapter.notifyDataSetChanged()
                }, 500)
                dismissCustomDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun callBack(content: String) {

            }

        })
    }

    /**
     * Folder deletion applies one path predicate to the cached path list, getAppInDatas() and
     * Realm, so entries for the folder and everything below it leave all stores together.
     */
    internal fun deleteFolderDialog(docsBean: DocsListBean) {
        showCustomDialog(true, true, "DELETE_FOLDER_DIALOG", object : DialogInterface{
            override fun okClickLogic() {
                (docsViewModel.fragmentList as ObservableArrayList<DocsListBean>?)?.remove(docsBean)
                val appInList = (FileScanUtils.getScanFilesMap()["appInFiles"] as List<String>?)?.toMutableList()
                // Paths inside the folder, or the folder itself
                val deleteFileList =  appInList?.filter {
                    // For folder /a/docs this matches /a/docs and /a/docs/x.pdf. It rejects
                    // /a/docs.zip through the "." check and /a/docs2 because the character after
                    // the prefix is not '/'.
                    it.startsWith(docsBean.filePath) && !it.startsWith(docsBean.filePath + ".") &&
                            (it.length == docsBean.filePath.length || it[docsBean.filePath.length] == '/' )
                }!!
                // deleteFileList must be collected before this removeAll, because afterwards the
                // copy no longer holds the paths that Realm has to delete.
                appInList?.removeAll { it.startsWith(docsBean.filePath) && !it.startsWith(docsBean.filePath + ".") &&
                        (it.length == docsBean.filePath.length || it[docsBean.filePath.length] == '/') }
                FileScanUtils.getAppInDatas().removeAll { it.filePath.startsWith(docsBean.filePath) &&
                        !it.filePath.startsWith(docsBean.filePath + ".")
                        && (it.filePath.length == docsBean.filePath.length || it.filePath[docsBean.filePath.length] == '/')}
                // The folder is deleted from disk after the in-memory lists are pruned; the Realm
                // delete then runs on IO with the paths gathered above.
                FileScanUtils.deleteFolder(File(docsBean.filePath))
                GlobalScope.launch(Dispatchers.IO) {
                    AppInDataRealmUtils.appInRealmDeleteFormPaths(deleteFileList.toList())
                }

                Handler(Looper.myLooper()!!).postDelayed({
                    FileScanUtils.getScanFilesMap().put("appInFiles", appInList!!.toList())
                    mAdapter.notifyDataSetChanged()
                }, 500)
                dismissCustomDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun callBack(content: String) {
            }

        })
    }

    /**
     * Opens an edit dialog filled with the row's title. All the work happens in callBack with the
     * entered text, and okClickLogic only closes the dialog.
     */
    internal fun renameFileDialog(docsBean: DocsListBean) {
        showCustomEditDialog(false, false, "RENAME_DIALOG", object : DialogInterface{
            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(content: String) {
                if (content.isNotEmpty()) {
                    val oldFilePath = docsBean.filePath
                    // An empty result from renameFileKeepingExtension skips every update below,
                    // and the dialog still closes.
                    val newFilePath = FileManagerUtils.renameFileKeepingExtension(docsBean.filePath, content)
                    if (newFilePath.isNotEmpty()) {
                        (docsViewModel.fragmentList as ObservableArrayList<DocsListBean>?)?.let { fragment ->
                            val docsBean = fragment.firstOrNull{
                                it.filePath == oldFilePath || it.filePath.startsWith("$oldFilePath/")
                            }
                            // Swaps the old path for the new one inside the row's path; for
                            // example, renaming /a/b to /a/c turns /a/b/x into /a/c/x.
                            docsBean?.filePath = docsBean?.filePath?.replace(oldFilePath, newFilePath).toString()
                        }

                        val appInList = (FileScanUtils.getScanFilesMap()["appInFiles"] as List<String>?)?.toMutableList()
                        // The same match rule, exact path or path under it, rewrites the cached
                        // copy, so renamed folders carry their children along.
                        appInList?.replaceAll {
                            if (it == oldFilePath || it.startsWith("$oldFilePath/")) {
                                it.replace(oldFilePath, newFilePath)
                            } else {
                                it
                            }
                        }
                        GlobalScope.launch(Dispatchers.IO) {
                            AppInDataRealmUtils.updateFilePathsInDatabase(oldFilePath, newFilePath)
                        }

                        // In-memory records use replaceFirst under the same match rule, while
                        // Realm receives the old and new prefixes on IO.
                        FileScanUtils.getAppInDatas()?.filter { it.filePath == oldFilePath || it.filePath.startsWith("$oldFilePath/") }
                            ?.forEach { data->
                                data.filePath = data.filePath.replaceFirst(oldFilePath, newFilePath)
                            }
                        // Unlike delete, rename ends with updateState(true), so the observer
                        // reloads the whole list rather than only redrawing it.
                        Handler(Looper.myLooper()!!).postDelayed({
                            FileScanUtils.getScanFilesMap().put("appInFiles", appInList!!.toList())
                            sharedViewModel.updateState(true)
                        }, 500)

                    }
                }
                // The edit dialog is dismissed whether or not the rename happened.
                dismissCustomEditDialog()
            }

        }, docsBean.title)
    }

    /**
     * The sheet receives a single-path list, and onStartCompress is expected to return the file
     * name and password as Strings.
     */
    internal fun compressPopDialog(item: DocsListBean) {
        val compressDialog = MoreBtnBottomSheetDialog()
        val filePaths = listOf(item.filePath)
        compressDialog.setSheetDialogData(filePaths)
        compressDialog.show(requireActivity().supportFragmentManager,"COMPRESS_POP_DIALOG")
        compressDialog.setDialogInterface(object : BottomCompressDialogInterface{
            override fun onStartCompress(data: Any?, data1: Any?) {
                showLoading(getString(R.string.compress_loading_text))
                val fileName = data as String
                val zipPwd = data1 as String
                val zipFile = File(FileScanUtils.getAppDirectory(), fileName)
                // modifyDuplicatesFileName picks a name that does not clash in the app directory,
                // built from the requested base name and extension.
                val newName = FileScanUtils.modifyDuplicatesFileName(FileScanUtils.getAppDirectory(), zipFile.nameWithoutExtension, zipFile.extension)
                val unZipFile = File(FileScanUtils.getAppDirectory(), newName)
                // The compression starts on a background thread 1.5 s after the loading view is shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    GlobalScope.launch(Dispatchers.IO) {
                        compressFiles(filePaths, unZipFile, zipPwd)
                    }
                }, 1500)
            }

        })
    }

    /**
     * Runs on an IO coroutine. The format is chosen by the destination name: .zip goes to the
     * plain or encrypted zip call depending on whether a password was given, and any other name
     * goes to 7z with the password as entered.
     */
    private fun compressFiles(filePaths: List<String>,
                              destZipFile: File, zipPwd: String) {
        if (destZipFile.absolutePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(zipPwd)) {
                FileZipUtils.zipWithDeEncryption(filePaths, destZipFile)
            } else {
                FileZipUtils.zipWithEncryption(filePaths, destZipFile, zipPwd)
            }
        } else {
            FileZipUtils.create7ZFile(filePaths, destZipFile, zipPwd)
        }
        // UI work, Realm recording and view-model updates go back to the main looper after the
        // archive is written.
        Handler(Looper.getMainLooper()).post {
            // The Realm save result decides the message: success refreshes the list and shows the
            // success toast, while failure shows the file-exists toast and triggers no reload.
            val isSave = FileSaveUtil.saveFileToRealm(destZipFile.absolutePath)
            // Set before updateState, so the reload it triggers binds the new archive's row with
            // the highlight.
            addNewFilePath = destZipFile.absolutePath
            dismissLoading()
            if (isSave) {
                sharedViewModel.updateState(true)
                ToastTool.showToast(
                    ActivityMgr.getContext().getString(R.string.compress_success_text),
                    ActivityMgr.getContext(),
                    Toast.LENGTH_SHORT
                )
                // Each successful compression increments the shared usage counter before
                // evaluatePopLogic is called.
                AppBean.usageFunctionTimes += 1
                SentimentFunction.evaluatePopLogic()
            } else {
                ToastTool.showToast(
                    ActivityMgr.getContext().getString(R.string.file_exist_text),
                    ActivityMgr.getContext(),
                    Toast.LENGTH_SHORT
                )
            }
        }

    }

    /**
     * Asks for confirmation first. An encrypted zip or 7z opens the password dialog; any other
     * file is extracted into a new directory in the app folder.
     */
    internal fun deCompressPopDialog(docsBean: DocsListBean){

        showCustomDialog(false, false, "DECOMPRESS_FILE_DIALOG", object :DialogInterface{
            override fun okClickLogic() {
                // && binds tighter than ||, so the test reads (zip and encrypted) or (7z and
                // encrypted). Unencrypted archives and every other extension take the else branch.
                if (docsBean.filePath.endsWith(".zip") && FileZipUtils.isZipEncryption(File(docsBean.filePath)) || (docsBean.filePath.endsWith(".7z")
                    && FileZipUtils.is7zFileEncrypted(docsBean.filePath))) {
                    inputPwdDialot(docsBean)
                } else {
                    showLoading(getString(R.string.decompress_loading_text))
                    // The destination name comes from getUniqueZipFileName, and the directory is
                    // created before extraction is queued.
                    val newFileName = File(FileScanUtils.getAppDirectory(),
                        FileManagerUtils.getUniqueZipFileName(docsBean.filePath))
                    if (!newFileName.exists()) {
                        newFileName.mkdirs()
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        GlobalScope.launch(Dispatchers.IO) {
                            deCompressFiles(docsBean.filePath, newFileName, "")
                        }
                    }, 1500)
                }
                // The confirmation dialog is closed on both branches, including when the password
                // dialog is opened.
                dismissCustomDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomDialog()
            }

            override fun callBack(content: String) {

            }

        })

    }

    /**
     * The password dialog is filled with the archive's file name. callBack acts only on non-empty
     * input, which closes the dialog and queues extraction with that password.
     */
    private fun inputPwdDialot(docsBean: DocsListBean) {
        showCustomEditDialog(false, false, "DOC_ENTER_PWD_DIALOG", object : DialogInterface{
            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(content: String) {
                val inputPwd = content
                if (!TextUtils.isEmpty(inputPwd)) {
                    dismissCustomEditDialog()
                    showLoading(getString(R.string.decompress_loading_text))
                    // Decompression also starts on a background thread, 1.5 s after the loading
                    // view is shown.
                    val newFileName = File(FileScanUtils.getAppDirectory(),
                        FileManagerUtils.getUniqueZipFileName(docsBean.filePath))
                    Handler(Looper.getMainLooper()).postDelayed({
                        GlobalScope.launch(Dispatchers.IO) {
                            deCompressFiles(docsBean.filePath, newFileName, inputPwd)
                        }
                    }, 1500)
                }
            }

        }, (File(docsBean.filePath).name)
        )
    }

    /**
     * Picks the extractor by extension: .zip, .7z, or rar for anything else. Only the
     * password-zip, 7z and rar calls report success through isExtracted.
     */
    private fun deCompressFiles(filePath: String, destDir: File, zipPwd: String) {
        // A wrong zip or 7z password, or a failed rar, returns early with no list refresh. 7z gets
        // the password only when it is encrypted. Every other extension is treated as rar.
        var isExtracted = true
        if (filePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(zipPwd)) {
                FileZipUtils.unzipWithUnPassword(File(filePath), destDir)
            } else {
                isExtracted = FileZipUtils.unzipWithPassword(File(filePath), destDir, zipPwd)
            }
        } else if(filePath.endsWith(".7z")){
            // Encryption is checked again here because unencrypted 7z files arrive from
            // deCompressPopDialog with an empty password.
            val isEncrypted = FileZipUtils.is7zFileEncrypted(filePath)
            isExtracted = FileZipUtils.extract7z(filePath, destDir.absolutePath,  if (isEncrypted) zipPwd else "")
        } else {
            isExtracted = FileZipUtils.extractRar(filePath, destDir.absolutePath)
        }
        if (!isExtracted) {
            // Every failure, rar included, shows the same password-error toast and closes the
            // loading view without any list refresh.
            Handler(Looper.getMainLooper()).post {
                ToastTool.showToast(
                    ActivityMgr.getContext().getString(R.string.password_error_text),
                    ActivityMgr.getContext(),
                    Toast.LENGTH_SHORT
                )
                dismissLoading()
            }
            return
        }
        Handler(Looper.getMainLooper()).post {
            // Only zip results have their extracted contents recorded in Realm before the list
            // refresh.
            if (filePath.endsWith(".zip")) {
                saveDecompressFileToRealm(destDir)
            }
            dismissLoading()
            // Set before updateState so the new folder's row is highlighted when the reload binds
            // it.
            addNewFilePath = destDir.absolutePath
            sharedViewModel.updateState(true)
            ToastTool.showToast(
                ActivityMgr.getContext().getString(R.string.decompress_success_text),
                ActivityMgr.getContext(),
                Toast.LENGTH_SHORT
            )
            AppBean.usageFunctionTimes += 1
            SentimentFunction.evaluatePopLogic()
        }
    }

    /**
     * Walks the extracted tree recursively. An empty directory records only itself; otherwise each
     * child is recorded and subdirectories are walked in turn. For dest containing a.txt and
     * sub/b.txt this records a.txt, sub and sub/b.txt, but not dest itself. A path that is not a
     * directory, or a null listing, records nothing.
     */
    private fun saveDecompressFileToRealm(destDir: File) {
        if (destDir.isDirectory) {
            destDir.listFiles()?.let {
                if (it.size == 0) {
                    FileSaveUtil.saveFileToRealm(destDir.absolutePath)
                } else {
                    it.forEach { file->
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
