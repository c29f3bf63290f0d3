/*
 * Lists the files and folders under a directory passed in as an argument, and lets the user open,
 * preview, move, rename, delete, compress and extract them. DocsAllViewModel owns fragmentList,
 * which the adapter binds directly. mHandler reloads that list and toggles the empty view (message
 * 0), then rebinds the adapter (message 1). Any change made here or in a child screen calls
 * SharedDocViewModel.updateState(true); this fragment observes that and schedules both messages.
 * Deletes and renames also keep three stores in step: the scan caches in FileScanUtils, the Realm
 * FileModel/DocModel records (on an IO coroutine), and the shared view model's filtered list
 * (after 500 ms).
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.adapter.MultiAdapter
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter
import com.veldevel.net.rhettch.decompress.base_lib.fragment.BaseFragment
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean
import com.veldevel.net.rhettch.decompress.base_lib.tool.ToastTool
import com.veldevel.net.rhettch.decompress.base_lib.view.dialog.DialogInterface
import com.veldevel.net.rhettch.decompress.database.data.AppRealm
import com.veldevel.net.rhettch.decompress.database.data.DocModel
import com.veldevel.net.rhettch.decompress.database.data.FileModel
import com.veldevel.net.rhettch.decompress.database.data.FileSaveUtil
import com.veldevel.net.rhettch.decompress.databinding.HomeTabFrameLayoutBinding
import com.veldevel.net.rhettch.decompress.document.activity.DocumentMoveActivity
import com.veldevel.net.rhettch.decompress.document.activity.DocumentPreViewActivity
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileZipUtils
import com.veldevel.net.rhettch.decompress.main.activity.DocDetailActivity
import com.veldevel.net.rhettch.decompress.main.activity.FolderDetailActivity
import com.veldevel.net.rhettch.decompress.main.dialog.BottomCompressDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.MoreBtnBottomSheetDialog
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsAllViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.SharedDocViewModel
import com.veldevel.net.rhettch.decompress.play.AudioPlayerActivity
import com.veldevel.net.rhettch.decompress.play.VideoPlayerActivity
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.showTrialDialog
import com.veldevel.net.rhettch.decompress.unit.showVipUnLockDialog
import com.veldevel.net.rhettch.decompress.user.domestic.OneClickLoginActivity
import com.veldevel.net.rhettch.decompress.user.international.LoginInternaActivity
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements ItemClickPresenter so the adapter hands each row tap to onItemClick.
 */
class DocsAllFileFragment : BaseFragment<HomeTabFrameLayoutBinding>(), ItemClickPresenter<DocsListBean> {

    /**
     * Obtained through Koin and scoped to this fragment. It holds the directory, the sort settings
     * and the list that the adapter displays.
     */
    private val docsViewModel: DocsAllViewModel by viewModel()
    /**
     * Assigned in initView from the activity's ViewModelProvider, so every fragment in the same
     * activity shares one instance. The activity-result callback and the delete, rename, compress
     * and extract paths all use it, so it must be assigned before any of them runs.
     */
    lateinit var sharedViewModel: SharedDocViewModel
    /**
     * Registered in onAttach because registerForActivityResult must be called before the fragment
     * reaches the started state. A later registration would throw when launched.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set to the absolute path of the last archive created or the last extraction folder. It is
     * written only after the work succeeds.
     */
    var addNewFilePath = ""
    /**
     * Created lazily on first access in initView. It wraps docsViewModel.fragmentList itself
     * rather than a copy, so any change the view model makes to that list shows on the next
     * notifyDataSetChanged.
     */
    internal val mAdapter: MultiAdapter<DocsListBean> by lazy {
        //数据绑定的变量id
        MultiAdapter<DocsListBean>(docsViewModel.fragmentList, 21, 15).apply {
            // Only view type 0 is registered, so every row uses docs_frame_cell.
            addTypeToLayout(0, R.layout.docs_frame_cell)
            itemPresenter = this@DocsAllFileFragment
            // DocsAllFileItemConvert receives this fragment as its constructor argument.
            itemConvert = DocsAllFileItemConvert(this@DocsAllFileFragment)
        }
    }

    companion object {
        /**
         * The directory is stored under "file_folder_dir", the key initView reads back into
         * docsViewModel.fileFolderDir.
         */
        fun newInstance(fileDir: String): DocsAllFileFragment {
            return DocsAllFileFragment().apply {
                val args = Bundle().apply {
                    putString("file_folder_dir", fileDir)
                }
                arguments = args
            }
        }
    }

    override fun initView() {
        bindingView.lifecycleOwner = this
        // If there is no arguments bundle, the safe call yields null and toString turns it into
        // the text "null". If the bundle lacks the key, the value is the empty default.
        docsViewModel.fileFolderDir = arguments?.getString("file_folder_dir", "").toString()

        val linearLayoutManager = LinearLayoutManager(ActivityMgr.context)
        bindingView.rvList.apply {
            layoutManager = linearLayoutManager
            adapter = mAdapter
        }
        //设置RecyclerView回收池，关闭类型0的视图复用
        bindingView.rvList.setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
            // Type 0 is the only view type added, so with a pool size of 0 no detached row is kept
            // for reuse. Every row that scrolls in gets a newly created holder.
            setMaxRecycledViews(0, 0)
        })

        sharedViewModel = ViewModelProvider(requireActivity())[SharedDocViewModel::class.java]
        // Observed with viewLifecycleOwner, so updates stop while the view is destroyed. A false
        // value does nothing. A true value reloads the list at 500 ms and rebinds the adapter at
        // 1000 ms; the order matters so the adapter rebinds after the new data is in place.
        sharedViewModel.isUpdated.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated) {
                //延迟重新加载数据并刷新列表
                mHandler.sendMessageDelayed(Message().apply { what = 0 }, 500)
                mHandler.sendMessageDelayed(Message().apply { what = 1 }, 1000)
            }
        }
        // Copies the new sort type and rule into the fragment's view model, then re-sorts
        // fragmentList in place. No adapter notify is sent from here.
        sharedViewModel.updateSortBean.observe(viewLifecycleOwner) {
            docsViewModel.currentSortType = it.sortType
            docsViewModel.currentSortRule = it.sortRule
            docsViewModel.sortDocsListData()
        }

    }

    /**
     * isRefresh is not consulted. Only message 0 is queued (reload plus empty-view toggle), 150 ms
     * after the launchUI block runs.
     */
    override fun loadData(isRefresh: Boolean) {
        docsViewModel.launchUI {
            mHandler.sendMessageDelayed(Message().apply { what = 0 }, 150)
        }
    }

    //0：重新加载数据并切换空视图，1：刷新适配器
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper. Case 0 reads fragmentList right after getListData returns to
        // decide between the empty image and text and the list.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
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
                    // Rebinds every row, because the handler does not know which entries changed.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.home_tab_frame_layout

    /**
     * The launcher must exist before any row tap, since onItemClick and the move action both call
     * resultLauncher.launch.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //注册Activity返回结果回调
        resultLauncher = this@DocsAllFileFragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // RESULT_OK comes back from FolderDetailActivity or DocumentMoveActivity. The
                // shared selection is cleared so the next move starts empty, and updateState(true)
                // makes the observer in initView reload and rebind the list.
                RESULT_OK -> {
                    FileScanUtils.selectList.clear()
                    sharedViewModel.updateState(true)
                }

                AppContanst.ACTIVITY_RESULT_DOC_PROTECTED_CODE -> {
                    val password = result.data?.getStringExtra("password")
                    selectDocsBean?.let {}
                    selectDocsBean = null
                }
            }
        }
    }

    /**
     * Reapplies the same empty-view rule as message 0, using the list as it stands, without
     * reloading it.
     */
    override fun onFragmentShow(show: Boolean) {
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
     * Checks run in a fixed order. A type 1 entry opens FolderDetailActivity for a result with no
     * login check. Other types need a login first and then an active membership before clickLogic
     * runs.
     */
    override fun onItemClick(v: View?, item: DocsListBean) {
        if (item.type == 1) {
            resultLauncher.launch(Intent(ActivityMgr.context, FolderDetailActivity::class.java).apply {
                putExtra("file_folder_dir", item.filePath)
            })
            return
        }

        // An empty userAuthorization counts as logged out. The login screen is chosen by
        // isInternationVersion, and the tap is dropped rather than replayed after login.
        if (AppBean.userAuthorization.isEmpty()) {
            startActivity(
                Intent(
                    ActivityMgr.context, if (AppBean.isInternationVersion)
                        LoginInternaActivity::class.java else OneClickLoginActivity::class.java
                )
            )
            return
        }

        //有权限才能进入各个文件浏览
        if (AppContanst.userMessageData == null ||
            (AppContanst.userMessageData?.permanent == 0 &&
                    AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis() <= 0L)
        ) {
            // This runs when no user data is cached, or when permanent is 0 and vip_expiry_date is
            // at or before the current time. Only the item whose title equals the fixed literal
            // here skips the gate and goes straight to clickLogic.
            if (item.title != "示例文件.zip") {
                // A trial is offered only when systemState is nonzero and free is above 0. For
                // example, systemState 1 and free 2 shows the trial dialog, and a true status
                // opens the item. With free 0, the unlock dialog shows instead and the item is not
                // opened.
                if ((AppContanst.userMessageData?.systemState ?: 0) != 0
                    && (AppContanst.userMessageData?.free ?: 0) > 0
                ) {
                    showTrialDialog(requireActivity()) { status ->
                        if (status)
                            clickLogic(item)
                    }
                } else {
                    showVipUnLockDialog(requireActivity())
                }
                return
            }
        }
        // Logged-in users with a permanent or unexpired membership, and the exempt title, arrive
        // here.
        clickLogic(item)
    }

    /**
     * Dispatches a row's action code. Codes 3, 4 and 6 act on docsBean; rename and delete assert
     * that it is non-null. Codes 28, 29 and 30 act on item. Delete picks the folder dialog when
     * item.type is 1, the same type onItemClick opens as a folder.
     */
    fun clickLogic(clickType: Int, docsBean: DocsListBean?, item: DocsListBean) {
        when (clickType) {
            3 -> {
                //移动
                FileScanUtils.selectList.clear()
                // Clearing first means the move screen sees exactly this one entry. The RESULT_OK
                // callback clears the list again afterwards.
                FileScanUtils.selectList.add(docsBean)
                resultLauncher.launch(
                    Intent(ActivityMgr.context, DocumentMoveActivity::class.java)
                )
            }

            4 -> {
                //重命名
                renameFileDialog(docsBean!!)
            }

            6 -> {
                //删除
                if (item.type == 1) {
                    deleteFolderDialog(docsBean!!)
                } else {
                    deleteFileDialog(docsBean!!)
                }
            }

            28 -> {
                //压缩文件
                compressPopDialog(item)
            }

            29 -> {
                //解压文件
                deCompressPopDialog(item)
            }

            30 -> {
                //文件属性
                startActivity(Intent(ActivityMgr.context, DocDetailActivity::class.java).apply {
                    putExtra("filePath", item.filePath)
                })
            }
        }
    }

    private var selectDocsBean: DocsListBean? = null
    /**
     * Stores the tapped item in FileManagerUtils.selectedDocsBean before dispatching on its type.
     * Types 2 to 9 open the previewer with only the title and type, 11 to 13 go to the extraction
     * dialog, 16 and 17 open the audio or video player with the title and path, and every other
     * type shows a no-preview dialog.
     */
    private fun clickLogic(item: DocsListBean) {
        FileManagerUtils.selectedDocsBean = item
        when (item.type) {
            2, 3, 4, 5, 6, 7, 8, 9 -> {
                val intent = Intent(ActivityMgr.context, DocumentPreViewActivity::class.java)
                intent.putExtra("docName", item.title.toString())
                intent.putExtra("docType", item.type)
                startActivity(intent)
            }

            11, 12, 13 -> {
                deCompressPopDialog(item)
            }

            16 -> {
                val intent = Intent(ActivityMgr.context, AudioPlayerActivity::class.java)
                intent.putExtra("docName", item.title.toString())
                intent.putExtra("docPath", item.filePath)
                startActivity(intent)
            }

            17 -> {
                val intent = Intent(ActivityMgr.context, VideoPlayerActivity::class.java)
                intent.putExtra("docName", item.title.toString())
                intent.putExtra("docPath", item.filePath)
                startActivity(intent)
            }

            else -> {
                // Both buttons of the no-preview dialog only close it.
                showCustomDialog(
                    false,
                    false,
                    "NO_PREVIEW_TIP_DIALOG",
                    object : DialogInterface {
                        override fun okClickLogic() {
                            dismissCustomDialog()
                        }

                        override fun cancelClickLogic() {
                            dismissCustomDialog()
                        }

                        override fun callBack(content: String) {}
                    })
            }
        }
    }

    /**
     * On OK the steps are: drop the row from the bound list, remove the path from a copy of the
     * cached appInFiles, delete the file on disk, prune appInDatas, delete the Realm records off
     * the main thread, and hand the pruned copy to the shared view model after 500 ms.
     */
    private fun deleteFileDialog(docsBean: DocsListBean) {
        showCustomDialog(
            false,
            false,
            "DELETE_FILE_DIALOG",
            object : DialogInterface {
                override fun okClickLogic() {
                    docsViewModel.fragmentList?.remove(docsBean)
                    val appInFilePaths =
                        (FileScanUtils.scanFilesMap["appInFiles"] as List<String>?)
                    // toMutableList builds a new list, so the list stored in scanFilesMap is not
                    // changed here. If the key is absent, the copy is null and null is what gets
                    // passed on after 500 ms.
                    val mutableAppInFiles = appInFilePaths?.toMutableList()
                    mutableAppInFiles?.remove(docsBean.filePath)
                    FileScanUtils.deleteFile(docsBean.filePath)
                    //同步删除存储在FileScanUtils.appInDatas中的记录
                    FileScanUtils.appInDatas.removeAll { it.filePath == docsBean.filePath }
                    // Runs on GlobalScope, so it is not cancelled with the fragment. The Realm
                    // instance is opened and closed by use on the IO thread, and its queries and
                    // transaction stay on that thread because Realm instances are bound to the
                    // thread that opened them.
                    GlobalScope.launch(Dispatchers.IO) {
                        //在协程中处理数据库操作
                        AppRealm.getDefaultInstance().use { realm ->
                            val filesToDelete = realm.where(FileModel::class.java)
                                .equalTo("filePath", docsBean.filePath).findAll()
                            val docsToDelete = realm.where(DocModel::class.java)
                                .equalTo("filePath", docsBean.filePath).findAll()

                            // Both record sets are removed in one transaction, so FileModel and
                            // DocModel rows for the path commit together.
                            realm.executeTransaction { transactionRealm ->
                                filesToDelete.deleteAllFromRealm()
                                docsToDelete.deleteAllFromRealm()
                            }
                        }
                    }
                    // Looper.myLooper() is the looper of the thread running the OK click. The 500
                    // ms delay lets the shared view model refilter after the disk and cache
                    // changes have been issued.
                    Handler(Looper.myLooper()!!).postDelayed(
                        {
                            sharedViewModel.filterAfterDeleteAnyFile(mutableAppInFiles)
                        }, 500
                    )
                    dismissCustomDialog()
                }

                override fun cancelClickLogic() {
                    dismissCustomDialog()
                }

                override fun callBack(content: String) {}
            })
    }

    /**
     * A path is inside the folder when it equals the folder path or continues with '/'. For folder
     * /a/docs, /a/docs and /a/docs/x.txt match, but /a/docs2 and /a/docs.zip do not. The same test
     * is applied to the cached paths, their copy and appInDatas.
     */
    private fun deleteFolderDialog(docsBean: DocsListBean) {
        showCustomDialog(
            false,
            false,
            "DELETE_FOLDER_DIALOG",
            object : DialogInterface {
                override fun okClickLogic() {
                    docsViewModel.fragmentList?.remove(docsBean)
                    val appInFilePaths =
                        (FileScanUtils.scanFilesMap["appInFiles"] as List<String>?)
                    val mutableAppInFiles = appInFilePaths?.toMutableList()
                    // 使用前缀匹配获取所有需要删除的路径
                    val pathsToDelete = mutableAppInFiles?.filter {
                        it.startsWith(docsBean.filePath) &&
                                !it.startsWith(docsBean.filePath + ".") &&
                                (it.length == docsBean.filePath.length ||
                                        it[docsBean.filePath.length] == '/')
                    } as List<String>
                    //删除缓存的记录
                    mutableAppInFiles?.removeAll { existingPath ->
                        existingPath.startsWith(docsBean.filePath) &&
                                !existingPath.startsWith(docsBean.filePath + ".") &&
                                (existingPath.length == docsBean.filePath.length ||
                                        existingPath[docsBean.filePath.length] == '/')
                    }
                    //同步删除存储在FileScanUtils.appInDatas中的记录
                    FileScanUtils.appInDatas.removeAll {
                        // Applies the same inside-the-folder test to the in-memory records, so
                        // they match what was removed from the path copy.
                        it.filePath.startsWith(docsBean.filePath) &&
                                !it.filePath.startsWith(docsBean.filePath + ".") &&
                                (it.filePath.length == docsBean.filePath.length ||
                                        it.filePath[docsBean.filePath.length] == '/')
                    }
                    // The folder is deleted from disk after the caches are pruned.
                    FileScanUtils.deleteFolder(File(docsBean.filePath))
                    // Each matched path gets its own query and transaction. Realm records whose
                    // paths were not in the cached appInFiles list are left as they are.
                    GlobalScope.launch(Dispatchers.IO) {
                        //在协程中处理数据库操作
                        AppRealm.getDefaultInstance().use { realm ->
                            if (!pathsToDelete.isNullOrEmpty())
                                for (path in pathsToDelete) {
                                    val filesToDelete =
                                        realm.where(FileModel::class.java)
                                            .equalTo("filePath", path).findAll()
                                    val docsToDelete =
                                        realm.where(DocModel::class.java)
                                            .equalTo("filePath", path).findAll()
                                    realm.executeTransaction {
                                        filesToDelete.deleteAllFromRealm()
                                        docsToDelete.deleteAllFromRealm()
                                    }
                                }
                        }
                    }
                    // The pruned copy goes to the same refilter call used after a single-file
                    // delete.
                    Handler(Looper.myLooper()!!).postDelayed(
                        {
                            sharedViewModel.filterAfterDeleteAnyFile(mutableAppInFiles)
                        }, 500
                    )
                    dismissCustomDialog()
                }

                override fun cancelClickLogic() {
                    dismissCustomDialog()
                }

                override fun callBack(content: String) {}
            })
    }

    /**
     * The edit dialog opens with the current title. OK and cancel only close it; the rename itself
     * happens in callBack with the entered text.
     */
    private fun renameFileDialog(docsBean: DocsListBean) {
        showCustomEditDialog(false, false, "RENAME_DIALOG",
            object : DialogInterface {
                override fun okClickLogic() {
                    dismissCustomEditDialog()
                }

                override fun cancelClickLogic() {
                    dismissCustomEditDialog()
                }

                override fun callBack(renameResult: String) {
                    if (renameResult.isNotEmpty()) {
                        // 构建新路径时需保持文件类型
                        val sourcePath = docsBean.filePath
                        //尝试重命名文件，获取新路径
                        val destinationPath = FileManagerUtils.renameFileKeepingExtension(
                            docsBean.filePath, renameResult
                        )
                        // An empty destination means the rename did not happen, so no list, cache
                        // or Realm record is touched. The dialog still closes below.
                        if (destinationPath.isNotEmpty()) {
                            // 更新适配器中的数据（关键！）
                            //替换掉List集合中的filePath
                            docsViewModel.fragmentList?.firstOrNull {
                                // Only the first list entry whose path is sourcePath or lies under
                                // it is updated.
                                it.filePath == sourcePath || it.filePath.startsWith("$sourcePath/")
                            }?.let { file ->
                                file.filePath = file.filePath.replace(sourcePath, destinationPath)
                            }
                            // Every cached path that is the source or lies under it is rewritten.
                            // For example, with source /x/a and destination /x/b, /x/a/y.txt
                            // becomes /x/b/y.txt and /x/ab stays as it is. The rewritten copy is
                            // what gets sent on after 500 ms.
                            val appInFilePaths =
                                (FileScanUtils.scanFilesMap["appInFiles"] as List<String>?)
                            val mutableAppInFiles = appInFilePaths?.toMutableList()
                            mutableAppInFiles?.replaceAll { existingPath ->
                                // 如果旧路径是目标路径的前缀（匹配该文件或其子目录），则替换
                                if (existingPath == sourcePath || existingPath.startsWith("$sourcePath/"))
                                    existingPath.replace(sourcePath, destinationPath)
                                else
                                    existingPath
                            }
                            // beginsWith narrows the Realm query, and the Kotlin filter then keeps
                            // only exact or '/'-bounded matches so /x/ab is skipped for /x/a. Both
                            // model types are rewritten in one transaction on the IO thread that
                            // ran the query.
                            GlobalScope.launch(Dispatchers.IO) {
                                AppRealm.getDefaultInstance().use { realm ->
                                    val fileModelsToUpdate = realm.where(FileModel::class.java)
                                        .beginsWith("filePath", sourcePath).findAll()
                                        .filter { it.filePath == sourcePath || it.filePath.startsWith("$sourcePath/") }
                                    val docModelsToUpdate = realm.where(DocModel::class.java)
                                        .beginsWith("filePath", sourcePath).findAll()
                                        .filter { it.filePath == sourcePath || it.filePath.startsWith("$sourcePath/") }

                                    realm.executeTransaction {
                                        // 更新所有匹配的 FileModel
                                        for (fileModel in fileModelsToUpdate) {
                                            fileModel.filePath =
                                                fileModel.filePath.replaceFirst(sourcePath, destinationPath)
                                        }

                                        // 更新所有匹配的 DocModel
                                        for (docModel in docModelsToUpdate) {
                                            docModel.filePath = docModel.filePath.replaceFirst(sourcePath, destinationPath)
                                        }
                                    }
                                }
                            }
                            //修改List集合的filePath集合
                            val appInDatas = FileScanUtils.appInDatas
                            // The in-memory records are updated in place, replacing the first
                            // occurrence of the source path with the destination.
                            val fileModelsToModify = appInDatas.filter {
                                it.filePath == sourcePath || it.filePath.startsWith("$sourcePath/")
                            }
                            for (modelData in fileModelsToModify) {
                                modelData.filePath = modelData.filePath.replaceFirst(sourcePath, destinationPath)
                            }
                            // The renamed paths are pushed through the same refilter call that
                            // deletes use.
                            Handler(Looper.myLooper()!!).postDelayed(
                                {
                                    sharedViewModel.filterAfterDeleteAnyFile(mutableAppInFiles)
                                }, 500
                            )
                        }
                    }
                    // Closes the dialog whether or not the input was empty.
                    dismissCustomEditDialog()
                }

            }, docsBean.title
        )
    }

    //压缩逻辑
    private fun compressPopDialog(item: DocsListBean) {
        // The sheet is given the single path of this item. Its listener is attached right after
        // show, before any button can be pressed.
        val compressDialog = MoreBtnBottomSheetDialog()
        val filePaths = listOf(item.filePath)
        compressDialog.setSheetDialogData(filePaths)
        compressDialog.show(requireActivity().supportFragmentManager, "COMPRESS_POP_DIALOG")
        compressDialog.setDialogInterface(object : BottomCompressDialogInterface {
            override fun onStartCompress(compressType: Any?, compressName: Any?) {
                showLoading(getString(R.string.compress_loading_text))
                // The first value is used as a file name inside appDirectory, and its base name
                // and extension feed modifyDuplicatesFileName. The second value is passed to
                // compressFiles as the archive password.
                val compressType = compressType as String
                val compressName = compressName as String
                val compressFile = File(FileScanUtils.appDirectory, compressType)
                val compressNameNoExtension = compressFile.nameWithoutExtension
                val fileExtension = compressFile.extension
                val newFileName = FileScanUtils.modifyDuplicatesFileName(
                    FileScanUtils.appDirectory,
                    compressNameNoExtension, fileExtension
                )
                // The archive goes to appDirectory under the name returned by
                // modifyDuplicatesFileName.
                val destZipFile = File(FileScanUtils.appDirectory, newFileName)
                // Compression starts 1.5 s later and runs on a background thread.
                // compressFiles is what dismisses the loading view.
                Handler(Looper.getMainLooper()).postDelayed({
                    compressFiles(filePaths, destZipFile, compressName)
                }, 1500L)
            }
        })
    }

    /**
     * The format follows the destination name. A name ending in ".zip" makes a plain zip when the
     * password is empty and an encrypted zip otherwise; any other name makes a 7z with the
     * password, empty or not. For example, "a.zip" with "" takes the plain zip path, and "a.7z"
     * with "pw" makes a 7z.
     */
    private fun compressFiles(
        filePaths: List<String>, destZipFile: File, zipPwd: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
        if (destZipFile.absolutePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(zipPwd)) {
                //无密码压缩
                FileZipUtils.zipWithDeEncryption(filePaths, destZipFile)
            } else {
                //加密压缩
                FileZipUtils.zipWithEncryption(filePaths, destZipFile, zipPwd)
            }
        } else {
            FileZipUtils.create7ZFile(filePaths, destZipFile, zipPwd)
        }
        // The Realm save and all UI updates are posted to the main looper. A false save result
        // shows the file-exists toast and skips the refresh and the usage counter.
        Handler(Looper.getMainLooper()).post {
        val addFileResult = FileSaveUtil.saveFileToRealm(destZipFile.absolutePath)
        addNewFilePath = destZipFile.absolutePath
        dismissLoading()
        if (addFileResult) {
            //压缩后刷新列表
            sharedViewModel.updateState(true)
            //显示压缩成功提示
            ToastTool.showToast(
                ActivityMgr.context.getString(R.string.compress_success_text),
                ActivityMgr.context, Toast.LENGTH_SHORT
            )
            // The counter goes up after each successful compression and each successful
            // extraction, followed by evaluatePopLogic.
            AppBean.usageFunctionTimes += 1
            SentimentFunction.evaluatePopLogic()
        } else {
            //文件已存在提示
            ToastTool.showToast(
                ActivityMgr.context.getString(R.string.file_exist_text),
                ActivityMgr.context, Toast.LENGTH_SHORT
            )
        }
        }
        }
    }

    //解压逻辑
    private fun deCompressPopDialog(item: DocsListBean) {
        // On OK, a password is asked for only if the file is an encrypted zip or an encrypted 7z
        // (&& binds tighter than ||). Other archives are extracted straight away with an empty
        // password into a uniquely named folder, 1.5 s later. The dialog closes in both cases.
        showCustomDialog(
            false,
            false,
            "DECOMPRESS_FILE_DIALOG",
            object : DialogInterface {
                override fun okClickLogic() {
                    if (item.filePath.endsWith(".zip") && FileZipUtils.isZipEncryption(
                            File(item.filePath)
                        ) || item.filePath.endsWith(".7z") && FileZipUtils.is7zFileEncrypted(
                            item.filePath
                        )
                    ) {
                        inputPwdDialot(item)
                    } else {
                        //正在解压中提示
                        showLoading(getString(R.string.decompress_loading_text))
                        val createZipFile = File(
                            FileScanUtils.appDirectory, FileManagerUtils.getUniqueZipFileName(item.filePath)
                        )
                        // This directory is created only on the no-password path; the password
                        // path passes its destination without creating it first.
                        if (!createZipFile.exists()) {
                            createZipFile.mkdirs()
                        }
                        Handler(Looper.getMainLooper()).postDelayed({
                            deCompressFiles(item.filePath, createZipFile, "")
                        }, 1500L)
                    }
                    dismissCustomDialog()
                }

                override fun cancelClickLogic() {
                    dismissCustomDialog()
                }

                override fun callBack(content: String) {}
            })
    }

    /**
     * An empty entry leaves the dialog open. Non-empty text closes it and starts extraction 1.5 s
     * later with that text as the password. The dialog title shows the archive's file name.
     */
    private fun inputPwdDialot(item: DocsListBean) {
        showCustomEditDialog(
            false,
            false,
            "DOC_ENTER_PWD_DIALOG",
            object : DialogInterface {
                override fun okClickLogic() {
                    dismissCustomEditDialog()
                }

                override fun cancelClickLogic() {
                    dismissCustomEditDialog()
                }

                override fun callBack(content: String) {
                    if (!TextUtils.isEmpty(content)) {
                        dismissCustomEditDialog()
                        //正在解压中提示
                        showLoading(getString(R.string.decompress_loading_text))
                        val destDirectory = File(FileScanUtils.appDirectory, FileManagerUtils.getUniqueZipFileName(item.filePath))
                        Handler(Looper.getMainLooper()).postDelayed({
                            deCompressFiles(item.filePath, destDirectory, content)
                        }, 1500L)
                    }
                }

            }, File(item.filePath).name
        )
    }

    //解压文件
    private fun deCompressFiles(filePath: String, destDir: File, zipPwd: String) {
        // A wrong zip or 7z password, or a failed rar, shows the password error and skips the
        // success path. Extraction runs on a background thread and its result is shown on the
        // main thread.
        GlobalScope.launch(Dispatchers.IO) {
        // Starts as true and is overwritten by the result of each branch that returns one; the zip
        // branch without a password does not set it.
        var isExtracted = true
        if (filePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(zipPwd)) {
                //无密码解压
                FileZipUtils.unzipWithUnPassword(File(filePath), destDir)
            } else {
                //加密解压
                isExtracted = FileZipUtils.unzipWithPassword(File(filePath), destDir, zipPwd)
            }
        } else if (filePath.endsWith(".7z")) {
            // 检查是否是加密7z文件，未加密时不传密码
            val isEncrypted = FileZipUtils.is7zFileEncrypted(filePath)
            // Encryption is checked again here, so an unencrypted 7z always receives an empty
            // password even if one was typed.
            isExtracted = FileZipUtils.extract7z(filePath, destDir.absolutePath, if (isEncrypted) zipPwd else "")
        } else {
            // Any path that ends in neither ".zip" nor ".7z" is handled as a rar.
            isExtracted = FileZipUtils.extractRar(filePath, destDir.absolutePath)
        }
        if (!isExtracted) {
            Handler(Looper.getMainLooper()).post {
            //密码错误解锁失败提示
            ToastTool.showToast(
                ActivityMgr.context.getString(R.string.password_error_text),
                ActivityMgr.context, Toast.LENGTH_SHORT
            )
            dismissLoading()
            }
            // Ends the coroutine so the success block below is never posted after a failure.
            return@launch
        }
        Handler(Looper.getMainLooper()).post {
        //解压完成后保存解压后的文件路径到数据库
        if (filePath.endsWith(".zip"))
            saveDecompressFileToRealm(destDir)
        dismissLoading()
        addNewFilePath = destDir.absolutePath
        sharedViewModel.updateState(true)
        ToastTool.showToast(
            ActivityMgr.context.getString(com.veldevel.net.rhettch.decompress.R.string.decompress_success_text),
            ActivityMgr.context, Toast.LENGTH_SHORT
        )
        AppBean.usageFunctionTimes += 1
        SentimentFunction.evaluatePopLogic()
        }
        }
    }
    /**
     * Records each entry under a directory, recursing into subfolders and saving each folder
     * before its contents. An empty directory records itself, while a non-empty top folder is not
     * recorded on its own. A non-directory, or a listing that returns null, records nothing. For
     * example, dest/ with a.txt and sub/b.txt records dest/a.txt, dest/sub and dest/sub/b.txt.
     */
    private fun saveDecompressFileToRealm(decompressFilePath: File) {
        if (decompressFilePath.isDirectory) {
            val listFiles = decompressFilePath.listFiles()
            if (listFiles != null) {
                if (listFiles.size == 0)
                    FileSaveUtil.saveFileToRealm(decompressFilePath.absolutePath)
                else
                    for (file in listFiles) {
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
