/*
 * Lists the files of one folder and lets the user open, compress, extract, rename, move and delete
 * them. Each row's more button and each file tap pass through the same gate: login first, then VIP
 * or permanent status, then a trial offer, else an unlock dialog. Heavy work runs on
 * Dispatchers.IO in GlobalScope, and results come back to the main looper. After every change,
 * SharedDocViewModel.updateState(true) is called, or the adapter is notified after a 500 ms delay.
 * FileScanUtils.scanFilesMap["appInFiles"] and FileScanUtils.appInDatas are caches shared across
 * the app, and they are edited alongside the Realm database.
 */
package com.veldevel.net.rhettch.decompress.main.document.fragment

import android.app.Activity.RESULT_OK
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
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsPicViewModel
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
 * Serves as its own row click presenter, so onItemClick receives taps from mAdapter.
 */
class DocsPicFragment: BaseFragment<HomeTabFrameLayoutBinding>(),ItemClickPresenter<DocsListBean> {

    /**
     * Owns fragmentList, which the adapter displays, together with the folder path and the current
     * sort settings.
     */
    private val docsViewModel: DocsPicViewModel by viewModel()

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Absolute path of the latest compress or extract output. It is set on the main thread once
     * the work ends, and multiConvert briefly highlights the row whose filePath equals it.
     */
    private var addNewFilePath = ""
    private lateinit var sharedViewModel: SharedDocViewModel

    /**
     * Lazy, so it is built on first use in initView, after docsViewModel exists. It is bound to
     * fragmentList as an ObservableList, so it can follow that list's changes.
     */
    private val mAdapter: MultiAdapter<DocsListBean> by lazy {
        MultiAdapter<DocsListBean>(
            docsViewModel.fragmentList as ObservableList<DocsListBean>,
            21,
            15
        ).apply {
            // Every row uses view type 0, which is inflated from docs_frame_cell.
            addTypeToLayout(
                0,
                R.layout.docs_frame_cell
            )
            itemPresenter = this@DocsPicFragment
            setItemConvert(object : ItemConvert {
                override fun onBindViewHolder(
                    holder: BaseDataBindingHolder<ViewDataBinding>,
                    position: Int
                ) {
                    val binding = holder.dataBinding
                }

                override fun multiConvert(
                    holder: BaseDataBindingHolder<ViewDataBinding>?,
                    item: MultiItemEntity,
                    position: Int
                ) {
                    val binding = holder?.dataBinding
                    // Binding only goes ahead for a DocsListBean bound to a DocsFrameCellBinding.
                    // Any other pair is left untouched.
                    if (item !is DocsListBean || binding !is DocsFrameCellBinding) return
                    // Example: a compress finishes and addNewFilePath becomes /dir/a.zip. When the
                    // refresh rebinds that row, it gets the highlight. 3000 ms later the
                    // background turns transparent and the path is emptied, so later rebinds of
                    // that row no longer highlight it.
                    if (!TextUtils.isEmpty(addNewFilePath) && item.filePath==addNewFilePath){
                        binding.clItemLayout.setBackgroundColor(Color.parseColor("#FFF6F6"))
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.clItemLayout.setBackgroundColor(Color.TRANSPARENT)
                            addNewFilePath=""
                        }, 3000)
                    }
                    // Each tap builds a new bottom sheet for this row. Its fragment tag comes from
                    // the item's type through getFileMenuDilaogType.
                    binding.ivCellMore.setOnClickListener {
                        val bottomSheetDialog = MoreBtnBottomSheetDialog()
                        // 设置数据
                        bottomSheetDialog.setSheetDialogData(item)
                        val tagKey = FileScanUtils.getFileMenuDilaogType(item.type)
                        bottomSheetDialog.show(requireActivity().supportFragmentManager, tagKey)
                        bottomSheetDialog.setDialogInterface(object : BottomDialogInterface{
                            // Same gate as onItemClick. A missing authorization opens a login
                            // screen, international or domestic by AppBean.isInternationVersion,
                            // and stops there. An allowed user reaches clickLogic with the row
                            // item and the bean the sheet hands back.
                            override fun okClickLogic(docsBean: DocsListBean?, clickType: Int) {
                                if (AppBean.userAuthorization.isEmpty()) {
                                    if (AppBean.isInternationVersion) {
                                        startActivity(Intent(ActivityMgr.getContext(), LoginInternaActivity::class.java))
                                    } else {
                                        startActivity(Intent(ActivityMgr.getContext(), OneClickLoginActivity::class.java))
                                    }
                                    return
                                }

                                // Access is granted when permanent is non-zero or vip_expiry_date
                                // is still after System.currentTimeMillis(). Example: an expiry
                                // 1000 ms after now gives 1000 > 0, so it passes. When
                                // userMessageData is null, the chain falls through to the trial
                                // and unlock checks.
                                if (AppContanst.userMessageData != null
                                    && (AppContanst.userMessageData!!.permanent !=0
                                            || AppContanst.userMessageData!!.vip_expiry_date-System.currentTimeMillis()>0)){
                                    // Menu actions run right away for allowed users. The trial
                                    // path runs them only when showTrialDialog reports true.
                                    clickLogic(clickType, item, docsBean!!)
                                }else if ((AppContanst.userMessageData?.systemState ?: 0)!=0 && (AppContanst.userMessageData?.free ?: 0)>0){
                                    //弹窗提示免费试用
                                    showTrialDialog(requireActivity()){
                                        if (it){
                                            clickLogic(clickType, item, docsBean!!)
                                        }
                                    }
                                } else {
                                    showVipUnLockDialog(requireActivity())
                                }
                            }

                            override fun cancelClickLogic() {}

                            override fun okClickLogic(bean: Any?, clickType: Int) {}
                        })
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Stores the folder path under "file_folder_dir". initView reads it back into
         * docsViewModel.fileFolderDir, so fragments should be created through this method.
         */
        fun newInstance(fileDir:String): DocsPicFragment {
            val fragment = DocsPicFragment()
            val bundle = Bundle()
            bundle.putString("file_folder_dir",fileDir)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Main-thread handler with two codes. Code 0 reloads fragmentList through getListData and
     * shows the empty views when the list is empty. Code 1 only redraws the adapter.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    docsViewModel.getListData()
                    if (docsViewModel.fragmentList.isEmpty()){
                        bindingView.ivEmpty.visibility = View.VISIBLE
                        bindingView.tvEmpty.visibility = View.VISIBLE
                    }else{
                        bindingView.ivEmpty.visibility = View.GONE
                        bindingView.tvEmpty.visibility = View.GONE
                    }
                }
                1->{
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Maps menu codes to actions: 28 compress, 29 extract, 4 rename, 6 delete, 3 move, 30 details.
     * Any other code does nothing.
     */
    private fun clickLogic(
        clickType: Int,
        item: DocsListBean,
        docsBean: DocsListBean
    ) {
        when (clickType) {
            // 压缩
            28 -> {
                compressPopDialog(item)
            }
            // 解压
            29 -> {
                deCompressPopDialog(item)
            }
            // 重命名
            4->{
                renameFileDialog(docsBean)
            }
            // 删除
            6->{
                // Type 1 marks a folder and takes the recursive delete. Every other type deletes a
                // single file.
                if (item.type==1){
                    deleteFolderDialog(docsBean)
                }else{
                    deleteFileDialog(docsBean)
                }
            }
            // 移动
            3->{
                // The move screen gets its source through the shared FileScanUtils.selectList. The
                // list is emptied before the item is added, and cleared again on RESULT_OK.
                FileScanUtils.selectList.clear()
                FileScanUtils.selectList.add(docsBean)
                // The result comes back to the callback registered in onAttach.
                resultLauncher.launch(Intent(ActivityMgr.getContext(), DocumentMoveActivity::class.java))
            }
            // 详情
            30->{
                // The details screen gets only the path, under "filePath".
                val intent=Intent(ActivityMgr.getContext(), DocDetailActivity::class.java)
                intent.putExtra("filePath",item.filePath)
                startActivity(intent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_tab_frame_layout
    }

    override fun initView() {
        // Lets bound layout expressions follow this fragment's lifecycle.
        bindingView.lifecycleOwner = this
        docsViewModel.fileFolderDir = arguments?.getString("file_folder_dir", "").toString()
        bindingView.rvList.layoutManager = LinearLayoutManager(ActivityMgr.getContext())
        bindingView.rvList.adapter = this.mAdapter
        // 获取 ViewModel 实例
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedDocViewModel::class.java)

        // 观察数据变化
        sharedViewModel.isUpdated.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated) {
                // 执行界面刷新操作
                mHandler.sendMessageDelayed(Message().apply { what = 0},500)
                // Code 0 at 500 ms reloads the data and code 1 at 1000 ms redraws it, so the
                // redraw comes after the reload.
                mHandler.sendMessageDelayed(Message().apply { what = 1},1000)
            }
        }

        // Copies the type and rule into docsViewModel before sortDocsListData, which then sorts
        // with the new values.
        sharedViewModel.updateSortBean.observe(viewLifecycleOwner){ sortBean ->
            docsViewModel.currentSortType = sortBean.sortType
            docsViewModel.currentSortRule = sortBean.sortRule
            docsViewModel.sortDocsListData()
        }
    }

    /**
     * The first load is posted as code 0 after 150 ms, so it also updates the empty views.
     */
    override fun loadData(isRefresh: Boolean) {
        docsViewModel.launchUI {
            mHandler.sendMessageDelayed(Message().apply { what = 0},150)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach because AndroidX needs result launchers registered before the
        // fragment reaches STARTED. Both the move screen and the folder detail screen report back
        // here. On RESULT_OK the selection is cleared and a shared refresh is triggered.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                FileScanUtils.selectList.clear()
                // 发送更新通知
                sharedViewModel.updateState(true)
            }
        }
    }

    /**
     * Only updates the empty views from the current list. No reload happens here.
     */
    override fun onFragmentShow(show: Boolean) {
        super.onFragmentShow(show)

        if (show){
            if (docsViewModel.fragmentList.isEmpty()){
                bindingView.ivEmpty.visibility = View.VISIBLE
                bindingView.tvEmpty.visibility = View.VISIBLE
            }else{
                bindingView.ivEmpty.visibility = View.GONE
                bindingView.tvEmpty.visibility = View.GONE
            }
        }

    }

    /**
     * Folders open in FolderDetailActivity with no login or VIP check. Any other type goes through
     * the gate before clickLogic(item).
     */
    override fun onItemClick(v: View?, item: DocsListBean) {
        if (item.type==1){
            val intent=Intent(ActivityMgr.getContext(), FolderDetailActivity::class.java)
            intent.putExtra("file_folder_dir",item.filePath)
            resultLauncher.launch(intent)
            return
        }

        if (AppBean.userAuthorization.isEmpty()){
            if (AppBean.isInternationVersion){
                startActivity(Intent(ActivityMgr.getContext(), LoginInternaActivity::class.java))
            }else{
                startActivity(Intent(ActivityMgr.getContext(), OneClickLoginActivity::class.java))
            }
            return
        }

        if (AppContanst.userMessageData!=null && (AppContanst.userMessageData!!.permanent !=0 || AppContanst.userMessageData!!.vip_expiry_date-System.currentTimeMillis()>0)){
            clickLogic(item)
        }else if ((AppContanst.userMessageData?.systemState ?: 0)!=0 && (AppContanst.userMessageData?.free ?: 0)>0){
            //弹窗提示免费试用
            showTrialDialog(requireActivity()){
                if (it){
                    clickLogic(item)
                }
            }
        }else{
            showVipUnLockDialog(requireActivity())
        }
    }

    /**
     * Sets FileManagerUtils.selectedDocsBean before routing on type. Types 2 to 9 preview, 16
     * plays audio, 17 plays video, 11 to 13 ask to extract, and every other type shows a
     * no-preview tip.
     */
    private fun clickLogic(item: DocsListBean) {
        FileManagerUtils.selectedDocsBean = item
        when (item.type){
            // 文档预览
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9-> {
                // The preview intent carries only the name and the type, not the path.
                // selectedDocsBean is assigned just above.
                val intent=Intent(ActivityMgr.getContext(), DocumentPreViewActivity::class.java)
                intent.putExtra("docName",item.title.toString())
                intent.putExtra("docType",item.type)
                startActivity(intent)
            }
            // 音频
            16->{
                // Audio and video screens get both the name and the file path as extras.
                val intent=Intent(ActivityMgr.getContext(), AudioPlayerActivity::class.java)
                intent.putExtra("docName",item.title.toString())
                intent.putExtra("docPath",item.filePath)
                startActivity(intent)
            }
            // 视频
            17->{
                val intent=Intent(ActivityMgr.getContext(), VideoPlayerActivity::class.java)
                intent.putExtra("docName",item.title.toString())
                intent.putExtra("docPath",item.filePath)
                startActivity(intent)
            }
            // 压缩包
            11,
            12,
            13->{
                // Archive types skip the menu and go straight to the extract confirmation.
                deCompressPopDialog(item)
            }
            else->{
                // An information dialog: both buttons just dismiss it.
                showCustomDialog(
                    false,
                    false,
                    "NO_PREVIEW_TIP_DIALOG",object : DialogInterface{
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

    /**
     * On confirm: the row is removed from fragmentList, the file is deleted from disk, and the
     * file is dropped from appInDatas. Its Realm record is removed on IO. A copy of the cached
     * path list without the file is written back after 500 ms.
     */
    private fun deleteFileDialog(docsBean: DocsListBean) {
        showCustomDialog(true, true, "DELETE_FILE_DIALOG",object : DialogInterface{
            override fun okClickLogic() {
                docsViewModel.fragmentList?.remove(docsBean)
                //获取文件列表
                val appDatas = FileScanUtils.scanFilesMap["appInFiles"] as List<String>?
                val appInFiles = appDatas?.toMutableList()
                appInFiles?.remove(docsBean.filePath)
                //删除文件
                FileScanUtils.deleteFile(docsBean.filePath)
                //更新勾选过的选择项
                FileScanUtils.appInDatas.removeAll {
                    it.filePath == docsBean.filePath
                }
                // GlobalScope is not tied to this fragment, so the database delete continues even
                // if the fragment is destroyed.
                GlobalScope.launch(Dispatchers.IO) {
                    //数据库更新
                    AppInDataRealmUtils.appInRealmDeleteFormPath(docsBean.filePath)
                }
                // After 500 ms the trimmed copy replaces the cached list and the adapter redraws.
                Handler(Looper.myLooper()!!).postDelayed({
                    FileScanUtils.scanFilesMap["appInFiles"]= appInFiles!!.toList()
                    mAdapter.notifyDataSetChanged()
                },500)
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
     * Same flow as deleteFileDialog, applied to the folder and every path beneath it. One
     * predicate is used for the cache, the selection and the Realm delete.
     */
    private fun deleteFolderDialog(docsBean: DocsListBean) {
        showCustomDialog(true, true, "DELETE_FOLDER_DIALOG", object : DialogInterface{
            override fun okClickLogic() {
                docsViewModel.fragmentList?.remove(docsBean)
                //获取文件列表
                val appDatas = FileScanUtils.scanFilesMap["appInFiles"] as List<String>?
                val appInFiles = appDatas?.toMutableList()
                // A path matches when it equals the folder or sits under it with a '/'. Example
                // for /a/docs: /a/docs/x.txt matches. /a/docs2/y fails because the next character
                // is '2'. /a/docs.zip is excluded by the "." check.
                val filterListDatas = appInFiles!!.filter { str ->
                    (str.startsWith(docsBean.filePath) &&
                            !str.startsWith("${docsBean.filePath}.") &&
                            (str.length == docsBean.filePath.length ||
                                    str[docsBean.filePath.length] == '/'))
                }
                // Removes the same matches from the copy. filterListDatas keeps them for the Realm
                // delete below.
                appInFiles.removeAll { str->
                    str.startsWith(docsBean.filePath) &&
                            !str.startsWith("${docsBean.filePath}.") &&
                            (str.length == docsBean.filePath.length ||
                                    str[docsBean.filePath.length] == '/')
                }
                //更新勾选过的选择项
                FileScanUtils.appInDatas.removeAll { it ->

                    it.filePath.startsWith(docsBean.filePath)
                            && !it.filePath.startsWith("${docsBean.filePath}.")
                            && (it.filePath.length == docsBean.filePath.length ||
                            it.filePath[docsBean.filePath.length] == '/')
                }

                //删除文件夹
                FileScanUtils.deleteFolder(File(docsBean.filePath))

                //数据库更新
                GlobalScope.launch(Dispatchers.IO) {
                    // Deletes by the exact list of paths that matched, not by prefix.
                    AppInDataRealmUtils.appInRealmDeleteFormPaths(filterListDatas.toList())
                }
                Handler(Looper.myLooper()!!).postDelayed({
                    FileScanUtils.scanFilesMap["appInFiles"]= appInFiles.toList()
                    mAdapter.notifyDataSetChanged()
                },500)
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
     * The edit dialog is prefilled with the current title. Only callBack acts, and only when the
     * text is not empty. The dialog closes either way.
     */
    private fun renameFileDialog(docsBean: DocsListBean) {
        showCustomEditDialog(false, false,"RENAME_DIALOG",object : DialogInterface{
            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(content: String) {
                if (content.isNotEmpty()) {
                    val originalName = docsBean.filePath

                    // Gets the new full path back. The extension is kept by the helper. An empty
                    // result means nothing else is updated.
                    val folderNamePath = FileManagerUtils.renameFileKeepingExtension(
                        docsBean.filePath,
                        content
                    )
                    if (folderNamePath.isNotEmpty()) {
                        // 更新 fragmentList
                        docsViewModel.fragmentList?.let { fragmentList ->
                            val index = fragmentList.indexOfFirst { item ->
                                item.filePath == originalName || item.filePath.startsWith("$originalName/")
                            }
                            if (index != -1) {
                                val item = fragmentList[index]
                                // Example: /d/old.txt renamed to "new" gives /d/new.txt, if the
                                // helper keeps .txt.
                                item.filePath = item.filePath.replace(originalName, folderNamePath)
                            }
                        }
                        // 更新 scanFilesMap 和数据库
                        val appDatas = FileScanUtils.scanFilesMap["appInFiles"] as List<String>?
                        val newAppInFiles = appDatas?.toMutableList()
                        // Rewrites every cached path that equals originalName or starts with
                        // originalName plus '/'.
                        newAppInFiles?.replaceAll { path ->
                            if (path == originalName || path.startsWith("$originalName/")) {
                                path.replace(originalName, folderNamePath)
                            } else {
                                path
                            }
                        }
                        GlobalScope.launch(Dispatchers.IO) {
                            AppInDataRealmUtils.updateFilePathsInDatabase(
                                originalName,
                                folderNamePath
                            )
                        }

                        // Entries in appInDatas are rewritten in place through replaceFirst. The
                        // list that map returns is not kept.
                        FileScanUtils.appInDatas?.filter {file1->
                            file1.filePath == originalName || file1.filePath.startsWith("$originalName/") }?.map {file->
                            file.filePath=file.filePath.replaceFirst(originalName,folderNamePath)
                        }
                        // 使用 Handler 延迟更新 scanFilesMap 和通知
                        Handler(Looper.myLooper()!!).postDelayed({
                            FileScanUtils.scanFilesMap["appInFiles"] = newAppInFiles!!.toList()
                            // Refreshes through the shared observer, which reloads fragmentList in
                            // this fragment and any sibling, instead of notifying the adapter
                            // directly.
                            sharedViewModel.updateState(true)
                        }, 500)
                    }
                }

                dismissCustomEditDialog()
            }
        },docsBean.title)
    }

    /**
     * The sheet gets a one-path list. onStartCompress receives the chosen archive name in data and
     * the password in data1, both cast to String.
     */
    private fun compressPopDialog(item: DocsListBean) {
        val bottomSheetDialog = MoreBtnBottomSheetDialog()
        val filePaths = listOf(item.filePath)
        // 设置数据
        bottomSheetDialog.setSheetDialogData(filePaths)
        bottomSheetDialog.show(requireActivity().supportFragmentManager, "COMPRESS_POP_DIALOG")

        bottomSheetDialog.setDialogInterface(object : BottomCompressDialogInterface{
            override fun onStartCompress(data: Any?, data1: Any?) {
                showLoading(getString(R.string.compress_loading_text))
                val compressCode = data as String
                val zipPwd = data1 as String

                // Built only to split the name. Example: "report.zip" gives "report" and "zip".
                val originFile = File(FileScanUtils.appDirectory, compressCode)
                val fileName = originFile.nameWithoutExtension
                val extension = originFile.extension

                var uniqueZipFileName = fileName
                // 调用函数，修改重复的文件名
                uniqueZipFileName = FileScanUtils.modifyDuplicatesFileName(
                    FileScanUtils.appDirectory,
                    uniqueZipFileName,
                    extension
                )

                // compressFiles picks the format from this file's suffix, so the name returned by
                // modifyDuplicatesFileName decides between zip and 7z.
                val destZipFile = File(FileScanUtils.appDirectory, uniqueZipFileName)
                //execute 压缩逻辑
                GlobalScope.launch(Dispatchers.IO) {
                    // Runs off the main thread, so the loading dialog stays responsive during
                    // the blocking work.
                    compressFiles(filePaths, destZipFile, zipPwd)
                }
            }
        })
    }

    /**
     * Runs on IO. It writes the archive, records it in Realm, and then posts all UI work to the
     * main looper.
     */
    private fun compressFiles(
        filePaths: List<String>,
        destZipFile: File,
        zipPwd: String
    ) {
        // A .zip suffix uses zip, with encryption only when zipPwd is not empty. Any other suffix
        // goes to create7ZFile, which receives the password as is.
        if (destZipFile.absolutePath.endsWith(".zip")){
            //1 压缩文件
            if (TextUtils.isEmpty(zipPwd)) {
                FileZipUtils.zipWithDeEncryption(filePaths, destZipFile)
            } else {
                FileZipUtils.zipWithEncryption(filePaths, destZipFile, zipPwd)
            }
        }else{
            //7z
            FileZipUtils.create7ZFile(filePaths,destZipFile,zipPwd)
        }

        // 保存数据
        val isNewData = FileSaveUtil.saveFileToRealm(destZipFile.absolutePath)
        // saveFileToRealm's result decides the outcome: true counts as a new file, false shows the
        // file-exists toast.
        Handler(Looper.getMainLooper()).post {
        // Set before the refresh, so the rebind that shows the new archive also highlights it.
        addNewFilePath = destZipFile.absolutePath
        //关闭加载框
        dismissLoading()

        if (isNewData) {
            sharedViewModel.updateState(true)
            ToastTool.showToast(
                    ActivityMgr.getContext().getString(R.string.compress_success_text),
                    ActivityMgr.getContext(),
                    Toast.LENGTH_SHORT
            )
            // Only a new archive counts toward usageFunctionTimes and may trigger
            // evaluatePopLogic.
            AppBean.usageFunctionTimes = AppBean.usageFunctionTimes + 1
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
     * An encrypted .zip or .7z goes to the password dialog. Anything else is extracted without a
     * password into a fresh folder under appDirectory.
     */
    private fun deCompressPopDialog(docsBean: DocsListBean) {
        showCustomDialog(false, false, "DECOMPRESS_FILE_DIALOG",object : DialogInterface{
            override fun okClickLogic() {
                //执行解压缩
                if ((docsBean.filePath.endsWith(".zip") && FileZipUtils.isZipEncryption(
                        File(docsBean.filePath)
                    ))
                    || (docsBean.filePath.endsWith(".7z") && FileZipUtils.is7zFileEncrypted(
                        docsBean.filePath
                    ))
                ) {
                    inputPwdDialot(docsBean)
                } else {
                    showLoading(getString(R.string.decompress_loading_text))

                    // The folder name comes from getUniqueZipFileName. The folder is created on
                    // the main thread before the IO job starts.
                    val destDir = File(
                        FileScanUtils.appDirectory,
                        FileManagerUtils.getUniqueZipFileName(docsBean.filePath)
                    )
                    if (!destDir.exists()) {
                        destDir.mkdirs()
                    }

                    //execute 解压逻辑
                    GlobalScope.launch(Dispatchers.IO) {
                        deCompressFiles(docsBean.filePath, destDir, "")
                    }
                }
                // Runs in both branches, so the confirmation closes even while the password dialog
                // is open.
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
     * Empty input leaves the dialog open. Non-empty input closes it, shows loading and extracts
     * with that password into a folder named by getUniqueZipFileName.
     */
    private fun inputPwdDialot(docsBean: DocsListBean) {
        showCustomEditDialog(false, false, "DOC_ENTER_PWD_DIALOG",object : DialogInterface{
            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(content: String) {
                if (!TextUtils.isEmpty(content)) {
                    dismissCustomEditDialog()
                    showLoading(getString(R.string.decompress_loading_text))

                    val destDir = File(
                        FileScanUtils.appDirectory,
                        FileManagerUtils.getUniqueZipFileName(docsBean.filePath)
                    )

                    GlobalScope.launch(Dispatchers.IO) {
                        deCompressFiles(docsBean.filePath, destDir, content)
                    }
                }
            }
        },File(docsBean.filePath).name)
    }

    // 这里是实际执行解压的函数
    private fun deCompressFiles(filePath: String, destDir: File, password: String) {
        // Starts true. The zip call without a password does not change it, so that path always
        // counts as a success.
        var isExtracted = true
        if (filePath.endsWith(".zip")){
            if (TextUtils.isEmpty(password)) {
                FileZipUtils.unzipWithUnPassword(File(filePath), destDir)
            } else {
                isExtracted = FileZipUtils.unzipWithPassword(
                        File(filePath),
                        destDir,
                        password
                )
            }
        }else if (filePath.endsWith(".7z")){
            // A 7z archive gets the password only if it is encrypted. Otherwise it gets an empty
            // string.
            val is7zFileEncrypted = FileZipUtils.is7zFileEncrypted(filePath)
            isExtracted = FileZipUtils.extract7z(filePath,destDir.absolutePath,
                if (is7zFileEncrypted) password else "")

        }else{
            // Any suffix other than .zip or .7z is treated as rar, and no password is used.
            isExtracted = FileZipUtils.extractRar(filePath,destDir.absolutePath)
        }
        // A wrong zip or 7z password, or a failed rar, stops here. Loading is closed, and there is
        // no highlight, refresh or usage count.
        if (!isExtracted) {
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

        // Only zip output is walked into Realm here. 7z and rar output is not recorded by this
        // method.
        if (filePath.endsWith(".zip")){
            //遍历解压目录下所有文件
            saveDecompressFileToRealm(destDir)
        }

        // Success path on the main thread: closes loading, highlights the output folder, refreshes
        // shared views, shows a toast and counts the usage.
        Handler(Looper.getMainLooper()).post {
        dismissLoading()
        addNewFilePath = destDir.absolutePath
        // 通知数据刷新
        sharedViewModel.updateState(true)
        ToastTool.showToast(
                ActivityMgr.getContext().getString(R.string.decompress_success_text),
                ActivityMgr.getContext(),
                Toast.LENGTH_SHORT
        )
        AppBean.usageFunctionTimes = AppBean.usageFunctionTimes + 1
        SentimentFunction.evaluatePopLogic()
        }
    }

    // 递归函数
    private fun saveDecompressFileToRealm(folder: File) {
        // A path that is not a directory, or whose listFiles returns null, records nothing.
        if (folder.isDirectory) {
            val files = folder.listFiles()
            if (files != null) {
                // An empty folder records itself. A folder with contents records each child, and
                // recurses into child folders after recording them. Example: dest/{a.txt, sub/{}}
                // records dest/a.txt, dest/sub, then dest/sub again as an empty folder. dest
                // itself is not recorded.
                if (files.isEmpty()) {
                    FileSaveUtil.saveFileToRealm(folder.absolutePath)
                } else {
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
