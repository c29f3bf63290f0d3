/*
 * Shows the files and folders held in the view model's fragmentList, opens folders in a detail
 * screen, and previews or plays files. A bottom sheet on each row offers move, rename, delete,
 * compress, extract and details. Row taps on non-folders and every menu action first pass a login
 * check and then a membership or trial check. Changes are announced through the activity-scoped
 * SharedDocViewModel; its isUpdated observer posts message 0 (reload and toggle the empty view)
 * and then message 1 (refresh the adapter) to a main-thread handler. Compression and extraction
 * run in GlobalScope IO coroutines 1500 ms after the loading dialog appears, and post their
 * results back to the main looper, where the new path is kept so its row flashes a highlight.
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
import androidx.databinding.ObservableList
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
import com.veldevel.net.rhettch.decompress.document.activity.DocumentMoveActivity
import com.veldevel.net.rhettch.decompress.document.activity.DocumentPreViewActivity
import com.veldevel.net.rhettch.decompress.filemanager.FileManagerUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileScanUtils
import com.veldevel.net.rhettch.decompress.filemanager.FileZipUtils
import com.veldevel.net.rhettch.decompress.main.activity.DocDetailActivity
import com.veldevel.net.rhettch.decompress.main.activity.FolderDetailActivity
import com.veldevel.net.rhettch.decompress.main.dialog.BottomCompressDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.BottomDialogInterface
import com.veldevel.net.rhettch.decompress.main.dialog.MoreBtnBottomSheetDialog
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsVideoViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.SharedDocViewModel
import com.veldevel.net.rhettch.decompress.play.AudioPlayerActivity
import com.veldevel.net.rhettch.decompress.play.VideoPlayerActivity
import com.veldevel.net.rhettch.decompress.unit.AppContanst
import com.veldevel.net.rhettch.decompress.unit.showTrialDialog
import com.veldevel.net.rhettch.decompress.unit.showVipUnLockDialog
import com.veldevel.net.rhettch.decompress.user.domestic.OneClickLoginActivity
import com.veldevel.net.rhettch.decompress.user.international.LoginInternaActivity
import com.wy.net.rhettch.ardecompress.base_lib.sentiment.SentimentFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Acts as its own ItemClickPresenter, so the adapter delivers row taps to onItemClick below.
 */
class DocsVideoFragment :
    BaseFragment<HomeTabFrameLayoutBinding>(), ItemClickPresenter<DocsListBean> {

    companion object {
        //传递数据给 fragment
        fun newInstance(fileDir: String): DocsVideoFragment {
            // The folder path goes under the key "file_folder_dir", the same key initView reads to
            // fill the view model's fileFolderDir.
            val fragment = DocsVideoFragment()
            val bundle = Bundle()
            bundle.putString("file_folder_dir", fileDir)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Injected through Koin; it holds fragmentList, the folder path and the current sort type and
     * rule used by the handler and the sort observer.
     */
    private val docsViewModel: DocsVideoViewModel by viewModel()
    /**
     * Path of the archive or extraction folder most recently created here; an empty value means no
     * row is highlighted. It is set on the main thread after compress or extract, and cleared 3 s
     * after the matching row is bound.
     */
    private var addNewFilePath: String = ""

    /**
     * Built lazily over the view model's fragmentList cast to ObservableList, with one view type,
     * 0, mapped to the docs_frame_cell layout.
     */
    private val mAdapter: MultiAdapter<DocsListBean> by lazy {
        MultiAdapter<DocsListBean>(
            docsViewModel.fragmentList as ObservableList<DocsListBean>, 21, 15
        ).apply {
            this.addTypeToLayout(0, R.layout.docs_frame_cell)
            this.setItemPresenter(this@DocsVideoFragment)
            this.setItemConvert(object : ItemConvert {
                override fun multiConvert(holder: BaseDataBindingHolder<ViewDataBinding>?, item: MultiItemEntity, position: Int) {
                    val binding = holder?.dataBinding
                    if (item is DocsListBean && binding is DocsFrameCellBinding) {
                        // Only the row whose path equals addNewFilePath gets the highlight colour.
                        // After 3000 ms it returns to transparent and the path is cleared, so the
                        // row is not highlighted again when it is later rebound. For example,
                        // after compressing to a new zip, only that zip's row flashes.
                        if (!TextUtils.isEmpty(addNewFilePath) && item.filePath == addNewFilePath) {
                            binding.clItemLayout.setBackgroundColor(Color.parseColor("#FFF6F6"))
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                binding.clItemLayout.setBackgroundColor(Color.TRANSPARENT)
                                addNewFilePath = ""
                            }, 3000)
                        }
                        // The listener is set on every bind, replacing the previous one, so the
                        // sheet always opens for the item currently shown in that row.
                        binding.ivCellMore.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val dialog = MoreBtnBottomSheetDialog()
                                dialog.setSheetDialogData(item)
                                // The sheet's tag, and therefore the menu it shows, is chosen from
                                // the item type by FileScanUtils.getFileMenuDilaogType.
                                val DILAOG_TAG = FileScanUtils.getFileMenuDilaogType(item.type)
                                dialog.show(requireActivity().supportFragmentManager, DILAOG_TAG)
                                dialog.setDialogInterface(object : BottomDialogInterface {
                                    override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) {
                                        // Access gate. An empty authorization token sends the user
                                        // to a login screen: the international or the one-click
                                        // screen, depending on AppBean. Otherwise the action runs
                                        // when permanent is non-zero or vip_expiry_date is still
                                        // ahead of the current time. For example, with permanent 0
                                        // and an expiry 1000 ms from now, the difference is
                                        // positive and the action runs.
                                        if (AppBean.userAuthorization.isEmpty()) {
                                            if (AppBean.isInternationVersion) {
                                                startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                                            } else {
                                                startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                                            }
                                        } else {
                                            val loginUserBean = AppContanst.userMessageData
                                            if (loginUserBean != null && (loginUserBean.permanent != 0 || loginUserBean.vip_expiry_date - System.currentTimeMillis() > 0)) {
                                                clickLogic(clickType, item, docsBean!!)
                                            } else if ((AppContanst.userMessageData?.systemState ?: 0) != 0 && (AppContanst.userMessageData?.free ?: 0) > 0) {
                                                showTrialDialog(requireActivity()) { callBack ->
                                                    if (callBack) {
                                                        clickLogic(clickType, item, docsBean!!)
                                                    }
                                                }
                                            } else {
                                                showVipUnLockDialog(requireActivity())
                                            }
                                        }
                                    }

                                    override fun cancelClickLogic() {

                                    }
                                })
                            }
                        })
                    }
                }

                override fun onBindViewHolder(holder: BaseDataBindingHolder<ViewDataBinding>, position: Int) {
                    val binding = holder.dataBinding
                }
            })
        }
    }

    /**
     * Bound to the main looper so both messages touch views on the UI thread. Message 0 asks the
     * view model to reload and then shows the empty image and text only when the list is empty.
     * Message 1 redraws the adapter. Other values are ignored.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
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

                1 -> mAdapter.notifyDataSetChanged()
                else -> {}
            }
        }
    }

    /**
     * Maps menu codes to actions: 3 move, 4 rename, 6 delete, 28 compress, 29 extract, 30 details;
     * any other code does nothing. item is the row the sheet opened from, and docsBean is the bean
     * the sheet passed back.
     */
    private fun clickLogic(clickType: Int, item: DocsListBean, docsBean: DocsListBean) {
        when (clickType) {
            3 -> {      //移动
                // The move screen takes its input from selectList. The list is emptied before the
                // item is added, and cleared again when that screen returns RESULT_OK.
                FileScanUtils.selectList.clear()
                FileScanUtils.selectList.add(docsBean)
                // Launched through resultLauncher, so a RESULT_OK from the move screen clears
                // selectList and triggers a reload.
                resultLauncher.launch(Intent(ActivityMgr.context, DocumentMoveActivity::class.java))
            }

            4 -> {      //重命名
                renameFileDialog(docsBean)
            }

            6 -> {      //删除
                // Type 1 marks a folder, as in onItemClick. Folder deletion also removes every
                // cached sub-path under it, while file deletion removes the single path only.
                if (item.type == 1) {
                    deleteFolderDialog(docsBean)
                } else {
                    deleteFileDialog(docsBean)
                }
            }

            28 -> {     //压缩
                compressPopDialog(item)
            }

            29 -> {     //解压缩
                deCompressPopDialog(item)
            }

            30 -> {     //详情
                // The details screen receives only the file path, under the key "filePath".
                val intent = Intent(ActivityMgr.context, DocDetailActivity::class.java)
                intent.putExtra("filePath", item.filePath)     //传递文件路径信息
                startActivity(intent)
            }

            else -> {

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_tab_frame_layout
    }

    override fun initView() {
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        bindingView.lifecycleOwner = this
        // With a bundle that lacks the key, the default gives an empty path. With no arguments at
        // all, the chain ends in null.toString(), and fileFolderDir becomes the text "null".
        docsViewModel.fileFolderDir = arguments?.getString("file_folder_dir", "")?.toString().toString()
        bindingView.rvList.layoutManager = LinearLayoutManager(ActivityMgr.context)
        bindingView.rvList.adapter = mAdapter
        // Scoped to the activity, so the activity and other fragments share the same update and
        // sort streams. It is assigned here, before any updateState call made from this fragment.
        sharedViewModel = ViewModelProvider(requireActivity())[SharedDocViewModel::class.java]
        // A true value posts message 0 after 500 ms and message 1 after 1000 ms, so the adapter
        // redraws after the list has been reloaded; a false value is ignored.
        sharedViewModel.isUpdated.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated) {
                val msg0 = Message()
                msg0.what = 0
                mHandler.sendMessageDelayed(msg0, 500)
                val msg1 = Message()
                msg1.what = 1
                mHandler.sendMessageDelayed(msg1, 1000)
            }
        }
        sharedViewModel.updateSortBean.observe(viewLifecycleOwner) { sortBean ->
            //更新排序逻辑
            docsViewModel.currentSortType = sortBean.sortType
            // Copies the new type and rule into the view model before calling sortDocsListData,
            // which sorts using those fields.
            docsViewModel.currentSortRule = sortBean.sortRule
            docsViewModel.sortDocsListData()
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // isRefresh is not used. Only message 0 is posted, after 150 ms, so the first load reloads
        // the list and sets the empty view without a separate adapter refresh message.
        docsViewModel.launchUI {
            val msg0 = Message()
            msg0.what = 0
            mHandler.sendMessageDelayed(msg0, 150)
        }
    }

    /**
     * Public and lateinit; reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: SharedDocViewModel
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach because activity-result launchers must be registered before the
        // fragment reaches the started state. It serves both the move screen and the folder
        // screen. On RESULT_OK it clears the shared selectList and broadcasts an update; other
        // result codes change nothing.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                FileScanUtils.selectList.clear()
                sharedViewModel.updateState(true)
            }
        }
    }

    /**
     * Refreshes only the empty-state views from the current list, with no reload, whenever the
     * fragment becomes visible.
     */
    override fun onFragmentShow(isShow: Boolean) {
        super.onFragmentShow(isShow)
        if (isShow) {
            if (docsViewModel.fragmentList.isEmpty()) {
                bindingView.ivEmpty.visibility = View.VISIBLE
                bindingView.tvEmpty.visibility = View.VISIBLE
            } else {
                bindingView.ivEmpty.visibility = View.GONE
                bindingView.tvEmpty.visibility = View.GONE
            }
        }
    }

    //-----------------------------------------------------------------
    //------------------------Item点击事件 start------------------------
    //-----------------------------------------------------------------
    override fun onItemClick(v: View?, item: DocsListBean) {
        // Folders open FolderDetailActivity through resultLauncher, so changes made there reload
        // this list on RESULT_OK. Every other type goes through the same login and membership gate
        // as the row menu.
        when (item.type) {
            1 -> {     //文件夹
                val intent = Intent(ActivityMgr.context, FolderDetailActivity::class.java)
                intent.putExtra("file_folder_dir", item.filePath)     //传递文件路径信息
                resultLauncher.launch(intent)
            }

            else -> {
                if (AppBean.userAuthorization.isEmpty()) {
                    if (AppBean.isInternationVersion) {
                        startActivity(Intent(ActivityMgr.context, LoginInternaActivity::class.java))
                    } else {
                        startActivity(Intent(ActivityMgr.context, OneClickLoginActivity::class.java))
                    }
                } else {
                    val loginUserBean = AppContanst.userMessageData
                    if (loginUserBean != null && (loginUserBean.permanent != 0 || loginUserBean.vip_expiry_date - System.currentTimeMillis() > 0)) {
                        clickLogic(item)
                    } else if ((AppContanst.userMessageData?.systemState ?: 0) != 0 && (AppContanst.userMessageData?.free ?: 0) > 0) {
                        showTrialDialog(requireActivity()) { callBack ->
                            if (callBack) {
                                clickLogic(item)
                            }
                        }
                    } else {
                        showVipUnLockDialog(requireActivity())
                    }
                }
            }
        }
    }

    private fun clickLogic(docsBean: DocsListBean) {
        // Stores the bean in FileManagerUtils.selectedDocsBean before dispatching. The preview
        // intent carries only the name and type, not the path.
        FileManagerUtils.selectedDocsBean = docsBean
        // Types 2–9 open the document preview, 11–13 open the extract dialog, 16 opens the audio
        // player and 17 the video player. Any other type shows a tip dialog whose two buttons both
        // just close it.
        when (docsBean.type) {
            //文档预览
            2, 3, 4, 5, 6, 7, 8, 9 -> {
                val intent = Intent(ActivityMgr.context, DocumentPreViewActivity::class.java)
                intent.putExtra("docName", docsBean.title.toString())
                intent.putExtra("docType", docsBean.type)
                startActivity(intent)
            }
            //压缩包
            11, 12, 13 -> {
                deCompressPopDialog(docsBean)
            }
            //音频
            16 -> {
                val intent = Intent(ActivityMgr.context, AudioPlayerActivity::class.java)
                intent.putExtra("docName", docsBean.title.toString())
                intent.putExtra("docPath", docsBean.filePath)
                startActivity(intent)
            }
            //视频
            17 -> {
                val intent = Intent(ActivityMgr.context, VideoPlayerActivity::class.java)
                intent.putExtra("docName", docsBean.title.toString())
                intent.putExtra("docPath", docsBean.filePath)
                startActivity(intent)
            }

            else -> {
                showCustomDialog(false, false, "NO_PREVIEW_TIP_DIALOG", object : DialogInterface {
                    override fun okClickLogic() {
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
    //-----------------------------------------------------------------
    //------------------------Item点击事件 end------------------------
    //-----------------------------------------------------------------

    //-----------------------------------------------------------------
    //------------------------点击菜单点击事件 start------------------------
    //-----------------------------------------------------------------
    private fun deleteFileDialog(docsBean: DocsListBean) {
        // On confirm, the row is removed, and a copy of the cached "appInFiles" path list is made
        // without this path. The file is deleted from disk, its entries are dropped from
        // appInDatas, and Realm deletion starts on an IO coroutine. 500 ms later the copy replaces
        // the cached list and the adapter redraws.
        showCustomDialog(true, true, "DELETE_FILE_DIALOG", object : DialogInterface {
            override fun okClickLogic() {
                docsViewModel.fragmentList?.remove(docsBean)
                //从缓存中去掉
                val cacheSet = (FileScanUtils.scanFilesMap["appInFiles"] as List<String>?)?.toMutableList()
                cacheSet?.remove(docsBean.filePath)
                //从文件系统中删除
                FileScanUtils.deleteFile(docsBean.filePath)
                //从内存中删除
                FileScanUtils.appInDatas.removeAll { it.filePath == docsBean.filePath }
                //从数据库中删除
                GlobalScope.launch(Dispatchers.IO) {
                    AppInDataRealmUtils.appInRealmDeleteFormPath(docsBean.filePath)
                }
                // The confirm callback runs on the main thread, so myLooper here is the main
                // looper.
                Handler(Looper.myLooper()!!).postDelayed({
                    FileScanUtils.scanFilesMap.put("appInFiles", cacheSet!!.toList())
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

    private fun deleteFolderDialog(docsBean: DocsListBean) {
        showCustomDialog(true, true, "DELETE_FOLDER_DIALOG", object : DialogInterface {
            override fun okClickLogic() {
                // A cached path belongs to the folder when it starts with the folder path, does
                // not continue with a dot, and either equals it or continues with '/'. For folder
                // /a/b, this keeps /a/b/c.txt and /a/b itself, and excludes /a/b.zip and /a/bc.
                docsViewModel.fragmentList?.remove(docsBean)
                //从缓存中去掉
                val cacheSet = (FileScanUtils.scanFilesMap["appInFiles"] as List<String>?)?.toMutableList()
                //从数据库中删除
                val filterList = cacheSet?.filter { path ->
                    path.startsWith(docsBean.filePath) &&
                            !path.startsWith("${docsBean.filePath}.") && // 排除文件
                            (path.length == docsBean.filePath.length || path[docsBean.filePath.length] == '/') // 必须是子路径或完全匹配
                } as List<String>
                // filterList is built before this removal, so it still holds every matched path
                // for the Realm deletion below, while cacheSet loses them.
                cacheSet?.removeAll { path ->
                    path.startsWith(docsBean.filePath) &&
                            !path.startsWith("${docsBean.filePath}.") && // 排除文件
                            (path.length == docsBean.filePath.length || path[docsBean.filePath.length] == '/') // 必须是子路径或完全匹配
                }
                //从内存中删除
                FileScanUtils.appInDatas.removeAll { data ->
                    data.filePath.startsWith(docsBean.filePath) &&
                            !data.filePath.startsWith("${docsBean.filePath}.") &&
                            (data.filePath.length == docsBean.filePath.length || data.filePath[docsBean.filePath.length] == '/')
                }
                //从文件系统中删除
                FileScanUtils.deleteFolder(File(docsBean.filePath))
                //从数据库中移除
                GlobalScope.launch(Dispatchers.IO) {
                    // Receives a copy of the matched list, so the background deletion does not
                    // share filterList with the main thread.
                    AppInDataRealmUtils.appInRealmDeleteFormPaths(filterList.toList())
                }
                // After 500 ms the pruned copy replaces the cached list and the adapter redraws;
                // the row itself was already removed from fragmentList at the start.
                Handler(Looper.myLooper()!!).postDelayed({
                    FileScanUtils.scanFilesMap.put("appInFiles", cacheSet!!.toList())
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

    private fun renameFileDialog(docsBean: DocsListBean) {
        // The edit dialog starts with the current title. The rename work happens in callBack, and
        // both buttons only close the dialog.
        showCustomEditDialog(false, false, "RENAME_DIALOG", object : DialogInterface {
            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(content: String) {
                // An empty entry skips the rename, but the dialog still closes below.
                if (content.isNotEmpty()) {
                    val itemSelectFilePath = docsBean.filePath
                    // The returned string is used as the full replacement for the old path; an
                    // empty result means nothing is updated. For example, if it returns /d/b.txt,
                    // a cached /d/a.txt becomes /d/b.txt.
                    val newFileName = FileManagerUtils.renameFileKeepingExtension(docsBean.filePath, content)
                    if (newFileName.isNotEmpty()) {
                        //更新缓存中的数据集中的 filePath
                        val cacheList = docsViewModel.fragmentList?.find { it.filePath == itemSelectFilePath || it.filePath.startsWith("$itemSelectFilePath/") }
                        if (cacheList != null) {
                            cacheList.filePath = cacheList.filePath.replace(itemSelectFilePath, newFileName)
                        }
                        //更新 fileScanUtils 中的列表中的 filePath
                        val cacheSet = (FileScanUtils.scanFilesMap["appInFiles"] as List<String>?)?.toMutableList()
                        // Rewrites every cached path equal to the old path or under it as old path
                        // plus '/', leaving all other paths unchanged.
                        cacheSet?.replaceAll { path ->
                            if (path == itemSelectFilePath || path.startsWith("$itemSelectFilePath/")) {
                                path.replace(itemSelectFilePath, newFileName)
                            } else {
                                path
                            }
                        }
                        //更新数据库中的 filePath
                        GlobalScope.launch(Dispatchers.IO) {
                            // The Realm rows are updated by prefix on an IO coroutine, at the same
                            // time as the in-memory changes below.
                            AppInDataRealmUtils.updateFilePathsInDatabase(itemSelectFilePath, newFileName)
                        }
                        //更新 FileScanUtils 对象的对应路径
                        FileScanUtils.appInDatas?.filter { appInData ->
                            appInData.filePath == itemSelectFilePath || appInData.filePath.startsWith("$itemSelectFilePath/")
                        }?.forEach { data ->
                            data.filePath = data.filePath.replaceFirst(itemSelectFilePath, newFileName)
                        }
                        // After 500 ms the rewritten cache is stored and an update is broadcast,
                        // which reloads the list rather than only redrawing it.
                        Handler(Looper.myLooper()!!).postDelayed({
                            FileScanUtils.scanFilesMap.put("appInFiles", cacheSet!!.toList())
                            sharedViewModel.updateState(true)
                        }, 500)
                    }
                }
                dismissCustomEditDialog()
            }

        }, docsBean.title)
    }

    private fun compressPopDialog(item: DocsListBean) {
        val dialog = MoreBtnBottomSheetDialog()
        // The sheet receives a one-element path list, and the same list is later handed to
        // compressFiles.
        val filePaths = listOf(item.filePath)
        dialog.setSheetDialogData(filePaths)
        dialog.show(requireActivity().supportFragmentManager, "COMPRESS_POP_DIALOG")
        dialog.setDialogInterface(object : BottomCompressDialogInterface {
            override fun onStartCompress(data: Any?, data1: Any?) {
                // The sheet passes the archive name with its extension as data and the password as
                // data1. Both are cast to String, and an empty password means no encryption.
                showLoading(getString(R.string.compress_loading_text))
                //这里处理 onStartCompress 事件
                val compressType = data as String
                val encryptPwd = data1 as String
                val targetFile = File(FileScanUtils.appDirectory, compressType)
                val existFileName = targetFile.nameWithoutExtension
                val existExtension = targetFile.extension
                // When the name already exists in appDirectory, modifyDuplicatesFileName supplies
                // a different one, so an existing archive is not overwritten.
                val newFileName = FileScanUtils.modifyDuplicatesFileName(FileScanUtils.appDirectory, existFileName, existExtension)
                val zipFile = File(FileScanUtils.appDirectory, newFileName)    //目标文件路径
                // Compression starts on a background thread 1500 ms after the loading dialog is
                // shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    // Compression runs on an IO coroutine 1500 ms after the loading dialog is
                    // shown.
                    GlobalScope.launch(Dispatchers.IO) {
                        compressFiles(filePaths, zipFile, encryptPwd)
                    }
                }, 1500)
            }
        })
    }

    /**
     * 根据 dest 文件路径格式，压缩文件到创建的 zipFile 中
     */
    private fun compressFiles(filePaths: List<String>, destZipFile: File, zipPwd: String) {
        // The extension picks the format. A .zip target is written plain when the password is
        // empty, or encrypted when it is not. Any other extension goes to create7ZFile, which
        // receives the password even when it is empty.
        if (destZipFile.absolutePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(zipPwd)) {
                FileZipUtils.zipWithDeEncryption(filePaths, destZipFile)
            } else {
                FileZipUtils.zipWithEncryption(filePaths, destZipFile, zipPwd)
            }
        } else {
            FileZipUtils.create7ZFile(filePaths, destZipFile, zipPwd)
        }
        // Realm saving and every UI change are posted back to the main looper, because this method
        // runs on an IO thread.
        Handler(Looper.getMainLooper()).post {
            val isSaved = FileSaveUtil.saveFileToRealm(destZipFile.absolutePath)
            // The highlight path is set whether or not the save succeeded. It shows only if the
            // archive's row is present when the list is next bound.
            addNewFilePath = destZipFile.absolutePath
            dismissLoading()
            // A true save broadcasts a reload, shows the success toast, raises the usage count and
            // runs the rating check. A false save shows the "file exists" message instead.
            if (isSaved) {
                sharedViewModel.updateState(true)
                ToastTool.showToast(ActivityMgr.context.getString(R.string.compress_success_text), ActivityMgr.context, Toast.LENGTH_SHORT)
                AppBean.usageFunctionTimes++    //更新功能操作次数
                SentimentFunction.evaluatePopLogic()
            } else {
                ToastTool.showToast(ActivityMgr.context.getString(R.string.file_exist_text), ActivityMgr.context, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * 解压缩文件 Dialog
     */
    private fun deCompressPopDialog(docsBean: DocsListBean) {
        // A .zip or .7z that the format check reports as encrypted goes to the password dialog.
        // Everything else, .rar files included, is extracted at once with an empty password into a
        // new folder named by getUniqueZipFileName under appDirectory.
        showCustomDialog(false, false, "DECOMPRESS_FILE_DIALOG", object : DialogInterface {
            override fun okClickLogic() {
                if ((docsBean.filePath.endsWith(".zip") && FileZipUtils.isZipEncryption(File(docsBean.filePath))) ||
                    (docsBean.filePath.endsWith(".7z") && FileZipUtils.is7zFileEncrypted(docsBean.filePath))) {
                    inputPwdDialot(docsBean)
                } else {
                    showLoading(getString(R.string.decompress_loading_text))
                    val zipTargetFile = File(
                        FileScanUtils.appDirectory, FileManagerUtils.getUniqueZipFileName(docsBean.filePath)
                    )
                    // The target folder is created before the delayed extraction begins.
                    if (!zipTargetFile.exists()) {
                        zipTargetFile.mkdirs()
                    }
                    // Extraction starts on a background thread 1500 ms after the loading dialog is
                    // shown.
                    Handler(Looper.getMainLooper()).postDelayed({
                        GlobalScope.launch(Dispatchers.IO) {
                            deCompressFiles(docsBean.filePath, zipTargetFile, "")
                        }
                    }, 1500)
                }
                // The confirm dialog closes on both branches, including after the password dialog
                // has been opened.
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
     * Titled with the archive's file name. Only callBack does the work, and an empty password
     * leaves the dialog open.
     */
    private fun inputPwdDialot(docsBean: DocsListBean) {
        showCustomEditDialog(false, false, "DOC_ENTER_PWD_DIALOG", object : DialogInterface {
            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(password: String) {
                if (!TextUtils.isEmpty(password)) {
                    dismissCustomEditDialog()
                    showLoading(getString(R.string.decompress_loading_text))
                    val zipTargetFile = File(
                        FileScanUtils.appDirectory, FileManagerUtils.getUniqueZipFileName(docsBean.filePath)
                    )
                    // As with unencrypted archives, extraction starts on an IO coroutine 1500 ms
                    // after loading appears, now with the entered password.
                    Handler(Looper.getMainLooper()).postDelayed({
                        GlobalScope.launch(Dispatchers.IO) {
                            deCompressFiles(docsBean.filePath, zipTargetFile, password)
                        }
                    }, 1500)
                }
            }

        }, File(docsBean.filePath).name)    //压缩包名称
    }

    // 解压缩文件
    private fun deCompressFiles(filePath: String, destDir: File, password: String) {
        // Starts as true. An unpassworded zip leaves it true, because that unzip call's result is
        // not read, while the encrypted zip, 7z and RAR paths assign their call results.
        var isExtracted = true
        if (filePath.endsWith(".zip")) {
            if (TextUtils.isEmpty(password)) {  //无密码
                FileZipUtils.unzipWithUnPassword(File(filePath), destDir)
            } else {
                isExtracted = FileZipUtils.unzipWithPassword(
                    File(filePath), destDir,
                    password
                )
            }
        } else if (filePath.endsWith(".7z")) {
            // For 7z, the password is passed only when the archive reports encryption; otherwise
            // an empty password is sent.
            val isEncryption = FileZipUtils.is7zFileEncrypted(filePath)
            isExtracted = FileZipUtils.extract7z(filePath, destDir.absolutePath, if (isEncryption) password else "")
        } else {
            // Any path that ends neither in .zip nor in .7z is treated as a RAR archive.
            isExtracted = FileZipUtils.extractRar(filePath, destDir.absolutePath)
        }
        // A wrong zip or 7z password, or a failed RAR, ends here: the loading dialog closes, and
        // there is no reload, no highlight and no usage count.
        if (!isExtracted) { //密码错误
            // The failure toast uses the password-error text for each failing format, and the
            // loading dialog closes on the main thread.
            Handler(Looper.getMainLooper()).post {
                ToastTool.showToast(ActivityMgr.context.getString(R.string.password_error_text), ActivityMgr.context, Toast.LENGTH_SHORT)
                dismissLoading()
            }
            return
        }
        // Success work runs on the main thread. Only zip output is walked into Realm here; the
        // highlight goes on the destination folder, and then a reload is broadcast.
        Handler(Looper.getMainLooper()).post {
            if (filePath.endsWith(".zip")) {    //提取所有子文件将 filePath 存入数据库
                saveDecompressFileToRealm(destDir)
            }
            dismissLoading()
            addNewFilePath = destDir.absolutePath
            sharedViewModel.updateState(true)
            ToastTool.showToast(ActivityMgr.context.getString(R.string.decompress_success_text), ActivityMgr.context, Toast.LENGTH_SHORT)
            // Successful extraction increments the same usage counter as compression and then runs
            // the rating check.
            AppBean.usageFunctionTimes++    //更新功能操作次数
            SentimentFunction.evaluatePopLogic()
        }
    }

    /**
     * 提取所有子文件将 filePath 存入数据库
     */
    private fun saveDecompressFileToRealm(destDir: File) {
        // Recursive, depth-first walk over the extracted tree. Each child file and subfolder is
        // saved, and each subfolder is then descended into. A folder with no children saves its
        // own path instead. For a destination holding a.txt and sub/b.txt, it saves a.txt, sub and
        // sub/b.txt, in listFiles order.
        if (destDir.isDirectory) {
            // listFiles returns null when the folder cannot be read, and then nothing is saved.
            val subFiles = destDir.listFiles()
            subFiles?.let {
                if (it.isNotEmpty()) {
                    it.forEach { file ->
                        if (file.isDirectory) {
                            FileSaveUtil.saveFileToRealm(file.absolutePath)
                            saveDecompressFileToRealm(file)
                        } else {
                            FileSaveUtil.saveFileToRealm(file.absolutePath)
                        }
                    }
                } else {
                    FileSaveUtil.saveFileToRealm(destDir.absolutePath)
                }
            }
        }
    }

    //-----------------------------------------------------------------
    //------------------------点击菜单点击事件 end------------------------
    //------------------------------------------------------------------
}
