/*
 * Lists the document entries of one directory and turns taps into preview, playback, extraction or
 * folder-detail screens, with a login check and a membership check in front. Each row's "more"
 * button opens a bottom sheet whose result reaches the clickLogic(clickType, item, docsBean)
 * overload for move, rename, delete, compress, decompress or details. Loading runs through
 * mHandler: message 0 reloads docsViewModel and updates the empty placeholders, and message 1
 * redraws the adapter. File operations change the shared state in FileScanUtils (selectList,
 * scanFilesMap["appInFiles"], appInDatas), update realm on Dispatchers.IO, and then call
 * sharedViewModel.updateState(true); the isUpdated observer then triggers the reload.
 * resultLauncher must be registered in onAttach and sharedViewModel assigned in initView before
 * any callback uses them.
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsDocumentViewModel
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
 * Implementing ItemClickPresenter lets the adapter, through setItemPresenter, send row taps to
 * onItemClick.
 */
class DocsDocumentFragment : BaseFragment<HomeTabFrameLayoutBinding>() ,ItemClickPresenter<DocsListBean> {

    /**
     * Injected through Koin; it holds fragmentList, which the adapter is built over, plus the
     * folder and sort settings this fragment writes into it.
     */
    private val docsViewModel: DocsDocumentViewModel by viewModel()

    /**
     * Absolute path of the archive or extraction folder created most recently. The row whose
     * filePath equals it is tinted when bound, and the value is reset to "" after 3 s. An empty
     * value means no row is highlighted.
     */
    var addNewFilePath=""
    /**
     * Activity-scoped and assigned in initView. The move result, compress, decompress and rename
     * callbacks all call updateState on it, so none of them may run before initView.
     */
    lateinit var sharedViewModel: SharedDocViewModel

    /**
     * Built lazily on first access, which happens in initView, over docsViewModel.fragmentList.
     * Removing entries from that list and then calling notifyDataSetChanged is how rows disappear.
     */
    val mAdapter: MultiAdapter<DocsListBean> by lazy {
        MultiAdapter(docsViewModel.fragmentList, 21, 15).apply {
            // Item view type 0 is inflated from docs_frame_cell.
            addTypeToLayout(0, R.layout.docs_frame_cell)
            setItemPresenter(this@DocsDocumentFragment)
            setItemConvert(object : ItemConvert {
                override fun multiConvert(
                    holder: BaseDataBindingHolder<ViewDataBinding>?,
                    item: MultiItemEntity,
                    position: Int
                ) {
                    // A null holder gives a null binding, which fails the type check below, so the
                    // row is left unbound.
                    val cellBinding = holder?.dataBinding
                    if (item is DocsListBean && cellBinding is DocsFrameCellBinding){
                        // Highlight step. For example, after compressing to /dir/a.zip,
                        // addNewFilePath is "/dir/a.zip" and only the row with that filePath gets
                        // the tint. The delayed reset then clears both the tint and the path, so
                        // later rebinds do not tint it again.
                        if (!TextUtils.isEmpty(addNewFilePath)){
                            if (item.filePath == addNewFilePath){
                                cellBinding.clItemLayout.setBackgroundColor(Color.parseColor("#FFF6F6"))
                                Handler(Looper.getMainLooper()).postDelayed({
                                    cellBinding.clItemLayout.setBackgroundColor(Color.TRANSPARENT)
                                    addNewFilePath = ""
                                },3000)
                            }
                        }
                        // The listener is set again on every bind, so a recycled view always
                        // points at the item it currently shows.
                        cellBinding.ivCellMore.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val moreBtnBottomSheetDialog  = MoreBtnBottomSheetDialog()
                                moreBtnBottomSheetDialog.setSheetDialogData(item)
                                // The menu variant is derived from item.type and passed to show as
                                // the fragment tag.
                                val dialogType = FileScanUtils.getFileMenuDilaogType(item.type)
                                moreBtnBottomSheetDialog.show(requireActivity().supportFragmentManager, dialogType)
                                moreBtnBottomSheetDialog.setDialogInterface(object :BottomDialogInterface{
                                    override fun okClickLogic(docsBean: DocsListBean?,clickType:Int) {
                                        // A user who is not logged in is sent to a login screen,
                                        // picked by the international flag, and the menu action is
                                        // dropped by the return.
                                        if (AppBean.userAuthorization.isEmpty()) {
                                            if (AppBean.isInternationVersion()) {
                                                startActivity(
                                                    Intent(
                                                        ActivityMgr.getContext(),
                                                        LoginInternaActivity::class.java
                                                    )
                                                )
                                            } else {
                                                startActivity(
                                                    Intent(
                                                        ActivityMgr.getContext(),
                                                        OneClickLoginActivity::class.java
                                                    )
                                                )
                                            }
                                            return
                                        }
                                        // && binds tighter than ||. The user counts as a
                                        // non-member when no user data exists, or when permanent
                                        // is 0 and vip_expiry_date is not after now. For example,
                                        // permanent 0 with an expiry 1 ms in the past is a
                                        // non-member, while permanent 1 passes whatever the
                                        // expiry.
                                        if (AppContanst.userMessageData == null || AppContanst.userMessageData!!.permanent == 0 && AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis() <= 0) {
                                            // For a non-member, systemState 0 or no free uses left
                                            // shows the unlock dialog and stops. Otherwise the
                                            // trial dialog decides, and the action runs only when
                                            // its callback gets true.
                                            if ((AppContanst.userMessageData?.systemState ?: 0) == 0 || (AppContanst.userMessageData?.free ?: 0) <= 0) {
                                                showVipUnLockDialog(requireActivity())
                                                return
                                            }
                                            showTrialDialog(requireActivity()){
                                                if (it){
                                                    // item is the row that was bound; docsBean is what
                                                    // the sheet passed back.
                                                    clickLogic(clickType,item,docsBean!!)
                                                }
                                            }
                                            return
                                        } else {
                                            // Members run the chosen action directly, with no
                                            // dialog.
                                            clickLogic(clickType,item,docsBean!!)
                                        }
                                    }

                                    // Cancelling the sheet does nothing.
                                    override fun cancelClickLogic() {

                                    }
                                })
                            }
                        })
                    }
                }

                override fun onBindViewHolder(
                    holder: BaseDataBindingHolder<ViewDataBinding>,
                    position: Int
                ) {
                    // Does no extra work; all row binding happens in multiConvert.
                    holder.dataBinding
                }
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.home_tab_frame_layout

    // 底部更多菜单的点击处理：3 移动，4 重命名，6 删除，28 压缩，29 解压，30 详情
    fun clickLogic(clickType: Int, item: DocsListBean, docsBean: DocsListBean?) {
        // Any clickType not handled here falls through without any effect.
        when (clickType) {
            3 -> {
                // The entry to move is handed over through FileScanUtils.selectList, emptied first.
                // resultLauncher clears the list once the move activity returns RESULT_OK.
                FileScanUtils.selectList.clear()
                FileScanUtils.selectList.add(docsBean)
                resultLauncher.launch(Intent(ActivityMgr.getContext(), DocumentMoveActivity::class.java))
            }
            4 -> {
                renameFileDialog(docsBean!!)
            }
            6 -> {
                // Type 1 is treated as a folder here and in onItemClick, so deletion chooses the
                // recursive variant.
                if (item.type == 1) {
                    deleteFolderDialog(docsBean!!)
                } else {
                    deleteFileDialog(docsBean!!)
                }
            }
            28 -> {
                // Compress, decompress and details act on the bound row item, not on the sheet's
                // docsBean.
                compressPopDialog(item)
            }
            29 -> {
                deCompressPopDialog(item)
            }
            30 -> {
                Intent(ActivityMgr.getContext(), DocDetailActivity::class.java).apply {
                    putExtra("filePath", item.filePath)
                    startActivity(this)
                }
            }
        }
    }

    /**
     * Order matters: the folder dir must be in docsViewModel before any load, and sharedViewModel
     * must exist before the observers and later callbacks use it.
     */
    override fun initView() {
        bindingView.lifecycleOwner = this
        // Reads the key written by newInstance.
        docsViewModel.fileFolderDir = arguments?.getString("file_folder_dir", "").toString()
        bindingView.rvList.apply {
            layoutManager = LinearLayoutManager(ActivityMgr.getContext())
            adapter = mAdapter
        }
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SharedDocViewModel::class.java)
        // A true value queues a reload after 500 ms and a redraw after 1000 ms, so
        // notifyDataSetChanged runs after getListData. A false value does nothing.
        sharedViewModel.isUpdated.observe(viewLifecycleOwner){
            if (it){
                // A new Message is built for each send because a Message that is still queued
                // cannot be sent again.
                val message0 = Message()
                message0.what = 0
                mHandler.sendMessageDelayed(message0,500)
                val message1 = Message()
                message1.what = 1
                mHandler.sendMessageDelayed(message1,1000)
            }
        }
        // The new sort type and rule are copied into docsViewModel and the list is sorted again
        // there; this observer does not notify the adapter itself.
        sharedViewModel.updateSortBean.observe(viewLifecycleOwner){
            docsViewModel.currentSortType = it.sortType
            docsViewModel.currentSortRule = it.sortRule
            docsViewModel.sortDocsListData()
        }
    }

    companion object {

        /**
         * 创建一个新的Fragment实例
         *
         * @return 返回一个新的DocsDocumentFragment实例
         */
        fun newInstance(fileDir: String): DocsDocumentFragment {
            // Stores fileDir under "file_folder_dir" for initView to read.
            val fragment = DocsDocumentFragment()
            val args = Bundle()
            args.putString("file_folder_dir", fileDir)
            fragment.arguments = args
            return fragment
        }
    }


    override fun loadData(isRefresh: Boolean) {
        // Queues reload message 0 with a 150 ms delay from inside docsViewModel.launchUI.
        docsViewModel.launchUI {
            val message = Message()
            message.what = 0
            mHandler.sendMessageDelayed(message,150)
        }
    }

    /**
     * Main-looper handler. what 0 reloads the data and updates the empty views, what 1 redraws
     * every row, and any other value is ignored.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // The placeholders follow the size of fragmentList as it stands right after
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
                1->{
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Becoming visible only syncs the empty placeholders with the current list without reloading;
     * becoming hidden changes nothing.
     */
    override fun onFragmentShow(show: Boolean) {
        super.onFragmentShow(show)
        if (show){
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
     * Shared by the move action (clickType 3) and by opening a folder in onItemClick.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach because an activity-result launcher must be registered before the
        // fragment is created. On RESULT_OK it empties selectList and signals updateState(true),
        // which reloads through the isUpdated observer; other result codes leave selectList as it
        // is.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                FileScanUtils.selectList.clear()
                sharedViewModel.updateState(true)
            }
        }
    }

    /**
     * Folders open FolderDetailActivity without the login and membership checks, and return
     * through resultLauncher so that a change triggers a reload.
     */
    override fun onItemClick(v: View?, item: DocsListBean) {
        if (item.type == 1) {
            resultLauncher.launch(Intent(ActivityMgr.getContext(), FolderDetailActivity::class.java).apply {
                putExtra("file_folder_dir", item.filePath)
            })
            return
        }
        if (AppBean.userAuthorization.isEmpty()) {
            if (AppBean.isInternationVersion()) {
                startActivity(
                    Intent(
                        ActivityMgr.getContext(),
                        LoginInternaActivity::class.java
                    )
                )
            } else {
                startActivity(
                    Intent(
                        ActivityMgr.getContext(),
                        OneClickLoginActivity::class.java
                    )
                )
            }
            return
        }
        // Same membership check and branches as in the bottom-sheet handler, ending in the
        // single-argument clickLogic.
        if (AppContanst.userMessageData == null || AppContanst.userMessageData!!.permanent == 0 && AppContanst.userMessageData!!.vip_expiry_date - System.currentTimeMillis() <= 0) {
            if ((AppContanst.userMessageData?.systemState ?: 0) == 0 || (AppContanst.userMessageData?.free ?: 0) <= 0) {
                showVipUnLockDialog(requireActivity())
                return
            }
            showTrialDialog(requireActivity()){
                if (it){
                    clickLogic(item)
                }
            }
            return
        } else {
            clickLogic(item)
        }
    }

    /**
     * Stores the item in FileManagerUtils.selectedDocsBean for every type, including types that
     * only get the no-preview dialog.
     */
    private fun clickLogic(item: DocsListBean){
        FileManagerUtils.selectedDocsBean = item
        when (item.type) {
            // Type routing: 2–9 go to the preview screen with title and type, 11–13 go to the
            // decompress confirmation, 16 to the audio player and 17 to the video player. For
            // example, type 14 falls to else. Type 1 never reaches here from onItemClick because
            // folders return earlier.
            2, 3, 4, 5, 6, 7, 8, 9 ->{
                Intent(ActivityMgr.getContext(),DocumentPreViewActivity::class.java).apply {
                    putExtra("docName",item.title.toString())
                    putExtra("docType",item.type)
                    startActivity(this)
                }
            }
            11, 12, 13->{
                deCompressPopDialog(item)
            }
            16 -> {
                Intent(ActivityMgr.getContext(), AudioPlayerActivity::class.java).apply {
                    putExtra("docName",item.title.toString())
                    putExtra("docPath",item.filePath)
                    startActivity(this)
                }
            }
            17 ->{
                Intent(ActivityMgr.getContext(), VideoPlayerActivity::class.java).apply {
                    putExtra("docName",item.title.toString())
                    putExtra("docPath",item.filePath)
                    startActivity(this)
                }
            }
            else ->{
                // Both buttons only close the no-preview tip.
                showCustomDialog(false, false, "NO_PREVIEW_TIP_DIALOG", object : DialogInterface{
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
     * On confirm: the row is removed from the list, the path is removed from a copy of appInFiles,
     * the file is deleted from disk, appInDatas is pruned and the realm record is deleted on IO.
     * After 500 ms the copy is written back and the list redrawn. The dialog closes at once.
     */
    private fun deleteFileDialog(docsBean: DocsListBean){
        showCustomDialog(true,true,"DELETE_FILE_DIALOG",object :DialogInterface{
            override fun okClickLogic() {
                docsViewModel.fragmentList?.remove(docsBean)
                // A missing key gives null. The copy is edited while the map keeps the old list
                // until the delayed write-back.
                val crtDatas = FileScanUtils.scanFilesMap["appInFiles"] as List<String>?
                val mutableCrtData = crtDatas?.toMutableList()
                mutableCrtData?.remove(docsBean.filePath)
                FileScanUtils.deleteFile(docsBean.filePath)
                FileScanUtils.appInDatas.removeAll { it.filePath == docsBean.filePath }
                GlobalScope.launch(Dispatchers.IO) {
                    AppInDataRealmUtils.appInRealmDeleteFormPath(docsBean.filePath)
                }
                // Posted to the looper of the thread running okClickLogic.
                Handler(Looper.myLooper()!!).postDelayed({
                    FileScanUtils.scanFilesMap["appInFiles"] = mutableCrtData!!.toList()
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
     * Same flow as a file delete, but it covers the folder and everything under it, and the
     * recursive disk delete happens after the in-memory removals.
     */
    private fun deleteFolderDialog(docsBean: DocsListBean){
        showCustomDialog(true,true,"DELETE_FOLDER_DIALOG",object : DialogInterface{
            override fun okClickLogic() {
                docsViewModel.fragmentList?.remove(docsBean)
                val crtDatas = FileScanUtils.scanFilesMap["appInFiles"] as List<String>?
                val mutableCrtData = crtDatas?.toMutableList()
                // Match rule: a path equal to the folder, or starting with the folder followed by
                // "/". For example, with folder "/a/doc", "/a/doc" and "/a/doc/x.txt" match, while
                // "/a/doc.zip" and "/a/docs" do not. The matches are collected before removal so
                // they can be deleted from realm.
                val removeFiles = mutableCrtData?.filter { it.startsWith(docsBean.filePath) && !it.startsWith("${docsBean.filePath}.") && (it.length == docsBean.filePath.length || it[docsBean.filePath.length] == '/')}!!
                mutableCrtData?.removeAll { it.startsWith(docsBean.filePath) && !it.startsWith("${docsBean.filePath}.") && (it.length == docsBean.filePath.length || it[docsBean.filePath.length] == '/') }
                // The same match rule is applied to appInDatas.
                FileScanUtils.appInDatas.removeAll { it.filePath.startsWith(docsBean.filePath) && !it.filePath.startsWith("${docsBean.filePath}.") && (it.filePath.length == docsBean.filePath.length || it.filePath[docsBean.filePath.length] == '/') }
                FileScanUtils.deleteFolder(File(docsBean.filePath))
                GlobalScope.launch(Dispatchers.IO) {
                    // A single realm call deletes every matched path on IO.
                    AppInDataRealmUtils.appInRealmDeleteFormPaths(removeFiles.toList())
                }
                Handler(Looper.myLooper()!!).postDelayed({
                    FileScanUtils.scanFilesMap["appInFiles"] = mutableCrtData!!.toList()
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
     * The edit dialog is prefilled with docsBean.title. The OK and cancel buttons only close it;
     * the rename happens in callBack.
     */
    private fun renameFileDialog(docsBean: DocsListBean){
        showCustomEditDialog(false,false,"RENAME_DIALOG",object : DialogInterface{
            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(content: String) {
                // Empty input renames nothing and only closes the dialog.
                if (content.isNotEmpty()){
                    val oldFilePath = docsBean.filePath
                    // An empty result is treated as failure and skips every update below.
                    val newFilePath = FileManagerUtils.renameFileKeepingExtension(docsBean.filePath,content)
                    if (newFilePath.isNotEmpty()){
                        // Only the first matching row is updated, and replace swaps every
                        // occurrence of the old path. For example, with old "/a/b" and new "/a/c",
                        // "/a/b" becomes "/a/c". The row's title is not changed here.
                        docsViewModel.fragmentList?.find { it.filePath == oldFilePath || it.filePath.startsWith("$oldFilePath/") }?.apply {
                            this.filePath = this.filePath.replace(oldFilePath,newFilePath)
                        }
                        val crtDatas = FileScanUtils.scanFilesMap["appInFiles"] as List<String>?
                        val mutableCrtData = crtDatas?.toMutableList()
                        // Rewrites appInFiles entries equal to or under the old path. For example,
                        // "/a/b/x.txt" becomes "/a/c/x.txt".
                        mutableCrtData?.replaceAll {
                            if (it == oldFilePath || it.startsWith("$oldFilePath/")) {
                                it.replace(oldFilePath, newFilePath)
                            } else {
                                it
                            }
                        }
                        GlobalScope.launch(Dispatchers.IO) {
                            AppInDataRealmUtils.updateFilePathsInDatabase(oldFilePath,newFilePath)
                        }
                        // Here replaceFirst rewrites only the first occurrence, whereas the list
                        // and row above use replace.
                        FileScanUtils.appInDatas?.filter { it.filePath == oldFilePath || it.filePath.startsWith("$oldFilePath/") }?.forEach {
                            it.filePath = it.filePath.replaceFirst(oldFilePath,newFilePath)
                        }
                        // After 500 ms the rewritten list is stored and updateState(true) triggers
                        // a full reload instead of a local redraw.
                        Handler(Looper.myLooper()!!).postDelayed({
                            FileScanUtils.scanFilesMap["appInFiles"] = mutableCrtData!!.toList()
                            sharedViewModel.updateState(true)
                        },500)
                    }
                }
                dismissCustomEditDialog()
            }
        },docsBean.title)
    }

    /**
     * The sheet receives a one-element path list. In onStartCompress, data is the chosen file name
     * and data1 the password; both must be non-null Strings, or the casts throw.
     */
    private fun compressPopDialog(item:DocsListBean){
        val moreBtnBottomSheetDialog = MoreBtnBottomSheetDialog()
        val filePaths = listOf(item.filePath)
        moreBtnBottomSheetDialog.setSheetDialogData(filePaths)
        moreBtnBottomSheetDialog.show(requireActivity().supportFragmentManager,"COMPRESS_POP_DIALOG")
        moreBtnBottomSheetDialog.setDialogInterface(object :BottomCompressDialogInterface{
            override fun onStartCompress(data: Any?, data1: Any?) {
                showLoading(getString(R.string.compress_loading_text))
                val fileName = data as String
                val zipPwd = data1 as String
                val file = File(FileScanUtils.appDirectory, fileName)
                // file only serves to split the chosen name. For example, "docs.zip" gives "docs"
                // and "zip" for the duplicate-name lookup in appDirectory.
                val tempFileName = FileScanUtils.modifyDuplicatesFileName(FileScanUtils.appDirectory,file.nameWithoutExtension,file.extension)
                val destZipFile = File(FileScanUtils.appDirectory, tempFileName)
                // Compression starts 1.5 s later on a background thread, after the loading view
                // is shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    compressFiles(filePaths,destZipFile,zipPwd)
                },1500)
            }
        })
    }

    /**
     * The format follows the destination suffix: ".zip" means a zip, with a password only when
     * zipPwd is not empty. Any other suffix, for example "a.7z", goes to create7ZFile with zipPwd,
     * even when it is empty.
     */
    private fun compressFiles(filePaths: List<String>,destZipFile: File,zipPwd:String){
        GlobalScope.launch(Dispatchers.IO) {
        if (destZipFile.absolutePath.endsWith(".zip")){
            if (TextUtils.isEmpty(zipPwd)){
                FileZipUtils.zipWithDeEncryption(filePaths, destZipFile)
            }else{
                FileZipUtils.zipWithEncryption(filePaths,destZipFile,zipPwd)
            }
        }else{
            FileZipUtils.create7ZFile(filePaths,destZipFile,zipPwd)
        }
        // Realm, view and toast work is posted back to the main looper after the archive is
        // written.
        Handler(Looper.getMainLooper()).post {
        // The returned flag chooses between the success and file-exists toasts. addNewFilePath is
        // set and the loading view dismissed in both cases.
        val fileSaveSuccess = FileSaveUtil.saveFileToRealm(destZipFile.absolutePath)
        addNewFilePath = destZipFile.absolutePath
        dismissLoading()
        if (fileSaveSuccess){
            sharedViewModel.updateState(true)
            ToastTool.showToast(ActivityMgr.getContext().getString(R.string.compress_success_text),ActivityMgr.getContext(),Toast.LENGTH_SHORT)
            // The usage counter and evaluatePopLogic run only after a successful save.
            AppBean.usageFunctionTimes += 1
            SentimentFunction.evaluatePopLogic()
        }else{
            ToastTool.showToast(ActivityMgr.getContext().getString(R.string.file_exist_text),ActivityMgr.getContext(),Toast.LENGTH_SHORT)
        }
        }
        }
    }

    /**
     * Confirmation before extraction. Encrypted archives go to the password dialog; the rest
     * extract with an empty password into a folder under appDirectory named by
     * getUniqueZipFileName. The confirmation closes in both branches.
     */
    private fun deCompressPopDialog(docsBean: DocsListBean){
        showCustomDialog(false, false, "DECOMPRESS_FILE_DIALOG", object : DialogInterface{
            override fun okClickLogic() {
                // Only ".zip" and ".7z" are checked for encryption. For example, "x.rar" never
                // asks for a password and goes straight to extraction.
                if ((docsBean.filePath.endsWith(".zip") && FileZipUtils.isZipEncryption(File(docsBean.filePath))) || (docsBean.filePath.endsWith(".7z") && FileZipUtils.is7zFileEncrypted(docsBean.filePath))){
                    inputPwdDialot(docsBean)
                }else{
                    showLoading(getString(R.string.decompress_loading_text))
                    val destDir = File(FileScanUtils.appDirectory, FileManagerUtils.getUniqueZipFileName(docsBean.filePath))
                    if (!destDir.exists()) {
                        destDir.mkdirs()
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        deCompressFiles(docsBean.filePath,destDir,"")
                    },1500)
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

    /**
     * The edit dialog is prefilled with the archive's file name. Empty input does nothing and
     * leaves the dialog open.
     */
    private fun inputPwdDialot(docsBean: DocsListBean){
        showCustomEditDialog(false, false,"DOC_ENTER_PWD_DIALOG",object : DialogInterface{
            override fun okClickLogic() {
                dismissCustomEditDialog()
            }

            override fun cancelClickLogic() {
                dismissCustomEditDialog()
            }

            override fun callBack(content: String) {
                if (!TextUtils.isEmpty(content)){
                    dismissCustomEditDialog()
                    showLoading(getString(R.string.decompress_loading_text))
                    // The folder name comes from the same getUniqueZipFileName call used by the
                    // unencrypted path.
                    val destDir = File(FileScanUtils.appDirectory, FileManagerUtils.getUniqueZipFileName(docsBean.filePath))
                    Handler(Looper.getMainLooper()).postDelayed({
                        deCompressFiles(docsBean.filePath,destDir,content)
                    },1500)
                }
            }
        },File(docsBean.filePath).name)
    }

    /**
     * Extraction runs on a background thread and the results are handled on the main looper.
     * A failed unzipWithPassword, extract7z or extractRar shows a toast and skips the success
     * steps below.
     */
    private fun deCompressFiles(filePath:String,destDir:File,password:String){
        GlobalScope.launch(Dispatchers.IO) {
        var isExtracted = true
        if (filePath.endsWith(".zip")){
            if (TextUtils.isEmpty(password)){
                // isExtracted stays true on this branch because the result of unzipWithUnPassword
                // is not read.
                FileZipUtils.unzipWithUnPassword(File(filePath),destDir)
            } else {
                isExtracted = FileZipUtils.unzipWithPassword(File(filePath),destDir,password)
            }
        }else if (filePath.endsWith(".7z")){
            var realPwd = ""
            // A password given for an unencrypted 7z is replaced by "" before extraction.
            val encrypted = FileZipUtils.is7zFileEncrypted(filePath)
            if (encrypted){
                realPwd = password
            }
            isExtracted = FileZipUtils.extract7z(filePath,destDir.absolutePath, realPwd)
        }else{
            // Any path that is neither ".zip" nor ".7z" is handed to extractRar.
            isExtracted = FileZipUtils.extractRar(filePath,destDir.absolutePath)
        }
        // Every failure, including rar, shows the password-error text.
        if (!isExtracted){
            Handler(Looper.getMainLooper()).post {
            ToastTool.showToast(ActivityMgr.getContext().getString(R.string.password_error_text),ActivityMgr.getContext(),Toast.LENGTH_SHORT)
            dismissLoading()
            }
            // Leaves only this coroutine; the success block below is never posted.
            return@launch
        }
        Handler(Looper.getMainLooper()).post {
        // Only zip results are registered in realm here; 7z and rar output is not.
        if (filePath.endsWith(".zip")){
            saveDecompressFileToRealm(destDir)
        }
        dismissLoading()
        // Highlights the new extraction folder's row on the next bind.
        addNewFilePath = destDir.absolutePath
        sharedViewModel.updateState(true)
        ToastTool.showToast(ActivityMgr.getContext().getString(R.string.decompress_success_text),ActivityMgr.getContext(),Toast.LENGTH_SHORT)
        AppBean.usageFunctionTimes += 1
        SentimentFunction.evaluatePopLogic()
        }
        }
    }

    /**
     * Registers in realm a directory tree written by extraction. An empty directory saves its own
     * path. A non-empty one saves each child and recurses into subfolders. For example, dest
     * holding a.txt and sub/b.txt saves dest/a.txt, dest/sub and dest/sub/b.txt but not dest
     * itself. A non-directory, or a null listFiles result, saves nothing.
     */
    private fun saveDecompressFileToRealm(destDir: File) {
        if (destDir.isDirectory) {
            destDir.listFiles()?.let {
                if (it.isEmpty()) {
                    FileSaveUtil.saveFileToRealm(destDir.absolutePath)
                } else {
                    it.forEach { file ->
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
